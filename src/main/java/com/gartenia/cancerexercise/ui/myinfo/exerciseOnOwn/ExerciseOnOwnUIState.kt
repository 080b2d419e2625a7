/*
 * Screen states for the exercise-on-own step: loading, failed, or success with modal flag and
 * progress fraction.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn

sealed class  ExerciseOnOwnUIState {

    data object Loading : ExerciseOnOwnUIState()

    data class Success(

        val showModal : Boolean,
        val progressBarValue : Double


    )  : ExerciseOnOwnUIState()

    data object Failed : ExerciseOnOwnUIState()

}
