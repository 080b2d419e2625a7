package com.gartenia.cancerexercise.datamodels

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Stores list of a week of workouts
 */
data class WorkoutsSortedByWeek(
    val workoutWeeks: PersistentList<WorkoutWeek> = persistentListOf()
)
