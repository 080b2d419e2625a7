/*
 * Copies a test model into its storage entity. testType is stored as its enum value and every
 * other field is copied unchanged.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.entities.UserTestEntity
import com.gartenia.datalayer.models.UserTestModel

class UserTestEntityMapper : Mapper<UserTestModel, UserTestEntity> {
    override fun map(input: UserTestModel): UserTestEntity {
        // postTestFatigueId and date pass through as the model holds them, with no check or
        // default.
        return UserTestEntity(
            id = input.id,
            completed = input.completed,
            date = input.date,
            testType = input.testType.value,
            value = input.value,
            userId = input.userId,
            postTestFatigueId = input.postTestFatigueId
        )
    }
}
