/*
 * Holds one dated vitals record for a user, with blood pressure kept as its own nested value.
 */
package com.gartenia.datalayer.models

import java.util.Date

/**
 * The id defaults to 0 when omitted, and only weight may be null.
 */
data class UserVitalsModel(
    val id: Int=0,
    val userId: Int,
    val date: Date,
    val waistMeasurement: Double,
    val bloodPressureModel:BloodPressureModel,
    val weight: Double?



)
{
    /**
     * Pairs systolic and diastolic readings as integers.
     */
    data class BloodPressureModel(
        val systolicValue: Int,
        val diastolicValue:Int
    )
}
