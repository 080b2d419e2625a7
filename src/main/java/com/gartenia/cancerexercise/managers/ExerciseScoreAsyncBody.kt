package com.gartenia.cancerexercise.managers

import com.gartenia.cancerexercise.datamodels.ExerciseScore
import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.models.UserWorkoutModel

internal class ExerciseScoreAsyncBody(
    private val manager: CurrentExerciseDataManager,
    private val listOfPreviousUserWorkouts: List<UserWorkoutModel>?,
    private val localUser: UserModel
) {
    /**
     * planStartDate is read when invoked, not when constructed; a null workout list is scored as
     * no workouts, as the manager does.
     */
    suspend operator fun invoke(): ExerciseScore = manager.getExerciseScore(
        listOfPreviousUserWorkouts ?: emptyList(),
        localUser.planStartDate
    )
}
