/*
 * Builds a suspending block that yields the hours until the next resistance exercise: the larger
 * of the rounded-up wait since the latest resistance date and the high-fatigue wait, each counting
 * as zero when null.
 */
package com.gartenia.cancerexercise.managers

import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope

@Suppress("NOTHING_TO_INLINE")
internal inline fun TimeTillNextResistanceExerciseAsyncLambda(
    mostRecentResistanceDate: Date?,
    timeUntilExerciseAfterHighFatigue: Long?,
    manager: CurrentExerciseDataManager,
    nowTime: Date?,
): suspend CoroutineScope.() -> Long = {
    val baseTime =
        mostRecentResistanceDate?.let {
            // nowTime must be non-null whenever a resistance date is given, or the !! throws.
            manager.timeTillYouCanDoAnotherExerciseInHoursRoundUp(
                it,
                nowTime!!
            )
        } ?: 0L
    max(baseTime, timeUntilExerciseAfterHighFatigue ?: 0L)
}
