/*
 * Suspends on manager.checkinRequired with the plan week and cache flag fixed at construction.
 */
package com.gartenia.cancerexercise.managers

internal class CheckinRequiredAsyncBody(
    private val manager: CurrentExerciseDataManager,
    private val planWeek: Int,
    private val useCache: Boolean
) {
    suspend operator fun invoke(): Boolean = manager.checkinRequired(planWeek, useCache)
}
