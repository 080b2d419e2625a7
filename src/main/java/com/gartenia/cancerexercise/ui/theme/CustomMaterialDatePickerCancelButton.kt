/*
 * Renders the localized cancel_string label in a fixed style: default font, weight 500, 12sp, in
 * fitnessBlue.
 */
package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.R

object CustomMaterialDatePickerCancelButton {
    @Composable
    operator fun RowScope.invoke() {
        // As a RowScope extension, this can only be invoked inside row content, such as a Material
        // button's content lambda; the body itself never uses the receiver.
        Text(
            stringResource(R.string.cancel_string),
            style = TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.W500,
                fontSize = 12.sp
            ),
            color = fitnessBlue
        )
    }
}
