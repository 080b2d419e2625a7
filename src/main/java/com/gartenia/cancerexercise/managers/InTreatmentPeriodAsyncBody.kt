/*
 * Suspends on the manager's inTreatmentPeriod and returns its answer unchanged.
 */
package com.gartenia.cancerexercise.managers

internal class InTreatmentPeriodAsyncBody(
    private val manager: CurrentExerciseDataManager
) {
    suspend operator fun invoke(): Boolean = manager.inTreatmentPeriod()
}
