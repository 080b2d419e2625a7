/*
 * Converts a workout model into its storage entity for writing. id, date, flags, plan week and
 * user id are copied unchanged, and only the two enum fields are reduced to their stored values.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.entities.UserWorkoutEntity
import com.gartenia.datalayer.models.UserWorkoutModel

class UserWorkoutEntityMapper(private val userExerciseEntityMapper: UserExerciseEntityMapper)  : Mapper<UserWorkoutModel, UserWorkoutEntity> {
    /**
     * preWorkoutFatigueId and postWorkoutFatigueId are copied as given, with no check or default
     * applied.
     */
    override fun map(input: UserWorkoutModel): UserWorkoutEntity {
        // workoutType is stored as its enum value. A null intensity is stored as null.
        return UserWorkoutEntity(
            id = input.id,
            completed = input.completed,
            date = input.date,
            hadTreatmentInLastTwoDays = input.hadTreatmentInLastTwoDays,
            planWeek = input.planWeek,
            workoutType = input.workoutType.value,
            userId = input.userId,
            postWorkoutFatigueId = input.postWorkoutFatigueId,
            intensityValue = input.intensity?.value,
            preWorkoutFatigueId = input.preWorkoutFatigueId
        )
    }
}
