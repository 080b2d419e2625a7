/*
 * Chooses what the exercise test screen shows from its UI state and returns that choice as a
 * composable lambda rather than composing directly, so the caller decides where to invoke it.
 * Loading and Failed map to fixed content that takes no arguments. Success forwards the narrowed
 * state, every callback, the coroutine scope and the lifecycle owner to
 * ExerciseTestSuccessContent.
 */
package com.gartenia.cancerexercise.ui.exercise.test

import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestUIState.Failed
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestUIState.Loading
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestUIState.Success
import kotlinx.coroutines.CoroutineScope

fun ExerciseTestStateContent(
    uiState: ExerciseTestUIState,
    navBack: () -> Boolean,
    coroutineScope: CoroutineScope,
    showExerciseLibrary: () -> Unit,
    onExerciseDetailSelected: (exerciseId: String) -> Unit,
    setSelectedTab: (tab: Int) -> Unit,
    closeDescriptionSheet: () -> Unit,
    closeLibraryModal: () -> Unit,
    closeDetailsModal: () -> Unit,
    startExerciseAction: () -> Unit,
    closeExitExerciseModal: () -> Unit,
    openExitExerciseModal: () -> Unit,
    setRepsCompleted: (String) -> Unit,
    saveRepsCompleted: () -> Unit,
    recordStepsTaken: (value: Float) -> Unit,
    setDistanceWalked: (String) -> Unit,
    saveDistanceWalked: () -> Unit,
    lifecycleOwner: LifecycleOwner
): @Composable () -> Unit = {
    when (uiState) {
        // Loading and Failed are matched by equality against one value each, while Success is
        // matched by type, so all of its subtypes land in the one branch below.
        Loading -> {
            ExerciseTestLoadingContent()
        }

        Failed -> {
            ExerciseTestFailedContent()
        }

        is Success -> {
            // uiState is smart-cast to Success here, so the callee receives the narrowed type;
            // every other argument is passed through by name, unchanged.
            ExerciseTestSuccessContent(
                uiState = uiState,
                navBack = navBack,
                coroutineScope = coroutineScope,
                showExerciseLibrary = showExerciseLibrary,
                onExerciseDetailSelected = onExerciseDetailSelected,
                setSelectedTab = setSelectedTab,
                closeDescriptionSheet = closeDescriptionSheet,
                closeLibraryModal = closeLibraryModal,
                closeDetailsModal = closeDetailsModal,
                startExerciseAction = startExerciseAction,
                closeExitExerciseModal = closeExitExerciseModal,
                openExitExerciseModal = openExitExerciseModal,
                setRepsCompleted = setRepsCompleted,
                saveRepsCompleted = saveRepsCompleted,
                recordStepsTaken = recordStepsTaken,
                setDistanceWalked = setDistanceWalked,
                saveDistanceWalked = saveDistanceWalked,
                lifecycleOwner = lifecycleOwner
            )
        }
    }
}
