package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.gartenia.datalayer.utils.DateUtil

import kotlinx.coroutines.flow.update

/**
 * Extension function to parse the duration text field and update the duration
 * in the uiState of the PastExerciseAerobicViewModel.
 */
internal suspend fun PastExerciseAerobicViewModel.parseAndUpdateDuration(textFieldValue: TextFieldValue) {
    // Format the input for display as a time
    val formattedText = DateUtil.formatInputForDisplayTime(
        input = textFieldValue.text
    )

    // Convert formatted text to double
    val durationValueDouble = DateUtil.getHoursMinutesSecondsAsDouble(formattedText)

    // duration is derived from formattedText, so it always matches what the field displays.
    _uiStatePastExerciseAerobic.update {
        it.copy(
            duration = durationValueDouble,
            durationTextFieldValue = _uiStatePastExerciseAerobic.value.durationTextFieldValue
                .copy(
                    text = formattedText,
                    selection = TextRange(formattedText.lastIndex + 1)
                ),
            changesMade = if (_uiStatePastExerciseAerobic.value.changesMade) {
                // Once changesMade is true it stays true for later edits.
                _uiStatePastExerciseAerobic.value.changesMade
            } else {
                // Compares the raw input, not formattedText, with the shown text. Input that
                // differs from the display sets changesMade even if it formats back to the same
                // text.
                textFieldValue.text != _uiStatePastExerciseAerobic.value.durationTextFieldValue.text
            }
        )
    }
}
