/*
 * Handles every incoming event identically, without checking its type: it clears the saved
 * exercise creation data first, then calls the post-save navigation callback.
 */
package com.gartenia.cancerexercise.ui.add.exercise.resistance

import kotlinx.coroutines.flow.FlowCollector

class AddExerciseResistanceEventsCollector(
    private val viewModel: AddExerciseResistanceViewModel,
    private val navAfterSaveExercise: () -> Unit
) : FlowCollector<AddExerciseResistanceEvents> {
    override suspend fun emit(value: AddExerciseResistanceEvents) {
        viewModel.clearSavedExerciseCreationData()
        navAfterSaveExercise()
    }
}
