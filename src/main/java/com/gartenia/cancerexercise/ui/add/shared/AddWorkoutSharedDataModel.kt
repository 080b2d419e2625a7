/*
 * Immutable snapshot of a workout being built across screens; every field starts null or empty, so
 * a fresh instance means no input yet, and changes are made with copy.
 */
package com.gartenia.cancerexercise.ui.add.shared

import com.gartenia.datalayer.enums.ExerciseIntensity
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserExerciseModel
import java.util.Date

data class AddWorkoutSharedDataModel(
    val userId: Int? = null,
    val workoutDate: Date? = null,
    val workoutType: WorkOutType? = null,
    val intensity: ExerciseIntensity? = null,
    val fatigueRating: Int? = null,
    val exercises: List<UserExerciseModel> = listOf(),
    val workoutId: Int? = null,
)
