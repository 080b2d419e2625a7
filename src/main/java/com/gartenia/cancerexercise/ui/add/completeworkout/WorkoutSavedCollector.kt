/*
 * Reacts to shared add-workout events. When a workout is saved, it clears the shared creation
 * data, resets this screen's workout data, and then navigates with the saved workout's id.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import com.gartenia.cancerexercise.ui.add.shared.AddWorkoutSharedEvents
import com.gartenia.cancerexercise.ui.add.shared.AddWorkoutSharedViewModel
import kotlinx.coroutines.flow.FlowCollector

class WorkoutSavedCollector(
    private val sharedViewModel: AddWorkoutSharedViewModel,
    private val viewModel: CompleteAddWorkoutViewModel,
    private val navAfterSavedWorkout: (Int) -> Unit
) : FlowCollector<AddWorkoutSharedEvents> {
    override suspend fun emit(events: AddWorkoutSharedEvents) {
        // Only WorkoutSavedEvent has a branch here, so any other event is ignored.
        when (events) {
            is AddWorkoutSharedEvents.WorkoutSavedEvent -> {
                // Both resets run before navigation, so the state is already cleared when the next
                // destination opens.
                sharedViewModel.clearSavedExerciseCreationData()
                viewModel.resetWorkoutData()
                navAfterSavedWorkout(events.workoutId)
            }
        }
    }
}
