/*
 * Builds an exercise model from a stored entity, replacing each null column with a fixed default:
 * false, an empty string, 0.0 or 0.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.entities.UserExerciseEntity
import com.gartenia.datalayer.models.UserExerciseModel

class UserExerciseMapper : Mapper<UserExerciseEntity, UserExerciseModel> {
    override fun map(input: UserExerciseEntity): UserExerciseModel {
        // id and workoutId pass through with no default. For example, an entity with reps = null
        // and sets = 3 yields reps = 0 and sets = 3.
        return UserExerciseModel(
            id = input.id,
            complete = input.complete ?: false,
            customInfo = input.customInfo ?: "",
            duration = input.duration ?: 0.0,
            distance = input.distance ?: 0.0,
            level = input.level ?: 0,
            reps = input.reps ?: 0,
            sets = input.sets ?: 0,
            exerciseName = input.exerciseName ?: "",
            workoutId = input.workoutId
        )
    }
}
