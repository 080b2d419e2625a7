/*
 * Launches the treatment-period body on Dispatchers.Default as a child of the receiving scope;
 * awaiting the Deferred yields its Boolean.
 */
package com.gartenia.cancerexercise.managers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class InTreatmentPeriodAsyncScope(
    private val manager: CurrentExerciseDataManager
) {
    operator fun CoroutineScope.invoke(): Deferred<Boolean> = async(Dispatchers.Default) {
        InTreatmentPeriodAsyncBody(manager)()
    }
}
