/*
 * Disposal result that unregisters the step listener when the effect is disposed.
 */
package com.gartenia.cancerexercise.ui.exercise.test

import android.hardware.SensorManager
import androidx.compose.runtime.DisposableEffectResult

internal class SensorListenerDisposable(
    private val sensorManager: SensorManager?,
    private val stepSensorEventListener: StepSensorEventListener
): DisposableEffectResult {
    override fun dispose() {
        // With a null manager, disposal does nothing.
        sensorManager?.unregisterListener(stepSensorEventListener)
    }
}
