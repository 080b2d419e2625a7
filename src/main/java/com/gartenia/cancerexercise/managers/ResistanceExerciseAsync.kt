/*
 * Picks out the resistance workouts from an already sorted and filtered workout history on the
 * Default dispatcher, returning a Deferred for the caller to await.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserWorkoutModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ResistanceExerciseAsync(
    private val sortedFilteredListOfPreviousUserWorkouts: List<UserWorkoutModel>
) {

    fun invoke(scope:CoroutineScope) = scope.async(Dispatchers.Default) {
        // The filter keeps the input order, and an empty history yields an empty list.
        sortedFilteredListOfPreviousUserWorkouts.filter { it.workoutType == WorkOutType.Resistance }
    }

}
