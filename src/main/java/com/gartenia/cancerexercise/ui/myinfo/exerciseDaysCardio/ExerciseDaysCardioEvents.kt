/*
 * Defines the one-time navigation events the cardio days screen can receive.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseDaysCardio

sealed class ExerciseDaysCardioEvents {
    object GoToNextScreen: ExerciseDaysCardioEvents()
}
