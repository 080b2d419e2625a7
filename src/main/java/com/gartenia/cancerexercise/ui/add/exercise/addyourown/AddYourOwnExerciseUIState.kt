/*
 * Screen state; the event collector reads hasReturned so it navigates only once per save and
 * passes exerciseName back.
 */
package com.gartenia.cancerexercise.ui.add.exercise.addyourown

data class AddYourOwnExerciseUIState(
    val isLoading: Boolean = false,
    val keyboardVisible: Boolean = false,
    val exerciseCanceled: Boolean = false,
    val exerciseSavedError: Boolean = false,
    val exerciseName: String? = null,
    val hasReturned: Boolean = false
)
