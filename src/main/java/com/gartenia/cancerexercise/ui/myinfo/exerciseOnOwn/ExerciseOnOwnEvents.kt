/*
 * Defines one-off screen events; GoToNextScreen is the only one, and it is a stateless singleton.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn

sealed class ExerciseOnOwnEvents {
    object GoToNextScreen : ExerciseOnOwnEvents()
}
