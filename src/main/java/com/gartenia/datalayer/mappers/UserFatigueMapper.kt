/*
 * Builds a fatigue model from a stored entity, filling a missing value with 0.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.entities.UserFatigueEntity
import com.gartenia.datalayer.models.UserFatigueModel
import java.util.Calendar

class UserFatigueMapper : Mapper<UserFatigueEntity, UserFatigueModel> {
    override fun map(input: UserFatigueEntity): UserFatigueModel {
        // A null date becomes the moment of mapping, so mapping the same row twice can give two
        // different dates.
        return UserFatigueModel(
            id = input.id,
            date = input.date ?: Calendar.getInstance().time,
            value = input.value ?: 0,
            userId = input.userId
        )
    }
}
