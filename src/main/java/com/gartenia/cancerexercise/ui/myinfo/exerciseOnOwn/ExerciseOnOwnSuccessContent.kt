/*
 * Renders the exercise-on-own content in a fixed Success state, with no-op callbacks.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn

import androidx.compose.runtime.Composable

@Composable
fun ExerciseOnOwnSuccessContent() {
    // Both Success arguments are literals, so the rendered state never changes between runs.
    val yesOrNoState =
        ExerciseOnOwnUIState.Success(
            false,
            1.0,
        )
    ExerciseOnOwnContent(
        uiState = yesOrNoState,
        acceptExerciseProgram = {},
        takeMeToMyPlanClicked = {},
        dismissDialog = {},
    )
}
