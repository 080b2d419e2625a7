/*
 * Plain record of one user check-in: id, optional date and response, and the owning user's id.
 */
package com.gartenia.datalayer.entities

import java.util.Date

data class UserCheckinEntity (
    val id: Int,
    val date: Date?,
    val response: Int?,
    val userId: Int,
)
