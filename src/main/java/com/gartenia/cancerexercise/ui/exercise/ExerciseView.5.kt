package com.gartenia.cancerexercise.ui.exercise

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import com.gartenia.cancerexercise.ui.theme.ProgressBarBackground
import com.gartenia.cancerexercise.ui.theme.ProgressBarFill

// This file shows part of the exercise view: the next-exercise button and the
// up-next progress card, both drawn with Compose.

@Composable
fun NextButton(nextAction: () -> Unit) {
    TextButton(
        onClick = nextAction,
        modifier = Modifier.background(fitnessGrey)
            .fillMaxWidth(1.0F)
    ) { }
}

/**
 * percentFilled is a fraction of the card width rather than a percentage, so 0.5 fills half the
 * card.
 */
@Composable
fun ExerciseUpNextView(nextUpText: String, percentFilled: Float,) {
    Surface(
        color = ProgressBarBackground,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Box draws its children in order, so the fill bar goes down first and the text column is
        // drawn over it; swapping them would hide the text behind the bar.
        Box() {
            // Filled part of the progress bar, sized by percentFilled
            Box(
                modifier = Modifier
                    .padding(0.dp)
                    .height(120.dp)
                    .fillMaxWidth(fraction = percentFilled)
                    .background(ProgressBarFill),
            ) { }
            // Centred in the Box, so the text stays in place however far the bar has filled.
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // This align overrides the Column's Start alignment for the text.
                Text(
                    text = nextUpText,
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.CenterHorizontally),
                    style = TextStyle(
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp
                    )
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
