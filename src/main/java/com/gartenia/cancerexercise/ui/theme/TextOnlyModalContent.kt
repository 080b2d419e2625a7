/*
 * Lays out a modal body with a centred title above a bar of up to two buttons. The single
 * buttonAction callback gets true when the left button is pressed and false for the right one, so
 * one handler can tell them apart. Each button can be hidden through its flag. The class holds no
 * state of its own, so every recomposition draws from the constructor values.
 */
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class TextOnlyModalContent(
    private val title: String,
    private val shouldHaveLeftButton: Boolean,
    private val shouldHaveRightButton: Boolean,
    private val leftButtonText: String,
    private val rightButtonText: String,
    private val buttonAction: (Boolean?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // There is more padding on top (24 dp) than at the bottom (12 dp). The column fills the
        // available width and wraps its height.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 12.dp)
                .fillMaxWidth(1f)
                .wrapContentHeight(align = Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The text fills the full width, so the visible centring comes from TextAlign.Center
            // rather than from the align modifier.
            Text(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight(align = Alignment.CenterVertically)
                    .align(Alignment.CenterHorizontally),
                text = title,
                style = TextStyle(
                    fontSize = 24.sp,
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center,
                    color = fitnessBlack
                )
            )

            // The left button maps to the bar's positive slot and the right button to its negative
            // slot.
            BottomModalButtonBar(
                showPositive = shouldHaveLeftButton,
                showNegative = shouldHaveRightButton,
                positiveText = leftButtonText,
                negativeText = rightButtonText,
                onPositive = {
                    buttonAction(true)
                },
                onNegative = {
                    buttonAction(false)
                }
            )
        }
    }
}
