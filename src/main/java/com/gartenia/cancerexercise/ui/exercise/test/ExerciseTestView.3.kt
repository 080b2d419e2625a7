package com.gartenia.cancerexercise.ui.exercise.test

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LifecycleOwner
import com.gartenia.cancerexercise.ui.exercise.ExerciseDetailsBottomSheetContentView
import com.gartenia.cancerexercise.ui.exercise.ExitExerciseAlertDialog
import kotlinx.coroutines.CoroutineScope

// Success content of the exercise test screen: the details bottom sheet, the exit dialog and
// the effects that show or hide the sheet.
@Composable
fun ExerciseTestSuccessContent(
    uiState: ExerciseTestUIState.Success,
    navBack: () -> Boolean,
    coroutineScope: CoroutineScope,
    showExerciseLibrary: () -> Unit,
    onExerciseDetailSelected: (String) -> Unit,
    setSelectedTab: (Int) -> Unit,
    closeDescriptionSheet: () -> Unit,
    closeLibraryModal: () -> Unit,
    closeDetailsModal: () -> Unit,
    startExerciseAction: () -> Unit,
    closeExitExerciseModal: () -> Unit,
    openExitExerciseModal: () -> Unit,
    setRepsCompleted: (String) -> Unit,
    saveRepsCompleted: () -> Unit,
    recordStepsTaken: (Float) -> Unit,
    setDistanceWalked: (String) -> Unit,
    saveDistanceWalked: () -> Unit,
    lifecycleOwner: LifecycleOwner
) {
    // The sheet is only ever Hidden or Expanded: the half-expanded stop is skipped and any change
    // to it is refused.
    val state = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, confirmStateChange = {
        it != ModalBottomSheetValue.HalfExpanded
    }, skipHalfExpanded = true)

    // Back closes the details sheet when it is showing, and only asks to leave the exercise when
    // it is not.
    val cancelAction = remember(state, closeDetailsModal, openExitExerciseModal) {
        {
            if(state.isVisible) {
                closeDetailsModal()
            } else {
                openExitExerciseModal()
            }
        }
    }

    BackHandler(onBack = cancelAction)

    ModalBottomSheetLayout(
        sheetState = state,
        sheetShape = MaterialTheme.shapes.medium,
        sheetContent = {
            ExerciseDetailsBottomSheetContentView(
                selectedTab = uiState.workoutDetailSelectedTab,
                dataList = uiState.workoutDetailDataList,
                setSelectedTab = setSelectedTab,
                closeModal = closeDetailsModal
            )
        }
    ) {
        ExerciseOverviewSuccessView(uiState, closeDescriptionSheet, onExerciseDetailSelected, showExerciseLibrary, closeLibraryModal, closeDetailsModal, openExitExerciseModal, state, startExerciseAction, lifecycleOwner, setRepsCompleted, saveRepsCompleted, setDistanceWalked, saveDistanceWalked, recordStepsTaken)
    }

    // Exit Modal

    AnimatedVisibility(
        uiState.showExitModal,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        ExitExerciseAlertDialog(closeModal = closeExitExerciseModal, endExercise = navBack, title = uiState.title)
    }

    // The uiState flag drives the sheet. Each effect is composed only while the sheet's visibility
    // disagrees with the flag.
    if(uiState.showWorkoutDetailsModal) {
        if (!state.isVisible) {
            LaunchedEffect(Unit) { state.show() }
        }
    } else {
        if (state.isVisible) {
            LaunchedEffect(Unit) { state.hide() }
        }
    }

    // Reports every hide, including swipe or scrim taps, so the flag is cleared and the sheet is
    // not shown again. snapshotFlow also emits the first value, so this runs once at start while
    // the sheet is hidden.
    LaunchedEffect(state) {
        snapshotFlow { state.isVisible }.collect {
            if (!it) { closeDetailsModal() }
        }
    }
}
