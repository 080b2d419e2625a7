/*
 * Rebuilds a test model from a stored entity, as the reverse of UserTestEntityMapper.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.entities.UserTestEntity
import com.gartenia.datalayer.enums.TestType
import com.gartenia.datalayer.models.UserTestModel
import java.util.Calendar

class UserTestMapper : Mapper<UserTestEntity, UserTestModel> {
    override fun map(input: UserTestEntity): UserTestModel {
        // Null columns become false for completed, the current time for date and 0.0 for value. A
        // null testType becomes code 0, which is then looked up through TestType.getTypeByValue.
        // id, userId and postTestFatigueId pass through without defaults.
        return UserTestModel(
            id = input.id,
            completed = input.completed ?: false,
            date = input.date ?: Calendar.getInstance().time,
            testType = TestType.getTypeByValue(input.testType ?: 0),
            value = input.value ?: 0.0,
            userId = input.userId,
            postTestFatigueId = input.postTestFatigueId
        )
    }
}
