package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.R

/**
 * Weight 300 is the Light weight, shared by all three headers.
 */
@Composable
fun ExerciseValueHeaderText(text: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The child's align overrides the Column's Start alignment, so the text is centred across
        // the full width. TextAlign.Center also centres each wrapped line.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = text,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 23.sp,
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight(300)
            ),
        )
    }
}

@Composable
fun ExerciseValueSubHeaderText() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The subtitle always comes from a string resource, so it follows the device locale and
        // takes no text argument.
        val str = stringResource(id = R.string.workout_input_subtitle)

        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = str,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessDarkBlue,
                fontSize = 14.sp,
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight(300)
            ),
        )
    }
}

@Composable
fun ExerciseValueSubText(text: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(top = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // With no width from the caller, this Column wraps its content, so centring only applies
        // within the width the caller's modifier gives.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = text,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 16.sp,
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight(300)
            ),
        )
    }
}
