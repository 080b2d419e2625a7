/*
 * Draws the shared vitals header from two string resources in a Compose column, and previews it
 * inside the app theme. The column is start-aligned, so each Text centres itself through its own
 * align modifier; nothing else in the column depends on that choice.
 */
package com.gartenia.cancerexercise.ui.vitals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.fitnessBlack

/**
 * Header for the vitals screens: a title, a 4 dp gap, then centred body text, both in
 * fitnessBlack.
 */
@Composable
fun VitalsHeaderView() {

    // Top arrangement stacks children from the top, and Start alignment is only the default that
    // each child below overrides.
    Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Text(
            text = stringResource(id = R.string.vitals_sub_title),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = fitnessBlack,
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default
            )
        )

        Spacer(modifier = Modifier.height(4.dp))

        // Padding comes after align, so the 24 dp inset on each side narrows the text box and the
        // centred lines wrap inside that narrower width.
        Text(
            text = stringResource(id = R.string.vitals_content),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 24.dp, end = 24.dp),
            color = fitnessBlack,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily.Default
            )
        )

    }

}

@Preview(showBackground = true)
@Composable
private fun VitalsHeaderViewPreview() {
    // Wrapped in the app theme so the preview renders the header the way a screen inside that
    // theme would.
    CancerExerciseTheme {
        VitalsHeaderView()
    }
}
