/*
 * One-off view model events; a successful save is the only case.
 */
package com.gartenia.cancerexercise.ui.add.exercise.resistance

sealed class AddExerciseResistanceEvents {
    data object ExerciseSuccessfullySaved : AddExerciseResistanceEvents()
}
