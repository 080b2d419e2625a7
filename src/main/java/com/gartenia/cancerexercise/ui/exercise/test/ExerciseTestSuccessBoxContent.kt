/*
 * Picks the body of a successful exercise test screen by the Success subtype, wraps it in a Box
 * and returns it as a composable lambda that the caller invokes. The waiting state goes to its own
 * wrapper, which gets the library, details and description callbacks, the details sheet state, the
 * coroutine scope and the start action. Both running tests and both completed states go to one
 * shared content wrapper instead, which gets the reps, distance and step callbacks.
 */
package com.gartenia.cancerexercise.ui.exercise.test

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestUIState.SixMinWalkTest
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestUIState.SixMinWalkTestCompleted
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestUIState.Success
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestUIState.ThirtySecondSitStandTest
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestUIState.ThirtySecondSitStandTestComplete
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestUIState.WaitingToStart
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is needed because the ModalBottomSheetState parameter comes from an experimental
 * Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
fun ExerciseTestSuccessBoxContent(
    uiState: Success,
    coroutineScope: CoroutineScope,
    showExerciseLibrary: () -> Unit,
    onExerciseDetailSelected: (String) -> Unit,
    closeDescriptionSheet: () -> Unit,
    closeLibraryModal: () -> Unit,
    closeDetailsModal: () -> Unit,
    openExitExerciseModal: () -> Unit,
    exerciseDetailsModalSheetState: ModalBottomSheetState,
    startExerciseAction: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    setRepsCompleted: (String) -> Unit,
    saveRepsCompleted: () -> Unit,
    setDistanceWalked: (String) -> Unit,
    saveDistanceWalked: () -> Unit,
    recordStepsTaken: (value: Float) -> Unit
): @Composable () -> Unit = {
    Box {
        // Each branch smart-casts uiState, so title and subTitle are read from that subtype's own
        // properties. The four test branches differ only in that cast and pass identical
        // callbacks. Any Success subtype not listed falls to the else branch, which leaves the Box
        // with no content.
        when (uiState) {
            is WaitingToStart -> {
                // Only this branch uses coroutineScope, the details sheet state (passed under the
                // name detailsSheetState), showExerciseLibrary, startExerciseAction and the three
                // close callbacks. The reps, distance and step callbacks are not passed here, so
                // data entry is reachable only from the test branches below.
                ExerciseTestWaitingToStartViewWrapper(
                    uiState = uiState,
                    coroutineScope = coroutineScope,
                    showExerciseLibrary = showExerciseLibrary,
                    onExerciseDetailSelected = onExerciseDetailSelected,
                    closeDescriptionSheet = closeDescriptionSheet,
                    closeLibraryModal = closeLibraryModal,
                    closeDetailsModal = closeDetailsModal,
                    openExitExerciseModal = openExitExerciseModal,
                    detailsSheetState = exerciseDetailsModalSheetState,
                    startExerciseAction = startExerciseAction,
                    lifecycleOwner = lifecycleOwner
                )
            }

            is SixMinWalkTest -> ExerciseTestContentWrapperContentWrapper(
                uiState = uiState,
                title = uiState.title,
                subTitle = uiState.subTitle,
                onExerciseDetailSelected = onExerciseDetailSelected,
                openExitExerciseModal = openExitExerciseModal,
                setRepsCompleted = setRepsCompleted,
                saveRepsCompleted = saveRepsCompleted,
                setDistanceWalked = setDistanceWalked,
                saveDistanceWalked = saveDistanceWalked,
                recordStepsTaken = recordStepsTaken,
                lifecycleOwner = lifecycleOwner
            )

            is ThirtySecondSitStandTest -> ExerciseTestContentWrapperContentWrapper(
                uiState = uiState,
                title = uiState.title,
                subTitle = uiState.subTitle,
                onExerciseDetailSelected = onExerciseDetailSelected,
                openExitExerciseModal = openExitExerciseModal,
                setRepsCompleted = setRepsCompleted,
                saveRepsCompleted = saveRepsCompleted,
                setDistanceWalked = setDistanceWalked,
                saveDistanceWalked = saveDistanceWalked,
                recordStepsTaken = recordStepsTaken,
                lifecycleOwner = lifecycleOwner
            )

            is SixMinWalkTestCompleted -> ExerciseTestContentWrapperContentWrapper(
                uiState = uiState,
                title = uiState.title,
                subTitle = uiState.subTitle,
                onExerciseDetailSelected = onExerciseDetailSelected,
                openExitExerciseModal = openExitExerciseModal,
                setRepsCompleted = setRepsCompleted,
                saveRepsCompleted = saveRepsCompleted,
                setDistanceWalked = setDistanceWalked,
                saveDistanceWalked = saveDistanceWalked,
                recordStepsTaken = recordStepsTaken,
                lifecycleOwner = lifecycleOwner
            )

            is ThirtySecondSitStandTestComplete -> ExerciseTestContentWrapperContentWrapper(
                uiState = uiState,
                title = uiState.title,
                subTitle = uiState.subTitle,
                onExerciseDetailSelected = onExerciseDetailSelected,
                openExitExerciseModal = openExitExerciseModal,
                setRepsCompleted = setRepsCompleted,
                saveRepsCompleted = saveRepsCompleted,
                setDistanceWalked = setDistanceWalked,
                saveDistanceWalked = saveDistanceWalked,
                recordStepsTaken = recordStepsTaken,
                lifecycleOwner = lifecycleOwner
            )

            else -> {}
        }
    }
}
