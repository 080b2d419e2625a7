/*
 * States for the strength-days screen: loading, failure, or a loaded value with its progress
 * fraction.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength

sealed class ExerciseDaysStrengthUIState {
    data object Loading : ExerciseDaysStrengthUIState()
    data object Failed : ExerciseDaysStrengthUIState()
    data class Success(val strengthDays: String?, val progressBarValue: Double) : ExerciseDaysStrengthUIState() {
        /**
         * A null count, from clearing or invalid input, blocks moving on.
         */
        val canProgress: Boolean = strengthDays != null
    }
}
