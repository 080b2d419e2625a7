/*
 * Defines the list screen's one-shot events; the only event opens details for an exercise name.
 */
package com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist

sealed class WorkoutLibraryListEvents {
    data class GoToDetailsScreen(val exerciseName: String) : WorkoutLibraryListEvents()
}
