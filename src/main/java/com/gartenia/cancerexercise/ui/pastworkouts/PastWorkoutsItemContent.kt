/*
 * Renders one row of a lazy list by passing a workout week and its Int-taking navigation callback
 * straight to WeekTile.
 */
package com.gartenia.cancerexercise.ui.pastworkouts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.gartenia.cancerexercise.datamodels.WorkoutWeek

@Composable
fun LazyItemScope.PastWorkoutsItemContent(workoutWeek: WorkoutWeek, navToSelectedWorkout :(Int)->Unit) {
    WeekTile(workoutWeek, navToSelectedWorkout)
}
