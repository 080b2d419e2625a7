/*
 * Holds one recorded test result as an immutable value.
 */
package com.gartenia.datalayer.models

import com.gartenia.datalayer.enums.TestType
import java.util.Date

/**
 * Points to its user and to a postTestFatigue entry through Int ids.
 */
data class UserTestModel(
    val id: Int,
    val completed: Boolean,
    val date: Date,
    val testType: TestType,
    val value: Double,
    val userId: Int,
    val postTestFatigueId: Int
)
