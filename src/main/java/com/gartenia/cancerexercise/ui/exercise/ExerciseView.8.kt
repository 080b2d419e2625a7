package com.gartenia.cancerexercise.ui.exercise

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.ui.theme.fitnessDarkBlue
import com.gartenia.cancerexercise.ui.theme.fitnessDarkGray

// The aerobic exercise content, with its title, description, timer
// and the restart and pause controls.
@Composable
fun AerobicExerciseViewContent(exerciseDisplayName: String,
                               exerciseDataName: String,
                        exerciseDescription: String,
                        currentTimeDisplay: String,
                        isRunning: Boolean,
                        restartExerciseAction: () -> Unit,
                        pauseExerciseAction: () -> Unit,
                        onExerciseDetailSelected: (String) -> Unit) {
    // Children are centered one by one with align(CenterHorizontally), which overrides the Start
    // alignment set here.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Current exercise name
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // invisible icon button to force the exercise name to be centered
            IconButton(
                onClick = {},
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .alpha(0f)) {
                // It uses the same Info icon as the detail button on the right, so both sides have
                // equal width and the name sits centered. alpha(0f) keeps its layout space and
                // taps do nothing.
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = "")

            }
            // The title shows exerciseDisplayName, but the detail button passes exerciseDataName
            // to onExerciseDetailSelected, so the two values may differ.
            Text(
                text = exerciseDisplayName,
                style = TextStyle(
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Normal
                ),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            // exercise detail button
            IconButton(
                onClick = {onExerciseDetailSelected(exerciseDataName)},
                modifier = Modifier.align(Alignment.CenterVertically)) {
                Icon(imageVector = Icons.Default.Info,
                    contentDescription = "More information about the exercise")
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Exercise description
        Text(
            text = exerciseDescription,
            style = TextStyle(color = fitnessDarkGray,
                fontSize = 20.sp,
                textAlign = TextAlign.Center ),
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 0.dp)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Time
        Text(
            text = currentTimeDisplay,
            style = TextStyle(color = fitnessDarkBlue,
                fontSize = 110.sp,
                textAlign = TextAlign.Center ),
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Both button columns are stacked at the same TopStart spot, so restart and pause share
        // one place on screen. Because their visibility flags are opposite, only one is shown once
        // a fade ends, though both render briefly during it.
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart)
        {
            Column {
                // Restart is shown only while the timer is not running.
                AnimatedVisibility(
                    visible = !isRunning,
                    enter = fadeIn(),
                    exit = fadeOut(),
                )
                {
                    TextButton(
                        onClick = restartExerciseAction,
                    )
                    {
                        Icon(
                            imageVector = Icons.Default.PlayArrow,
                            contentDescription = ""
                        )
                        Text(
                            text = "RESTART",
                            style = TextStyle(fontWeight = FontWeight.Bold)
                        )
                    }
                }
            }
            Column {
                // Pause is shown only while running, the exact opposite of the restart button's
                // flag.
                AnimatedVisibility(
                    visible = isRunning,
                    enter = fadeIn(),
                    exit = fadeOut(),

                    )
                {
                    TextButton(
                        onClick = pauseExerciseAction
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = ""
                        )
                        Text(
                            text = "PAUSE",
                            style = TextStyle(fontWeight = FontWeight.Bold)
                        )
                    }
                }
            }

        }
    }
}
