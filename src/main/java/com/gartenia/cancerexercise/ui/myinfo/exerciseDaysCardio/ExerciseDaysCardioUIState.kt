/*
 * Describes the cardio days screen states: loading, failed, or a selection with its progress
 * value.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseDaysCardio

sealed class ExerciseDaysCardioUIState {
    data object Loading : ExerciseDaysCardioUIState()
    data object Failed : ExerciseDaysCardioUIState()
    data class Success(
        val cardioDays: String?,
        val progressBarValue: Double
    ): ExerciseDaysCardioUIState() {
        /**
         * True for any count, including "0"; false only when no days are selected.
         */
        val canProgress = cardioDays != null
    }
}
