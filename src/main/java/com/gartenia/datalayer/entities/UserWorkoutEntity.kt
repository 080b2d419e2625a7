/*
 * Carries one user workout record; the post-workout fatigue id is required while the pre-workout
 * one may be null.
 */
package com.gartenia.datalayer.entities

import java.util.Date

data class UserWorkoutEntity(
    val id: Int,
    val completed: Boolean?,
    val date: Date?,
    val hadTreatmentInLastTwoDays: Boolean?,
    val planWeek: Int?,
    val workoutType: Int?,
    val userId: Int,
    val postWorkoutFatigueId: Int,
    val intensityValue: Int?,
    val preWorkoutFatigueId: Int?
)
