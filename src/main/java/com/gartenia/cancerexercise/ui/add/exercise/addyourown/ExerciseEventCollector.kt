package com.gartenia.cancerexercise.ui.add.exercise.addyourown

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads hasReturned and exerciseName from the view model's state when the event arrives, so the
 * name typed after collection started is the one handed back.
 */
internal class ExerciseEventCollector(
    private val uiState: AddYourOwnExerciseUIState,
    private val viewModel: AddYourOwnExerciseViewModel,
    private val navAfterSaveExercise: (String?) -> Unit
) : FlowCollector<AddYourOwnExerciseEvents> {
    override suspend fun emit(value: AddYourOwnExerciseEvents) {
        when (value) {
            AddYourOwnExerciseEvents.NameSuccessfullySaved -> {
                val uiState = viewModel.addYourOwnExerciseUiState.value
                // Navigate only once per save; the view model marks the return.
                if (!uiState.hasReturned) {
                    viewModel.updateViewForReturn()
                    // exerciseName may be null and is forwarded as is.
                    navAfterSaveExercise.invoke(uiState.exerciseName)
                }
            }
        }
    }

}
