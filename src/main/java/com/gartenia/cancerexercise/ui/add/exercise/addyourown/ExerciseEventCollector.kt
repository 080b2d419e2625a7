package com.gartenia.cancerexercise.ui.add.exercise.addyourown

import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds one uiState snapshot, so hasReturned and exerciseName are read from it, not from later
 * state updates.
 */
internal class ExerciseEventCollector(
    private val uiState: AddYourOwnExerciseUIState,
    private val viewModel: AddYourOwnExerciseViewModel,
    private val navAfterSaveExercise: (String?) -> Unit
) : FlowCollector<AddYourOwnExerciseEvents> {
    override suspend fun emit(value: AddYourOwnExerciseEvents) {
        when (value) {
            AddYourOwnExerciseEvents.NameSuccessfullySaved -> {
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
