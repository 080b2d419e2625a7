/*
 * The screen is loading, failed, or showing both readings as text.
 */
package com.gartenia.cancerexercise.ui.vitals.bloodPressure

sealed class BloodPressureUIState  {
    data object Loading : BloodPressureUIState()

    data class Success(
        val systolicValue: String?,
        val diastolicValue: String?,
    ): BloodPressureUIState() {
        /**
         * Set once when the object is built: true only if both readings are non-null and
         * non-empty, so "120" with "" gives false.
         */
        val canProgress: Boolean = systolicValue.isNullOrEmpty().not() && diastolicValue.isNullOrEmpty().not()
    }

    data object Failed : BloodPressureUIState()
}
