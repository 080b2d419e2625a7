package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.R

/**
 * Read-only field that shows the chosen value, or placeHolderText when selectionText is null. Null
 * also selects the unselected colours and icon below.
 */
@Composable
fun WorkoutDropDownMainTextView(
    selectionText: String?,
    placeHolderText: String,
    modifier: Modifier = Modifier
) {
    val textStyle = TextStyle(fitnessWhite, 16.sp, textAlign = TextAlign.Start)
    // A null selection gives a white background, grey placeholder and dark arrow. Any selection
    // gives a blue background, white text and light arrow. Transparent indicators hide the
    // underline in every state, including disabled.
    val colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = if (selectionText == null) fitnessWhite else fitnessBlue,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent)
    // Disabled so taps never focus the field or open a keyboard. onValueChange does nothing
    // because the value always comes from selectionText.
    TextField(
        value = selectionText ?: "",
        onValueChange = { },
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 56.dp),
        enabled = false,
        readOnly = true,
        textStyle = textStyle,
        placeholder = {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(text = placeHolderText, style = TextStyle(fitnessGrey, 16.sp, textAlign = TextAlign.Start))
            }
        },
        trailingIcon = {
                       val tint = if (selectionText == null) fitnessGrey else fitnessWhite
                Icon(
                    imageVector = ImageVector.vectorResource(
                        if (selectionText == null) R.drawable.right_dark else R.drawable.right_light
                    ),
                    contentDescription = null,
                    tint = tint
                )
        },
        colors = colors
    )
}

@Composable
fun WorkoutDropDownSelectionTextView(
    text: String,
    modifier: Modifier = Modifier
) {
    val textStyle = DropDownSelectionTextStyle()
    val colors = DropDownTextFieldColors()
    // Non-editable display like the one above, at least 112 by 50 dp.
    TextField(
        value = text,
        onValueChange = { },
        modifier = modifier.defaultMinSize(minWidth = 112.dp, minHeight = 50.dp),
        enabled = false,
        readOnly = true,
        textStyle = textStyle,
        colors = colors
    )
}
