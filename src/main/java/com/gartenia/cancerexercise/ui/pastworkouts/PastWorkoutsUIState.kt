/*
 * Holds the past-workouts screen state; by default nothing is loading, there is no error and the
 * sorted workouts are empty.
 */
package com.gartenia.cancerexercise.ui.pastworkouts

import com.gartenia.cancerexercise.datamodels.WorkoutsSortedByWeek

data class PastWorkoutsUIState(
  val isLoading: Boolean = false,
  val loadingError: Boolean = false,
  val workouts: WorkoutsSortedByWeek = WorkoutsSortedByWeek(),
)
