/*
 * Immutable record of one check-in response on a date, linked to a user by userId.
 */
package com.gartenia.datalayer.models

import com.gartenia.datalayer.enums.CheckinResponseValue
import java.util.Date

data class UserCheckInModel(
    val id: Int,
    val date: Date,
    val response: CheckinResponseValue,
    val userId: Int
)
