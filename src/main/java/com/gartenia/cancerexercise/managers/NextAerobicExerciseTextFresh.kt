/*
 * Builds the aerobic footer text for a fresh state. A null time after high fatigue becomes 0, the
 * week's count is fixed at 0, and the id list size comes from awaiting the deferred container.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.cancerexercise.ui.exercise.ExerciseType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

fun CoroutineScope.nextAerobicExerciseTextFresh(
    currentExerciseDataManager: CurrentExerciseDataManager,
    timeUntilExerciseAfterHighFatigue: Long?,
    exercisesSeparatedContainerAsync: Deferred<CurrentExerciseDataManager.ExercisesSeparatedContainer>,
    calendarWeek: Int
) = async(Dispatchers.Default) {
    // If the container's Deferred failed, its exception is rethrown here and surfaces from the
    // returned Deferred.
    currentExerciseDataManager.exerciseBoxFooterText(
        ExerciseType.Aerobic,
        timeUntilExerciseAfterHighFatigue ?: 0L,
        0,
        exercisesSeparatedContainerAsync.await().aerobicExerciseIdList.size,
        1,
        calendarWeek
    )
}
