/*
 * One-shot notifications from the add-workout flow, carrying a saved workout's id.
 */
package com.gartenia.cancerexercise.ui.add.shared

sealed class AddWorkoutSharedEvents {
    data class WorkoutSavedEvent(val workoutId: Int) : AddWorkoutSharedEvents()
}
