/*
 * Starts a coroutine on the Default dispatcher that builds the aerobic exercise box footer text.
 * It waits for the pending time until the next exercise, then combines that time with this week's
 * aerobic count, the size of the aerobic id list and the calendar week.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.cancerexercise.ui.exercise.ExerciseType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

fun CoroutineScope.nextAerobicExerciseText(
    currentExerciseDataManager: CurrentExerciseDataManager,
    timeTillNextExercise: Deferred<Long>,
    aerobicExerciseCountForCurrentWeek: Int,
    exercisesSeparatedContainer: CurrentExerciseDataManager.ExercisesSeparatedContainer,
    calendarWeek: Int
) = async(Dispatchers.Default) {
    // The await suspends only this async block, so the caller gets a Deferred at once and blocks
    // on nothing.
    currentExerciseDataManager.exerciseBoxFooterText(
        ExerciseType.Aerobic,
        timeTillNextExercise.await(),
        aerobicExerciseCountForCurrentWeek,
        exercisesSeparatedContainer.aerobicExerciseIdList.size,
        1,
        calendarWeek
    )
}
