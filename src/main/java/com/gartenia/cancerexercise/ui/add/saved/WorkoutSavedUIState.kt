/*
 * Holds the saved-workout screen's loading and error flags plus its formatted date.
 */
package com.gartenia.cancerexercise.ui.add.saved

data class WorkoutSavedUIState(
    val isLoading: Boolean = false,
    val loadingError: Boolean = false,
    val workoutDateDisplayString: String? = null
)
