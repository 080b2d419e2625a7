/*
 * Holds one dated fatigue value for a user, keyed by integer userId.
 */
package com.gartenia.datalayer.entities

import java.util.Date

data class UserFatigueEntity(
    val id: Int,
    val date: Date?,
    val value: Int?,
    val userId: Int
)
