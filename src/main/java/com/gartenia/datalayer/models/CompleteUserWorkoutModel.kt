/*
 * Bundles one user workout with its exercises and optional pre-workout fatigue.
 */
package com.gartenia.datalayer.models

data class CompleteUserWorkoutModel(
    val userWorkout: UserWorkoutModel,
    val userExercisesForWorkout: List<UserExerciseModel>,
    val userPreWorkoutFatigueModel: UserFatigueModel?)
