/*
 * Supplies keyboard and color settings for Compose text fields, each built by a composable
 * function when it is called. The three KeyboardOptions builders differ in keyboard type,
 * capitalization and autocorrect, but all of them set the IME action to Done. The two color
 * builders hide the indicator line in the focused, unfocused and disabled states, and differ only
 * in background color.
 */
package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

@Composable
fun NumberKeyboardOptions(): KeyboardOptions {
    // Autocorrect is off, so keyboard suggestions cannot change the typed digits.
    return KeyboardOptions(
        autoCorrect = false,
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
    )
}

@Composable
fun TextKeyboardOptions(): KeyboardOptions {
    return KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        autoCorrect = true,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done,
    )
}

@Composable
fun TitleKeyboardOptions(): KeyboardOptions {
    // Words capitalization capitalizes every word, where TextKeyboardOptions capitalizes only the
    // start of each sentence.
    return KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        autoCorrect = true,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done,
    )
}

@Composable
fun PlainTextFieldColors(): TextFieldColors {
    return TextFieldDefaults.textFieldColors(
        backgroundColor = fitnessWhite,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    )
}

@Composable
fun DropDownTextFieldColors(): TextFieldColors {
    // Uses the grey background so drop-down fields look different from the white plain fields.
    return TextFieldDefaults.textFieldColors(
        backgroundColor = fitnessGrey,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    )
}
