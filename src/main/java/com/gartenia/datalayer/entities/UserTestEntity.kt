/*
 * Carries one user test record; all fields but id, userId and postTestFatigueId are nullable.
 */
package com.gartenia.datalayer.entities

import java.util.Date

data class UserTestEntity(
    val id: Int,
    val completed: Boolean?,
    val date: Date?,
    val testType: Int?,
    val value: Double?,
    val userId: Int,
    val postTestFatigueId: Int
)
