/*
 * Screen states for waist entry: loading, failed, or success holding the entered text.
 */
package com.gartenia.cancerexercise.ui.vitals.waistMeasurement

sealed class WaistMeasurementUIState {
    data object Loading : WaistMeasurementUIState()
    data object Failed : WaistMeasurementUIState()

    data class Success(
        val waistMeasurementValue: String?
    ) : WaistMeasurementUIState() {
        /**
         * Null, empty or whitespace-only text blocks progress.
         */
        val canProgress = !waistMeasurementValue.isNullOrBlank()
    }
}
