/*
 * Immutable exercise entry tied to a workout by workoutId, with a completion flag and effort
 * measures.
 */
package com.gartenia.datalayer.models

data class UserExerciseModel(
    val id: Int,
    val complete: Boolean,
    val customInfo: String,
    val duration: Double,
    val distance: Double,
    val level: Int,
    val reps: Int,
    val sets: Int,
    val exerciseName: String,
    val workoutId: Int
)
