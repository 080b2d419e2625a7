package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.gartenia.cancerexercise.R

/****** MODALS ******/

@Composable
fun ExerciseCongratsModal(
    showDialog: Boolean,
    takeMeToMyPlanClicked: () -> Unit,
    dismissDialog: () -> Unit
) {
    if (showDialog) {
        // Tapping outside or pressing back only calls dismissDialog; the caller must set
        // showDialog to false to close it.
        Dialog( onDismissRequest = dismissDialog ) {
            Surface(
                modifier = Modifier.padding(20.dp),
                shape = RoundedCornerShape(8.dp),
                color = fitnessBlue
            ) {
                ExerciseCongratsModalContent(takeMeToMyPlanClicked)
            }
        }
    }
}

/****** BOTTOM BAR *******/

@Composable
fun WorkoutCreationBottomBar(
    shouldShowBackBtn: Boolean = false,
    shouldShowForwardBtn: Boolean = true,
    isForwardBtnEnabled: Boolean = true,
    backBtnLabel: String? = null,
    forwardBtnLabel: String? = null,
    backBtnClicked: (() -> Unit)? = {},
    forwardBtnClicked: (() -> Unit)? = {}
) {
    // Children are top-aligned, so a bar taller than 85dp keeps both buttons 20dp from its top.
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 85.dp)
            .fillMaxWidth()
            .background(fitnessBlue),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (shouldShowBackBtn) {
            // The back button is always enabled; a null callback makes the tap do nothing.
            TextButton( onClick = { backBtnClicked?.invoke() },
                modifier = Modifier.padding(start = 16.dp, top = 20.dp),
                enabled = true,
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = fitnessWhite,
                    disabledContentColor = fitnessDarkGray
                )) {
                // A null label falls back to the string resource; either one is uppercased using
                // the current locale.
                val labelText = backBtnLabel?.toUpperCase(Locale.current)
                    ?: stringResource(R.string.cancel_string).toUpperCase(Locale.current)
                Text(labelText, style = TextStyle(
                    color = fitnessWhite, fontSize = 16.sp, fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default
                ))
            }
        }

        // The weighted spacer takes the leftover width, so the forward button stays at the right
        // edge even when the back button is hidden.
        Spacer(Modifier.weight(1f))

        if (shouldShowForwardBtn) {
            // A null forwardBtnClicked makes the tap do nothing, even when enabled.
            TextButton(onClick = { forwardBtnClicked?.invoke() }, enabled = isForwardBtnEnabled,
                modifier = Modifier.padding(start = 0.dp, top = 20.dp, end = 16.dp, bottom = 0.dp),
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = fitnessWhite,
                    disabledContentColor = fitnessWhite
                )) {
                val labelText = forwardBtnLabel?.toUpperCase(Locale.current)
                    ?: stringResource(R.string.continue_string).toUpperCase(Locale.current)
                // The label's own color shows the disabled state, because disabledContentColor is
                // white and this explicit text color overrides the button's content color anyway.
                val textColor = if (isForwardBtnEnabled) fitnessWhite else fitnessDarkGray
                Text(labelText, style = TextStyle(
                    color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default
                ))
            }
        }
    }
}
