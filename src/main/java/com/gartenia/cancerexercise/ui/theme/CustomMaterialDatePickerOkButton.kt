/*
 * Renders the localized ok string in the same style as CustomMaterialDatePickerCancelButton:
 * default font, weight 500, 12sp, in fitnessBlue.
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

object CustomMaterialDatePickerOkButton {
    @Composable
    operator fun RowScope.invoke() {
        // The style is built inline here and in the cancel label, so keeping the two labels
        // matching means editing both files.
        Text(
            stringResource(R.string.ok),
            style = TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.W500,
                fontSize = 12.sp
            ),
            color = fitnessBlue
        )
    }
}
