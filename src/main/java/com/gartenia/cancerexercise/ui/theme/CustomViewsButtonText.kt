/*
 * Renders the localized exercise_on_own_modal_button_text label, centred, at 16sp and normal
 * weight in fitnessBlack, inside row content such as a button's.
 */
package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.R

object CustomViewsButtonText {
    @Composable
    operator fun RowScope.invoke() {
        // This uses the Material 2 Text, unlike the date picker labels, which use Material 3;
        // textAlign centres lines within the Text's own width, so it shows when the label wraps.
        Text(
            text = stringResource(R.string.exercise_on_own_modal_button_text), color = fitnessBlack,
            style = TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}
