/*
 * Builds the footer text for the resistance exercise box on the Default dispatcher, but only after
 * the separated exercise container has resolved.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.cancerexercise.ui.exercise.ExerciseType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class NextResistanceExerciseTextFresh(
    private val manager:CurrentExerciseDataManager,
    private val timeUntilExerciseAfterHighFatigue:Long?,
    private val exercisesSeparatedContainerAsync: Deferred<CurrentExerciseDataManager.ExercisesSeparatedContainer>,
    private val calendarWeek:Int
) {

    fun invoke(scope:CoroutineScope) = scope.async(Dispatchers.Default) {
        // Suspends on the container's Deferred before building the text; a null high-fatigue wait
        // is passed as 0, and the count passed is the size of the resistance exercise id list.
        manager.exerciseBoxFooterText(
            ExerciseType.Resistance,
            timeUntilExerciseAfterHighFatigue ?: 0L,
            0,
            exercisesSeparatedContainerAsync.await().resistanceExerciseIdList.size,
            1,
            calendarWeek
        )
    }
}
