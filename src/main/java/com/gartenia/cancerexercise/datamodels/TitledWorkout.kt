package com.gartenia.cancerexercise.datamodels

import com.gartenia.datalayer.enums.ExerciseIntensity
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserWorkoutModel

import java.util.Date

/**
 * Stores single workout and title text
 */
data class TitledWorkout(
    val title: String = "",
    val workout: UserWorkoutModel = UserWorkoutModel(0, true, Date(), true, 0, WorkOutType.Aerobic, 0, 0, ExerciseIntensity.One, 0)
)
