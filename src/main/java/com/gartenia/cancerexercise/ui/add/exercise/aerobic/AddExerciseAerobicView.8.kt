package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.NoPaddingTextField
import com.gartenia.cancerexercise.ui.theme.NumberKeyboardOptions
import com.gartenia.cancerexercise.ui.theme.PlainTextFieldColors
import com.gartenia.cancerexercise.ui.theme.fitnessBlack
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import kotlinx.collections.immutable.persistentListOf

@Composable
fun DistanceTextField(
    focusManager: FocusManager,
    isActive: Boolean,
    distanceTextFieldValue: TextFieldValue,
    updateDistanceFocused: (Boolean) -> Unit,
    updateWorkingDistance: (TextFieldValue) -> Unit,
    moveDistanceCursorToEnd: (TextFieldValue) -> Unit,
    updateDistance: (TextFieldValue) -> Unit,
    distance: Double?,
    keyboardController: SoftwareKeyboardController?
) {
    // The same source is passed to the decoration box so its focus and press styling follows this
    // field.
    val interactionSource = remember { MutableInteractionSource() }

    // The value is a remember key so Done commits the text currently shown, not the text from an
    // earlier composition.
    val onDone = remember(focusManager, distanceTextFieldValue, updateDistance) {
        {
            updateDistance(distanceTextFieldValue)
            // Forcing focus off also fires the focus handler below, which commits the same value
            // again and hides the keyboard.
            focusManager.clearFocus(true)
        }
    }
    val keyboardActions = KeyboardActions(
        onDone = { onDone.invoke() }
    )

    val keyboardOptions = NumberKeyboardOptions()


    BasicTextField(
        value = distanceTextFieldValue,
        onValueChange = remember(updateWorkingDistance) {
            {
                // Edits that would make the text longer than 8 characters are dropped whole, so a
                // longer paste leaves the previous value instead of being cut to 8.
                if (it.text.length <= 8) {
                    updateWorkingDistance(it)
                }
            }
        },
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .onFocusChanged(
                remember(
                    updateDistanceFocused,
                    updateDistance,
                    distanceTextFieldValue,
                    keyboardController,
                    moveDistanceCursorToEnd
                ) {
                    {
                        // The focused state is reported before committing, so callers see the
                        // field as unfocused by the time the value is committed.
                        updateDistanceFocused(it.isFocused)
                        if (it.isFocused.not()) {
                            // Leaving the field by any route, not only Done, commits the typed
                            // text and hides the keyboard.
                            updateDistance(distanceTextFieldValue)
                            keyboardController?.hide()
                        } else {
                            // On gaining focus the cursor is placed after the existing text, so
                            // typing appends rather than inserting at the tap point.
                            moveDistanceCursorToEnd(distanceTextFieldValue)
                        }
                    }
                }
            ),
        enabled = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        textStyle = TextStyle(
            color = if (isActive.not() && distance == null) {
                // Grey only while the field is inactive and nothing has been committed yet; any
                // committed value shows in black.
                fitnessGrey
            } else {
                fitnessBlack
            },
            fontSize = 50.sp,
            fontWeight = FontWeight.W300,
            textAlign = TextAlign.Center
        ),
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            // Plain decoration without any inner padding around the entered value
            TextFieldDefaults.TextFieldDecorationBox(
                value = distanceTextFieldValue.text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                colors = PlainTextFieldColors(),
                contentPadding = PaddingValues(0.dp)
            )
        }
    )

}

@Composable
fun DurationTextField(
    focusManager: FocusManager,
    isActive: Boolean,
    value: TextFieldValue,
    updateDurationFocused: (Boolean) -> Unit,
    updateWorkingDuration: (TextFieldValue) -> Unit,
    moveDurationCursorToEnd: (TextFieldValue) -> Unit,
    updateDuration: (TextFieldValue) -> Unit,
    duration: Double?,
    keyboardController: SoftwareKeyboardController?
) {
    val onDone = remember(focusManager, value, updateDuration) {
        {
            updateDuration(value)
            focusManager.clearFocus(true)
        }
    }
    val keyboardActions = KeyboardActions(
        onDone = { onDone.invoke() }
    )

    val keyboardOptions = NumberKeyboardOptions()

    NoPaddingTextField(
        value = value,
        onValueChange = remember(updateWorkingDuration) {
            {
                // Same 8-character limit as the distance field; longer edits are ignored, not
                // truncated.
                if (it.text.length <= 8) {
                    updateWorkingDuration(it)
                }
            }
        },
        modifier = Modifier
            .onFocusChanged(
                remember(
                    updateDurationFocused,
                    updateDuration,
                    value,
                    keyboardController,
                    moveDurationCursorToEnd
                ) {
                    {
                        updateDurationFocused(it.isFocused)
                        if (it.isFocused.not()) {
                            // Losing focus commits the current text, so the value key keeps this
                            // handler from committing stale text.
                            updateDuration(value)
                            keyboardController?.hide()
                        } else {
                            moveDurationCursorToEnd(value)
                        }
                    }
                }
            )
            .width(200.dp),
        enabled = true,
        textStyle = TextStyle(
            color = if (isActive.not() && duration == null) {
                fitnessGrey
            } else {
                fitnessBlack
            },
            fontSize = 50.sp,
            fontWeight = FontWeight.W300,
            textAlign = TextAlign.Center
        ), keyboardOptions = keyboardOptions,
        colors = PlainTextFieldColors(),
        keyboardActions = keyboardActions
    )

}

@Composable
fun AddExerciseAerobicLoadingContent() {
    LoadingContent()
}

@Preview
@Composable
fun PreviewHeader() {
    HeaderContent(onBack = {})
}

@Preview
@Composable
fun PreviewExerciseName() {
    ExerciseNameContent(name = "", onNameChange = {}, suggestions = persistentListOf(), onDone = {})
}
