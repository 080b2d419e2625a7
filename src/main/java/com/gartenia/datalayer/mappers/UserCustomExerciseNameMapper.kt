/*
 * Reads a stored custom exercise name back into its model, copying id and name and resolving the
 * stored workout type value through WorkOutType.getTypeByValue, the reverse of
 * UserCustomExerciseNameEntityMapper.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.entities.UserCustomExerciseNameEntity
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserCustomExerciseNameModel

class UserCustomExerciseNameMapper : Mapper<UserCustomExerciseNameEntity, UserCustomExerciseNameModel> {

    override fun map(input: UserCustomExerciseNameEntity): UserCustomExerciseNameModel {
        return UserCustomExerciseNameModel(
                id = input.id,
                name = input.name,
                workoutType = WorkOutType.getTypeByValue(input.workoutType)
        )
    }

}
