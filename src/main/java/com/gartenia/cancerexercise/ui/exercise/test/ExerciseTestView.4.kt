package com.gartenia.cancerexercise.ui.exercise.test

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast
import com.gartenia.cancerexercise.ui.exercise.common.ExerciseLibraryBottomSheetContentView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Sets up the exercise description and exercise library modal bottom sheets,
// their show/hide effects, and the back handler.
@Composable
fun ExerciseTestWaitingToStartViewWrapper(
    uiState: ExerciseTestUIState.WaitingToStart,
    coroutineScope: CoroutineScope,
    showExerciseLibrary: () -> Unit,
    onExerciseDetailSelected: (String) -> Unit,
    closeDescriptionSheet: () -> Unit,
    closeLibraryModal: () -> Unit,
    closeDetailsModal: () -> Unit,
    openExitExerciseModal: () -> Unit,
    detailsSheetState: ModalBottomSheetState,
    startExerciseAction: () -> Unit,
    lifecycleOwner: LifecycleOwner,
) {

    // The activity recognition runtime permission exists only from API 29, and only the six-minute
    // walk requests it.
    if (uiState.testType == ExerciseTestType.SixMinWalk &&
        android.os.Build.VERSION.SDK_INT >=
        Build.VERSION_CODES.Q
    ) {
        RequestActivityRecognitionPermission()
    }

    // Rejecting HalfExpanded together with skipHalfExpanded keeps the sheet either Hidden or fully
    // Expanded.
    val exerciseDescriptionModalSheetState = androidx.compose.material.rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            it != ModalBottomSheetValue.HalfExpanded
        },
        skipHalfExpanded = true
    )

    // Show the description sheet once the lifecycle has reached RESUMED.
    LaunchedEffect(Unit) {
        // withStateAtLeast waits until RESUMED but runs a non-suspending block, so the suspending
        // show() has to be launched in a separate coroutine.
        lifecycleOwner.lifecycle.withStateAtLeast(
            Lifecycle.State.RESUMED
        ) {

            coroutineScope.launch {
                exerciseDescriptionModalSheetState.show()
            }
        }
    }

    val exerciseLibraryModalSheetState = androidx.compose.material.rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            it != ModalBottomSheetValue.HalfExpanded
        },
        skipHalfExpanded = true
    )

    // The library sheet is the outer layout, so it covers the description sheet when both are
    // open.
    ModalBottomSheetLayout(
        sheetContent = {

            ExerciseLibraryBottomSheetContentView(
                list = uiState.workoutDetailsDataModelList,
                onListItemSelected = onExerciseDetailSelected,
                onClose = closeLibraryModal,
            )
        },
        sheetState = exerciseLibraryModalSheetState,
        sheetShape = MaterialTheme.shapes.medium
    ) {

        ModalBottomSheetLayout(
            sheetContent = {

                exerciseDescriptionSheetContent(
                    uiState = uiState,
                    closeDescriptionSheet = closeDescriptionSheet,
                    showExerciseLibrary = showExerciseLibrary,
                )
            },
            sheetState = exerciseDescriptionModalSheetState,
        ) {

            exerciseDescriptionScreenContent(
                uiState = uiState,
                openExitExerciseModal = openExitExerciseModal,
                startExerciseAction = startExerciseAction,
                onExerciseDetailSelected = onExerciseDetailSelected,
            )

        }
    }

    if (uiState.showWorkoutListModal) {

        // Keyed on Unit, the effect runs once while this branch stays composed; it leaves
        // composition once the sheet becomes visible, so it can run again the next time the flag
        // is set.
        if (exerciseLibraryModalSheetState.isVisible.not()) {

            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    exerciseLibraryModalSheetState.show()
                }
            }
        }

    } else {

        if (exerciseLibraryModalSheetState.isVisible) {

            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    exerciseLibraryModalSheetState.hide()
                }
            }
        }
    }

    if (uiState.showExerciseDescriptionBottomSheet) {

        if (exerciseDescriptionModalSheetState.isVisible.not()) {

            // Until the lifecycle is RESUMED, showing the sheet is left to the effect above that
            // waits for that state.
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(
                    Lifecycle.State.RESUMED
                )
            ) {

                LaunchedEffect(Unit) {
                    exerciseDescriptionModalSheetState.show()
                }
            }
        }

    } else {

        if (exerciseDescriptionModalSheetState.isVisible) {

            LaunchedEffect(Unit) {
                exerciseDescriptionModalSheetState.hide()
            }
        }
    }

    // Visibility changes from swipes or scrim taps are fed back through the handler, so the UI
    // state follows what the user did to the sheet.
    LaunchedEffect(exerciseDescriptionModalSheetState) {
        snapshotFlow {

            exerciseDescriptionModalSheetState.isVisible
        }.collect { isVisible ->

            handleDescriptionSheetVisibility(
                isVisible = isVisible,
                uiState = uiState,
                onClose = closeDescriptionSheet
            )
        }
    }

    LaunchedEffect(exerciseLibraryModalSheetState) {
        snapshotFlow {

            exerciseLibraryModalSheetState.isVisible
        }.collect { isVisible ->

            handleLibrarySheetVisibility(
                isVisible = isVisible,
                closeExerciseLibrarySheet = closeLibraryModal,
            )
        }
    }

    // Back closes the topmost sheet first (details, then library, then description) and asks about
    // exiting only when none is visible.
    BackHandler {

        when {
            detailsSheetState.isVisible -> closeDetailsModal()
            exerciseLibraryModalSheetState.isVisible -> closeLibraryModal()
            exerciseDescriptionModalSheetState.isVisible -> closeDescriptionSheet()
            else -> openExitExerciseModal()
        }
    }
}
