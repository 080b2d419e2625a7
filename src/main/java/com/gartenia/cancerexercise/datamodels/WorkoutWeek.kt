package com.gartenia.cancerexercise.datamodels

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Stores all the workouts for one week.
 */
data class WorkoutWeek(
    val title: String = "",
    val workouts: PersistentList<TitledWorkout> = persistentListOf()
)
