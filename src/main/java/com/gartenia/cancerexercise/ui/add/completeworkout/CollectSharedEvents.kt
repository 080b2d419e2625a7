/*
 * Connects the shared view model's event stream to a WorkoutSavedCollector built from the same
 * view models and callback.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import com.gartenia.cancerexercise.ui.add.shared.AddWorkoutSharedViewModel

class CollectSharedEvents(
    private val sharedViewModel: AddWorkoutSharedViewModel,
    private val viewModel: CompleteAddWorkoutViewModel,
    private val navAfterSavedWorkout: (Int) -> Unit
) {
    /**
     * The flow's collect suspends until the flow completes or the calling coroutine is cancelled,
     * so this must run in a coroutine.
     */
    suspend fun collectEvents() {
        sharedViewModel.addWorkoutSharedEvents.collect(
            WorkoutSavedCollector(sharedViewModel, viewModel, navAfterSavedWorkout)
        )
    }
}
