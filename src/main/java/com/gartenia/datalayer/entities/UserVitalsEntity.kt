/*
 * Holds one dated vitals reading for a user; each of the four measurements may be null.
 */
package com.gartenia.datalayer.entities

import java.util.Date

data class UserVitalsEntity(
    val id: Int,
    val userId: Int,
    val date: Date,
    val bloodPressureSystolic: Int?,
    val bloodPressureDiastolic: Int?,
    val waistMeasurement: Double?,
    val weight: Double?
)
