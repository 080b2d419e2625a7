/*
 * Prepares a custom exercise name for storage by copying id and name and keeping only the value of
 * its workout type, which UserCustomExerciseNameMapper turns back into a WorkOutType.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.entities.UserCustomExerciseNameEntity
import com.gartenia.datalayer.models.UserCustomExerciseNameModel

class UserCustomExerciseNameEntityMapper : Mapper<UserCustomExerciseNameModel, UserCustomExerciseNameEntity> {

    override fun map(input: UserCustomExerciseNameModel): UserCustomExerciseNameEntity {
        return UserCustomExerciseNameEntity(
                id = input.id,
                name = input.name,
                workoutType = input.workoutType.value
        )
    }

}
