/*
 * Events the view model emits; NameSuccessfullySaved leads the collector to navigate back with the
 * name.
 */
package com.gartenia.cancerexercise.ui.add.exercise.addyourown

sealed class AddYourOwnExerciseEvents {
    data object NameSuccessfullySaved: AddYourOwnExerciseEvents()
}
