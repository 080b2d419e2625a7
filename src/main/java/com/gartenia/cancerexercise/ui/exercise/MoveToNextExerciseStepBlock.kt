/*
 * Suspending callable that advances the exercise by having the view model rebuild its UI model.
 */
package com.gartenia.cancerexercise.ui.exercise

internal class MoveToNextExerciseStepBlock(
    private val model: ExerciseViewModel
) {
    suspend operator fun invoke() {
        model.createUIModel()
    }
}
