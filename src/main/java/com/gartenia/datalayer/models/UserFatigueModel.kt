/*
 * Immutable record of one integer fatigue value on a date, linked to a user by userId.
 */
package com.gartenia.datalayer.models

import java.util.Date

data class UserFatigueModel(
    val id: Int,
    val date: Date,
    val value: Int,
    val userId: Int
)
