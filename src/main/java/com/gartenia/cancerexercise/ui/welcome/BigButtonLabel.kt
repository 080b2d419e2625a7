/*
 * Shows the centered label for the large "ready" button, read from a string resource in a fixed
 * 16sp default-font style.
 */
package com.gartenia.cancerexercise.ui.welcome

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

/**
 * The RowScope receiver limits callers to row-scoped lambdas such as a Material Button's content.
 */
@Composable
fun RowScope.BigButtonLabel() {
    // Line height equals font size, leaving no extra leading between lines.
    Text(
        text = stringResource(R.string.im_ready_button_text),
        style = TextStyle(
            fontFamily = FontFamily.Default,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            letterSpacing = 0.03.sp,
            lineHeight = 16.sp
        ),
        textAlign = TextAlign.Center
    )
}
