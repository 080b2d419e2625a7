/*
 * Draws the distance entry field for a past aerobic workout. The class holds the field's current
 * value, editing flag, focus and keyboard handles and update callbacks. When invoked as a
 * composable, it places a DistanceInnerTextField inside Material's TextFieldDecorationBox. Every
 * constructor value except the interaction source goes unchanged to that inner field, while the
 * decoration box itself receives only the text, editing flag and interaction source.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.gartenia.cancerexercise.ui.theme.PlainTextFieldColors

/**
 * None of the callbacks run here. They are passed straight to DistanceInnerTextField, so when they
 * fire depends on that composable.
 */
class DistanceTextFieldDecorationBox(
    private val distanceTextFieldValue: TextFieldValue,
    private val isEditing: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val focusManager: FocusManager,
    private val updateDistanceFocused: (Boolean) -> Unit,
    private val updateWorkingDistance: (TextFieldValue) -> Unit,
    private val moveDistanceCursorToEnd: (TextFieldValue) -> Unit,
    private val updateDistance: (TextFieldValue) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val distanceTextStyle: TextStyle
) {

    // The supplied inner text field is not used; DistanceInnerTextField is drawn in its place.
    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit
    ) {

        // Enabled follows isEditing, so the box takes its disabled styling whenever editing is
        // off. Zero content padding and single-line mode keep it from adding space around the
        // inner field. isError is fixed at false, so error colors never show.
        TextFieldDefaults.TextFieldDecorationBox(
            value = distanceTextFieldValue.text,
            innerTextField = {
                DistanceInnerTextField(
                    focusManager = focusManager,
                    isEditing = isEditing,
                    distanceTextFieldValue = distanceTextFieldValue,
                    updateDistanceFocused = updateDistanceFocused,
                    updateWorkingDistance = updateWorkingDistance,
                    moveDistanceCursorToEnd = moveDistanceCursorToEnd,
                    updateDistance = updateDistance,
                    keyboardController = keyboardController,
                    distanceTextStyle = distanceTextStyle
                )
            },
            enabled = isEditing,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = false,
            colors = PlainTextFieldColors(),
            contentPadding = PaddingValues(0.dp)
        )

    }

}
