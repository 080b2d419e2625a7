/*
 * Works out in the background how long to wait before another aerobic exercise, taking the longer
 * of the aerobic wait and the high-fatigue wait.
 */
package com.gartenia.cancerexercise.managers

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class TimeTillNextAerobicExercise(
    private val mostRecentAerobicDate: Date?,
    private val timeUntilExerciseAfterHighFatigue:Long?,
    private val manager:CurrentExerciseDataManager,
    private val nowTime:Date?
) {

    fun invoke(scope:CoroutineScope) = scope.async(Dispatchers.Default) {
        val timeTillNextAerobicExercise = mostRecentAerobicDate?.let {
            // nowTime must be non-null whenever a last aerobic date exists; with no date the
            // aerobic wait counts as 0.
            manager.timeTillYouCanDoAnotherExerciseInHoursRoundUp(it,nowTime!!)
        } ?: 0L
        // For example, an aerobic wait of 3 and a fatigue wait of 5 gives 5, and a null fatigue
        // wait leaves the aerobic value unchanged.
        timeTillNextAerobicExercise.coerceAtLeast(timeUntilExerciseAfterHighFatigue ?: 0L)
    }
}
