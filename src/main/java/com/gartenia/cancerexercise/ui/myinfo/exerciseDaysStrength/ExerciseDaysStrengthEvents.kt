/*
 * Marker events the strength-days view model sends, here only onward navigation.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength

sealed class ExerciseDaysStrengthEvents {
    object GoToNextExerciseScreen : ExerciseDaysStrengthEvents()
}
