/*
 * Starts a computation on the Default dispatcher that keeps only the aerobic workouts from a list
 * of previous user workouts.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserWorkoutModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal fun CoroutineScope.aerobicExerciseAsync(
    sortedFilteredListOfPreviousUserWorkouts: List<UserWorkoutModel>
) = async(Dispatchers.Default) {
    // filter keeps the input order, so any sorting of the input list is still there in the result.
    return@async sortedFilteredListOfPreviousUserWorkouts.filter { value -> value.workoutType == WorkOutType.Aerobic }
}
