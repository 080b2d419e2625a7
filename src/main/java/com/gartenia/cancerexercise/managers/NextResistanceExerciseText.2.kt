package com.gartenia.cancerexercise.managers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class NextResistanceExerciseText(
    private val manager:CurrentExerciseDataManager,
    private val timeTillNextResistanceExercise:Deferred<Long>,
    private val resistanceExerciseCountForCurrentWeek:Int,
    private val exercisesSeparatedContainer:CurrentExerciseDataManager.ExercisesSeparatedContainer,
    private val calendarWeek:Int
) {

    /**
     * Runs on Dispatchers.Default in the caller's scope. The time Deferred is passed on without
     * awaiting it, so the inner call decides when to wait for it.
     */
    fun invoke(scope:CoroutineScope) = scope.async(Dispatchers.Default) {
        manager.nextResistanceExerciseTextInner(
            timeTillNextResistanceExercise,
            resistanceExerciseCountForCurrentWeek,
            exercisesSeparatedContainer,
            calendarWeek
        )
    }
}
