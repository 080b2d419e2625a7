/*
 * Renders the exercise-on-own content in its Loading state, with every callback a no-op so taps do
 * nothing.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn

import androidx.compose.runtime.Composable

@Composable
fun ExerciseOnOwnLoadingContent() {
    val uiState = ExerciseOnOwnUIState.Loading
    ExerciseOnOwnContent(
        uiState = uiState,
        onAnswerQuestion = {},
        onBackClick = {},
        onAnswerCongrats = {},
    )
}
