/*
 * Closed set of one-off screen events; its single case signals a completed save.
 */
package com.gartenia.cancerexercise.ui.add.exercise.aerobic

sealed class AddExerciseAerobicEvents {

    data object ExerciseSuccessfullySaved : AddExerciseAerobicEvents()
}
