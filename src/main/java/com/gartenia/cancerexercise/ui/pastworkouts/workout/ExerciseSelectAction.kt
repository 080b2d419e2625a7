/*
 * Forwards the selected exercise's id, along with the workout's id and type, to a navigation
 * callback.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.workout

import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserExerciseModel
import com.gartenia.datalayer.models.UserWorkoutModel

/**
 * As a () -> Unit, an instance can be passed directly wherever a no-argument handler is expected.
 */
class ExerciseSelectAction(
    private val navToSelectedExercise: (exerciseId: Int, workoutId: Int, type: WorkOutType) -> Unit,
    private val exercise: UserExerciseModel,
    private val workout: UserWorkoutModel?): () -> Unit {
    override fun invoke() {
        // With no workout, the callback receives workout id 0 and type Aerobic.
        navToSelectedExercise(
            exercise.id,
            workout?.id ?: 0,
            workout?.workoutType ?: WorkOutType.Aerobic
        )
    }

}
