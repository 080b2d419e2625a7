/*
 * Runs the separated-container body on Dispatchers.Default in a new async child of the receiving
 * CoroutineScope and returns its Deferred; an exception thrown by the body is rethrown by await.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.datalayer.models.ExerciserPlanModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class SeparatedContainerAsyncScope(
    private val manager: CurrentExerciseDataManager,
    private val exercisePlanModel: ExerciserPlanModel.ExerciserPlanWeekModel
) {
    operator fun CoroutineScope.invoke(): Deferred<CurrentExerciseDataManager.ExercisesSeparatedContainer> = async(Dispatchers.Default) {
        SeparatedContainerAsyncBody(manager, exercisePlanModel)()
    }
}
