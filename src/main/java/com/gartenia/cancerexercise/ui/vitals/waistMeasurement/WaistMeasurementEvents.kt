/*
 * Navigation event that carries the parsed waist value forward.
 */
package com.gartenia.cancerexercise.ui.vitals.waistMeasurement

sealed class WaistMeasurementEvents {
    data class GoToNextScreen(val waistMeasurement: Float) : WaistMeasurementEvents()
}
