/*
 * Builds the resistance exercise box footer text the same way as the aerobic builder, using the
 * resistance id list. The class stores the same inputs so a caller can start the work later by
 * passing a scope to invoke. That starts an outer Default coroutine, which runs the extension
 * function and awaits its result.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.cancerexercise.ui.exercise.ExerciseType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

fun CoroutineScope.nextResistanceExerciseText(
    currentExerciseDataManager: CurrentExerciseDataManager,
    timeTillNextExercise: Deferred<Long>,
    resistanceExerciseCountForCurrentWeek: Int,
    exercisesSeparatedContainer: CurrentExerciseDataManager.ExercisesSeparatedContainer,
    calendarWeek: Int
) = async(Dispatchers.Default) {
    currentExerciseDataManager.exerciseBoxFooterText(
        ExerciseType.Resistance,
        timeTillNextExercise.await(),
        resistanceExerciseCountForCurrentWeek,
        exercisesSeparatedContainer.resistanceExerciseIdList.size,
        1,
        calendarWeek
    )
}

class NextResistanceExerciseText(
    private val manager:CurrentExerciseDataManager,
    private val timeTillNextResistanceExercise:Deferred<Long>,
    private val resistanceExerciseCountForCurrentWeek:Int,
    private val exercisesSeparatedContainer:CurrentExerciseDataManager.ExercisesSeparatedContainer,
    private val calendarWeek:Int
) {

    /**
     * Each call starts new coroutines. The shared time Deferred is awaited again, and once it has
     * completed it returns its stored result.
     */
    fun invoke(scope:CoroutineScope) = scope.async(Dispatchers.Default) {
        // The call runs on the async block's own scope, so the inner coroutine is its child and is
        // cancelled along with the returned Deferred.
        nextResistanceExerciseText(
            manager,
            timeTillNextResistanceExercise,
            resistanceExerciseCountForCurrentWeek,
            exercisesSeparatedContainer,
            calendarWeek
        ).await()
    }
}
