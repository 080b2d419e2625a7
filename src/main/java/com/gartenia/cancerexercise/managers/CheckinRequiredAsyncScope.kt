/*
 * Launches the check-in body on Dispatchers.Default as a child of the receiving CoroutineScope;
 * each invoke starts a new job, and await yields its Boolean.
 */
package com.gartenia.cancerexercise.managers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class CheckinRequiredAsyncScope(
    private val manager: CurrentExerciseDataManager,
    private val planWeek: Int,
    private val useCache: Boolean
) {
    operator fun CoroutineScope.invoke(): Deferred<Boolean> = async(Dispatchers.Default) {
        CheckinRequiredAsyncBody(manager, planWeek, useCache)()
    }
}
