/*
 * Shows the six-minute walk test screen and reports step counter readings to the caller. The time
 * and distance arrive as ready-made strings and are displayed as given, with no arithmetic on
 * readings here. A DisposableEffect keyed on lifecycleOwner registers a step counter listener
 * while the composable stays in composition and passes each raw reading out through
 * recordStepsTaken.
 */
package com.gartenia.cancerexercise.ui.exercise.test

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import com.gartenia.cancerexercise.ui.theme.fitnessDarkBlue
import com.gartenia.cancerexercise.ui.theme.fitnessDarkGray

// The six-minute walk test screen: the exercise name, the current time, the walked
// distance, and a step counter listener that is registered while the screen is shown.
@Composable
fun SixMinWalkTestViewContent(
    exerciseDisplayName: String,
    exerciseDataName: String,
    distanceWalked: String,
    currentTimeDisplay: String,
    onExerciseDetailSelected: (String) -> Unit,
    recordStepsTaken: (Float) -> Unit,
    lifecycleOwner: LifecycleOwner
) {
    val context = LocalContext.current

    DisposableEffect(lifecycleOwner) {
        // The safe cast yields null instead of throwing, and every later use goes through ?., so
        // the screen still renders on a device without a sensor service.
        val sensorManager: SensorManager? = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        // getDefaultSensor returns null when the device has no step counter.
        val sensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val stepSensorEventListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // A step counter's values[0] is the total step count since the device last
                // rebooted, not steps in this test, so steps walked are the difference from an
                // earlier reading: for example, 10234 at the start and 10500 later mean 266 steps.
                recordStepsTaken(event.values[0])
            }

            // Accuracy changes are ignored; only the count is used.
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }
        }
        sensorManager?.registerListener(stepSensorEventListener, sensor, SensorManager.SENSOR_DELAY_UI)
        // Unregistering here stops callbacks once the screen leaves composition. If lifecycleOwner
        // changes, the effect disposes this listener and registers a new one.
        onDispose {
            sensorManager?.unregisterListener(stepSensorEventListener)
        }
    }
    Column (
        modifier = Modifier
            .fillMaxWidth()
    ){
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            // This button is invisible and its click does nothing. It mirrors the trailing button
            // so the title stays centred in the row.
            IconButton(
                onClick = {},
                modifier = Modifier.align(Alignment.CenterVertically).alpha(0f)
            ) {}
            Text(text = exerciseDisplayName,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Light)
            )
            // The callback receives exerciseDataName, not the displayed name.
            IconButton(
                onClick = { onExerciseDetailSelected(exerciseDataName) },
                modifier = Modifier.align(Alignment.CenterVertically)
            ) {
            }
        }

        Spacer(Modifier.height(16.dp))

        Text(
            text = currentTimeDisplay,
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            style = TextStyle(
                color = fitnessDarkBlue,
                textAlign = TextAlign.Center,
                fontSize = 100.sp
            ))

        Spacer(Modifier.height(16.dp))

        // Distance walked
        Text(
            text = "$distanceWalked m",
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .align(Alignment.CenterHorizontally),
            style = TextStyle(
                color = fitnessDarkGray,
                textAlign = TextAlign.Center,
                fontSize = 20.sp
            ))
    }
}
