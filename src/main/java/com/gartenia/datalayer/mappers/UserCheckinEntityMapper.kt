/*
 * Turns a check-in model into its stored entity, copying id, date and user id and storing the
 * response as its value, which UserCheckinMapper reads back.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.entities.UserCheckinEntity
import com.gartenia.datalayer.models.UserCheckInModel

class UserCheckinEntityMapper : Mapper<UserCheckInModel, UserCheckinEntity> {

    override fun map(input: UserCheckInModel): UserCheckinEntity {
        return UserCheckinEntity(
                id = input.id,
                date = input.date,
                response = input.response.value,
                userId = input.userId
        )
    }

}
