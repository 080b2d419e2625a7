/*
 * Records one exercise entry, tied to its workout through workoutId.
 */
package com.gartenia.datalayer.entities

/**
 * Only id and workoutId are non-null.
 */
data class UserExerciseEntity(
    val id: Int,
    val complete: Boolean?,
    val customInfo: String?,
    val duration: Double?,
    val distance: Double?,
    val level: Int?,
    val reps: Int?,
    val sets: Int?,
    val exerciseName: String?,
    val workoutId: Int
)
