package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import kotlinx.coroutines.flow.FlowCollector

/**
 * Datatype to collect events from the flow associated with events on the Add Aerobic Exercise views.
 */
class AddExerciseAerobicEventCollector(
    private val viewModel: AddExerciseAerobicViewModel,
    private val navAfterSaveExercise: () -> Unit
) : FlowCollector<AddExerciseAerobicEvents> {
    /**
     * The event value is never inspected, so every event clears the creation data first and then
     * navigates.
     */
    override suspend fun emit(value: AddExerciseAerobicEvents) {
        // Clear the exercise data that was previously added
        viewModel.clearSavedExerciseCreationData()

        // Navigate away from add exercise screen to screen according to flow
        navAfterSaveExercise()
    }
}
