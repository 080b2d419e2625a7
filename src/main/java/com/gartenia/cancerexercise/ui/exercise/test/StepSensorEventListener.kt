/*
 * Sensor listener that forwards the first value of each sensor event to a callback recording steps
 * taken.
 */
package com.gartenia.cancerexercise.ui.exercise.test

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

internal class StepSensorEventListener(
    private val recordStepsTaken: (Float) -> Unit
) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent?) {
        // Null events or empty value arrays skip the callback.
        event
            ?.values
            ?.firstOrNull()
            ?.let { stepCount ->
                recordStepsTaken(stepCount)
            }
    }
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
