package com.gartenia.cancerexercise.ui.exercise.test

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import com.gartenia.cancerexercise.ui.exercise.common.ExerciseHeaderView

// Lays out the exercise header and, below it, the test content that matches
// the current test state.
@Composable
fun ExerciseTestContentWrapperContentWrapper(
    uiState: ExerciseTestUIState.Success,
    title: String,
    subTitle: String,
    onExerciseDetailSelected: (String) -> Unit,
    openExitExerciseModal: () -> Unit,
    setRepsCompleted: (String) -> Unit,
    saveRepsCompleted: () -> Unit,
    setDistanceWalked: (String) -> Unit,
    saveDistanceWalked: () -> Unit,
    recordStepsTaken: (stepsTaken: Float) -> Unit,
    lifecycleOwner: LifecycleOwner,

    ) {
    Box {
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
        ) {
            // Back from the header opens the exit confirmation rather than leaving the test
            // directly.
            ExerciseHeaderView(
                title = title,
                subTitle = subTitle,
                onBack = openExitExerciseModal
            )
        }
        // Drawn after the header, so any overlap puts this column on top.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
        ) {
            // Header and column share the top of the same Box, so this spacer pushes the test
            // content down a quarter of the available height; without it the content would be
            // drawn over the header.
            Spacer(modifier = Modifier.fillMaxHeight(0.25f))
            // Running states get the live timer and steps; completed states get input fields with
            // save callbacks. Any other Success state shows only the header.
            when (uiState) {
                is ExerciseTestUIState.SixMinWalkTest ->
                    SixMinWalkTestViewContent(
                        exerciseDisplayName = uiState.exerciseDisplayName,
                        exerciseDataName = uiState.exerciseDataName,
                        distanceWalked = uiState.distanceWalked,
                        exerciseTimeDisplay = uiState.exerciseTimeDisplay,
                        onExerciseDetailSelected = onExerciseDetailSelected,
                        recordStepsTaken = recordStepsTaken,
                        lifecycleOwner = lifecycleOwner,
                    )

                is ExerciseTestUIState.ThirtySecondSitStandTest ->
                    ThirtySecondSitStandTestViewContent(
                        exerciseDisplayName = uiState.exerciseDisplayName,
                        exerciseDataName = uiState.exerciseDataName,
                        exerciseTimeDisplay = uiState.exerciseTimeDisplay,
                        onExerciseDetailSelected = onExerciseDetailSelected
                    )

                is ExerciseTestUIState.SixMinWalkTestCompleted -> SixMinWalkTestViewContent(
                    canProgress = uiState.canProgress,
                    distanceWalked = uiState.distanceWalked,
                    setDistanceWalked = setDistanceWalked,
                    saveDistanceWalked = saveDistanceWalked
                )

                is ExerciseTestUIState.ThirtySecondSitStandTestComplete -> ThirtySecondSitStandTestCompleteViewContent(
                    canProgress = uiState.canProgress,
                    repsCompleted = uiState.repsCompleted,
                    setRepsCompleted = setRepsCompleted,
                    saveRepsCompleted = saveRepsCompleted
                )

                else -> {}
            }

        }
    }
}
