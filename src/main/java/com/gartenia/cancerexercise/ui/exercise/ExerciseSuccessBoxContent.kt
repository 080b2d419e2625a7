/*
 * Renders the Success state inside a Box aligned to the top start, choosing content by the
 * concrete kind of the captured state. Resistance and aerobic exercises are unpacked field by
 * field into their view wrappers. The waiting-to-start state is passed whole, along with the
 * lifecycle owner, the scope, the modal callbacks and the details sheet state. Callbacks go down
 * unchanged, so actions such as next, pause, restart or opening the exit modal reach whoever built
 * this object. The details ModalBottomSheetState comes from the caller, and only the waiting
 * branch receives it.
 */
package com.gartenia.cancerexercise.ui.exercise

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

class ExerciseSuccessBoxContent(
    private val uiState: ExerciseUIState.Success,
    private val onExerciseDetailSelected: (String) -> Unit,
    private val openExitExerciseModal: () -> Unit,
    private val nextExerciseAction: () -> Unit,
    private val restartExerciseAction: () -> Unit,
    private val pauseExerciseAction: () -> Unit,
    private val didStartBackGroundAnimationCallback: () -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val coroutineScope: CoroutineScope,
    private val showExerciseLibrary: () -> Unit,
    private val closeDescriptionSheet: () -> Unit,
    private val closeLibraryModal: () -> Unit,
    private val closeDetailsModal: () -> Unit,
    private val exerciseDetailsModalSheetState: ModalBottomSheetState,
    private val startExerciseAction: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Modifier is the empty companion, so the Box adds no padding and no fill and sizes to its
        // content.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Any Success subtype other than the three matched here falls to the empty else branch
            // and renders only the empty Box, without raising an error.
            when (uiState) {
                is ExerciseUIState.ResistanceExercise -> {
                    // Resistance exercises get no timer values and no pause or restart callbacks.
                    // Progress toward the next exercise arrives only as upNextPercentFilled,
                    // passed as percentFilled, and nextExerciseAction is passed as nextAction.
                    ResistanceExerciseViewContentWrapper(
                        title = uiState.title,
                        subTitle = uiState.subTitle,
                        upNextText = uiState.upNextText,
                        exerciseDisplayName = uiState.exerciseDisplayName,
                        exerciseDataName = uiState.exerciseDataName,
                        exerciseDescription = uiState.exerciseDescription,
                        onExerciseDetailSelected = onExerciseDetailSelected,
                        openExitExerciseModal = openExitExerciseModal,
                        percentFilled = uiState.upNextPercentFilled,
                        nextAction = nextExerciseAction
                    )
                }

                is ExerciseUIState.AerobicExercise -> {
                    // Timed exercises get the time display string, with isTimeRunning passed as
                    // isActive. The shouldFlashBackground flag is paired with
                    // didStartBackGroundAnimationCallback, which the wrapper receives alongside
                    // it.
                    AerobicExerciseViewContentWrapper(
                        title = uiState.title,
                        subTitle = uiState.subTitle,
                        upNextText = uiState.upNextText,
                        exerciseDisplayName = uiState.exerciseDisplayName,
                        exerciseDataName = uiState.exerciseDataName,
                        exerciseDescription = uiState.exerciseDescription,
                        currentTimeDisplay = uiState.exerciseTimeDisplay,
                        isActive = uiState.isTimeRunning,
                        restartExerciseAction = restartExerciseAction,
                        pauseExerciseAction = pauseExerciseAction,
                        onExerciseDetailSelected = onExerciseDetailSelected,
                        openExitExerciseModal = openExitExerciseModal,
                        percentFilled = uiState.upNextPercentFilled,
                        shouldFlashBackground = uiState.shouldFlashBackground,
                        didStartBackGroundAnimationCallback = didStartBackGroundAnimationCallback
                    )
                }

                is ExerciseUIState.WaitingToStart -> {
                    // This is the only branch that gets startExerciseAction, the library,
                    // description and details sheet controls, the lifecycle owner and the scope.
                    ExerciseWaitingToStartViewWrapper(
                        uiState = uiState,
                        lifecycleOwner = lifecycleOwner,
                        coroutineScope = coroutineScope,
                        showExerciseLibrary = showExerciseLibrary,
                        onExerciseDetailSelected = onExerciseDetailSelected,
                        closeDescriptionSheet = closeDescriptionSheet,
                        closeLibraryModal = closeLibraryModal,
                        closeDetailsModal = closeDetailsModal,
                        openExitExerciseModal = openExitExerciseModal,
                        detailsSheetState = exerciseDetailsModalSheetState,
                        startExerciseAction = startExerciseAction
                    )
                }

                else -> {}
            }
        }
    }
}
