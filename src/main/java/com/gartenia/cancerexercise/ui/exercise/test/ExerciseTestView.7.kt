package com.gartenia.cancerexercise.ui.exercise.test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.IconButton
import androidx.compose.material.Text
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

// Lays out the thirty-second sit-to-stand test content: the exercise name
// with its buttons, the current time display, and a spacer below them.
@Composable
fun ThirtySecondSitStandTestViewContent(
    exerciseDisplayName: String,
    exerciseDataName: String,
    currentTimeDisplay: String,
    onExerciseDetailSelected: (String) -> Unit
) {
    // The column aligns children to the start, so each child that should be centered sets its own
    // CenterHorizontally; a new child without it sits at the left edge.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        //exercise display name text and buttons
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // invisible button that balances the detail button so the name stays centered
            IconButton(
                onClick = { },
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .alpha(0f)
            ) {
            }
            // The name sits between two equal-width buttons, which keeps it visually centered in
            // the row.
            Text(
                text = exerciseDisplayName,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Light
                )
            )
            // The callback receives exerciseDataName, not the display name, so callers get the
            // data identifier rather than the shown text. This button must keep the same size as
            // the invisible one, or the name shifts off center.
            IconButton(
                onClick = { onExerciseDetailSelected(exerciseDataName) },
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
            ) {
            }
        }
        //this shows the current time display
        Text(
            text = currentTimeDisplay,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = TextStyle(
                color = fitnessDarkBlue,
                fontSize = 100.sp,
                textAlign = TextAlign.Center
            )
        )
        // The 16dp gap separates the timer from whatever the caller places below this content.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
