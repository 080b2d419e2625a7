/*
 * Defines two one-off events: closing the test screen and playing a sound with vibration.
 */
package com.gartenia.cancerexercise.ui.exercise.test

sealed class ExerciseTestEvents {
  object CloseExerciseTestScreen : ExerciseTestEvents()
  object PlaySoundAndVibrateEvent : ExerciseTestEvents()
}
