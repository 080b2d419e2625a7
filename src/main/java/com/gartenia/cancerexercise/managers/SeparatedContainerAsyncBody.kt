/*
 * Unpacks a plan week's order, aerobic and resistance workouts, passes them to the manager and
 * returns its ExercisesSeparatedContainer; the fields are read at invoke time.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.datalayer.models.ExerciserPlanModel

internal class SeparatedContainerAsyncBody(
    private val manager: CurrentExerciseDataManager,
    private val exercisePlanModel: ExerciserPlanModel.ExerciserPlanWeekModel
) {
    suspend operator fun invoke(): CurrentExerciseDataManager.ExercisesSeparatedContainer = manager.getExercisesSeparatedFromOrder(
        exercisePlanModel.order,
        exercisePlanModel.aerobicWorkouts,
        exercisePlanModel.resistanceWorkouts
    )
}
