/*
 * Sealed set of data-free singleton events, so a when over ExerciseEvents can be exhaustive.
 */
package com.gartenia.cancerexercise.ui.exercise

sealed class ExerciseEvents{
    object PlaySoundAndVibrateEvent : ExerciseEvents()
    object ExerciseFinished : ExerciseEvents()
}
