/*
 * Copies an exercise model into its storage entity, field by field and without defaults or
 * conversions. UserExerciseMapper does the reverse mapping.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.entities.UserExerciseEntity
import com.gartenia.datalayer.models.UserExerciseModel

class UserExerciseEntityMapper : Mapper<UserExerciseModel, UserExerciseEntity> {
    override fun map(input: UserExerciseModel): UserExerciseEntity {
        // Every value, including id and workoutId, is passed on as the model holds it, so nothing
        // the model carries is changed on the way to storage.
        return UserExerciseEntity(
            id = input.id,
            complete = input.complete,
            customInfo = input.customInfo,
            duration = input.duration,
            distance = input.distance,
            level = input.level,
            reps = input.reps,
            sets = input.sets,
            exerciseName = input.exerciseName,
            workoutId = input.workoutId
        )
    }
}
