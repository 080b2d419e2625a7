/*
 * One event that carries the waist measurement and both blood pressure readings as numbers.
 */
package com.gartenia.cancerexercise.ui.vitals.bloodPressure

sealed class BloodPressureEvents{
    data class GoToNextScreen(val waistMeasurement: Double, val systolicValue: Int, val diastolicValue: Int) : BloodPressureEvents()
}
