package com.gartenia.cancerexercise.ui.add.exercise.resistance

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.NumberKeyboardOptions
import com.gartenia.cancerexercise.ui.theme.PlainTextFieldColors
import com.gartenia.cancerexercise.ui.theme.fitnessBlack
import com.gartenia.cancerexercise.ui.theme.fitnessGrey

/**
 * Every focus change of the sets field is reported to the caller through updateSetsFocused.
 */
@Composable
fun SetsTextField(
    focusManager: FocusManager,
    sets: Int?,
    isActive: Boolean,
    updateSetsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedSets: (String) -> Unit,
    softwareKeyboardController: SoftwareKeyboardController?
) {
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        // A null count shows as "0", grey only while the field is inactive, so it reads as a
        // placeholder rather than a typed value. Edits longer than four characters are dropped and
        // the previous value stays; anything shorter, including an empty string, goes to the parse
        // callback unchanged.
        TextField(
            value = sets?.toString() ?: "0",
            onValueChange = { typedNumber ->
                // At most four digits are accepted
                if (typedNumber.length <= 4) parseAndUpdateTypedSets.invoke(typedNumber)
            },
            modifier = Modifier
                .defaultMinSize(minHeight = 86.dp)
                .onFocusChanged { focusState ->
                    updateSetsFocused.invoke(focusState.isFocused)
                    // Done clears focus with force, which reaches this branch and hides the
                    // keyboard; losing focus any other way hides it too.
                    if (!focusState.isFocused)
                        softwareKeyboardController?.hide()
                },
            keyboardOptions = NumberKeyboardOptions(),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(force = true) }),
            colors = PlainTextFieldColors(),
            textStyle = TextStyle(
                color = if(!isActive && sets == null) fitnessGrey else fitnessBlack,
                fontSize = 50.sp,
                fontWeight = FontWeight.W300,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Reps input with the same length, colour and keyboard rules as the sets field, but not wrapped in
 * a Row.
 */
@Composable
fun RepsTextField(
    focusManager: FocusManager,
    reps: Int?,
    isActive: Boolean,
    updateRepsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedReps: (String) -> Unit,
    softwareKeyboardController: SoftwareKeyboardController?
) {
    // Null reps show as "0", grey only while inactive.
    TextField(
        value = reps?.toString() ?: "0",
        onValueChange = { typedNumber ->
            // At most four digits are accepted
            if (typedNumber.length <= 4) parseAndUpdateTypedReps.invoke(typedNumber)
        },
        modifier = Modifier
            .defaultMinSize(minHeight = 86.dp)
            .onFocusChanged { focusState ->
                updateRepsFocused.invoke(focusState.isFocused)
                // As in the sets field, clearing focus, including through Done, hides the keyboard
                // here.
                if (!focusState.isFocused)
                    softwareKeyboardController?.hide()
            },
        keyboardOptions = NumberKeyboardOptions(),
        keyboardActions =
        KeyboardActions(onDone = { focusManager.clearFocus(force = true) }),
        colors = PlainTextFieldColors(),
        textStyle = TextStyle(
            color = if(!isActive && reps == null) fitnessGrey else fitnessBlack,
            fontSize = 50.sp,
            fontWeight = FontWeight.W300,
            textAlign = TextAlign.Center
        )
    )
}


@Composable
fun AddExerciseResistanceLoadingContent() {
    LoadingContent()
}

@Preview
@Composable
fun PreviewHeader() {
    HeaderContent(onClick = {})
}
