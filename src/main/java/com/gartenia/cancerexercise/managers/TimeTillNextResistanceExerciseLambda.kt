package com.gartenia.cancerexercise.managers

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/* Represents the
'{
    async(Dispatchers.Default) {
        val baseTime =
            mostRecentResistanceDate?.let {
                manager.timeTillYouCanDoAnotherExerciseInHoursRoundUp(
                    it,
                    nowTime!!
                )
            } ?: 0L
        max(baseTime, timeUntilExerciseAfterHighFatigue ?: 0L)
    }
 }'
 block inside the getExerciseWeekDataForUser function */
@Suppress("NOTHING_TO_INLINE")
internal inline fun TimeTillNextResistanceExerciseLambda(
    mostRecentResistanceDate: Date?,
    timeUntilExerciseAfterHighFatigue: Long?,
    manager: CurrentExerciseDataManager,
    nowTime: Date?,
): suspend CoroutineScope.() -> Deferred<Long> =
    {
        async(
            Dispatchers.Default,
            block = TimeTillNextResistanceExerciseAsyncLambda(
                mostRecentResistanceDate,
                timeUntilExerciseAfterHighFatigue,
                manager,
                nowTime
            )
        )
    }
