/*
 * Rebuilds a check-in model from its stored entity, the reverse of UserCheckinEntityMapper. A
 * missing response is looked up as value 0 through CheckinResponseValue.getTypeByValue, and id and
 * user id are copied as they are.
 */
package com.gartenia.datalayer.mappers

import com.gartenia.datalayer.entities.UserCheckinEntity
import com.gartenia.datalayer.enums.CheckinResponseValue
import com.gartenia.datalayer.models.UserCheckInModel
import java.util.Calendar

class UserCheckinMapper : Mapper<UserCheckinEntity, UserCheckInModel> {

    override fun map(input: UserCheckinEntity): UserCheckInModel {
        return UserCheckInModel(
                id = input.id,
                // Falls back to the current time when no date is stored
                date = input.date ?: Calendar.getInstance().time,
                response = CheckinResponseValue.getTypeByValue(input.response ?: 0),
                userId = input.userId
        )
    }

}
