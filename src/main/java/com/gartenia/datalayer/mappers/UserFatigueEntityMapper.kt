/*
 * Copies a fatigue model into its storage entity with no defaults or conversions.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.entities.UserFatigueEntity
import com.gartenia.datalayer.models.UserFatigueModel

class UserFatigueEntityMapper : Mapper<UserFatigueModel, UserFatigueEntity> {
    override fun map(input: UserFatigueModel): UserFatigueEntity {
        // Arguments are positional, so their order must match the entity constructor: id, date,
        // value, userId.
        return UserFatigueEntity(
            input.id,
            input.date,
            input.value,
            input.userId
        )
    }
}
