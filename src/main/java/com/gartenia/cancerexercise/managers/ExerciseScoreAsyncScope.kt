/*
 * Runs the exercise-score body on Dispatchers.Default as an async child of the receiving
 * CoroutineScope and hands back a Deferred ExerciseScore.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.cancerexercise.datamodels.ExerciseScore
import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.models.UserWorkoutModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ExerciseScoreAsyncScope(
    private val manager: CurrentExerciseDataManager,
    private val listOfPreviousUserWorkouts: List<UserWorkoutModel>?,
    private val localUser: UserModel
) {
    /**
     * Being a member extension, it needs this object and a CoroutineScope both in receiver
     * position, as in with(wrapper) { scope() }.
     */
    operator fun CoroutineScope.invoke(): Deferred<ExerciseScore> = async(Dispatchers.Default) {
        ExerciseScoreAsyncBody(manager, listOfPreviousUserWorkouts, localUser)()
    }
}
