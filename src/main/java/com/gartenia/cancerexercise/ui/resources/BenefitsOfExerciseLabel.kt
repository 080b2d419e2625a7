package com.gartenia.cancerexercise.ui.resources

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * A single object whose invoke draws the label inside RowScope content, such as a button's: call
 * it there as Label(this).
 */
internal object BenefitsOfExerciseLabel{
    @Composable operator fun invoke(scope:RowScope){
        // lineHeight equals fontSize at 16.sp, so each line adds no extra leading. The text is
        // fixed here rather than read from string resources.
        Text(text = "Benefits of Exercise",
            style = TextStyle(color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
                letterSpacing = 0.03.sp,
                lineHeight = 16.sp),
            textAlign = TextAlign.Center)
    }
}
