/*
 * Normalises a typed duration through DateUtil and writes it, with a chosen cursor, into the view
 * model's shared aerobic UI state. A result shorter than the stored text is handled as a deletion,
 * a longer or equal one as typing, and an empty one clears the field.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.substring
import kotlinx.coroutines.flow.update

import com.gartenia.datalayer.utils.DateUtil

fun parseAndUpdateWorkingDuration(textFieldValue: TextFieldValue, model: PastExerciseAerobicViewModel) {
    val formattedDuration = DateUtil.formatNumberLastInputWithOnlyColons(textFieldValue.text)
    if (formattedDuration.isNotEmpty()) {
        // The comparison is against the previously stored text, so the UI state must still hold
        // the last shown value when this runs.
        if (formattedDuration.length < model._uiStatePastExerciseAerobic.value.durationTextFieldValue.text.length) {
            // this is delete scenario
            var duration = DateUtil.formatInputForCreatingDisplayTime(formattedDuration)
            // if cursor selection string is ":", drop the last character
            val lastInputText = duration.substring(textFieldValue.selection)
            // The substring spans the incoming selection, so with a collapsed cursor it is empty
            // and nothing is dropped; e.g. "12:" with selection 2..3 yields ":", so "12" is kept.
            if (lastInputText == ":" && (duration.length == 3 || duration.length == 6)) {
                duration = duration.dropLast(1)
            }
            // The cursor goes past the end unless the display text grew beyond formattedDuration
            // or ends with ':', then it sits before the last character.
            model._uiStatePastExerciseAerobic.update { it.copy(durationTextFieldValue = model._uiStatePastExerciseAerobic.value.durationTextFieldValue.copy(text = duration, selection = TextRange(
                if (duration.length <= formattedDuration.length && duration.last() != ':') duration.lastIndex + 1 else duration.lastIndex))) }
        } else {
            val duration = DateUtil.formatInputForCreatingDisplayTime(formattedDuration)
            // While typing, the cursor is placed after the last character of the non-empty display
            // text.
            model._uiStatePastExerciseAerobic.update { it.copy(durationTextFieldValue = model._uiStatePastExerciseAerobic.value.durationTextFieldValue.copy(text = duration, selection = TextRange(if (duration.isNotEmpty()) duration.lastIndex + 1 else duration.lastIndex))) }
        }
    } else {
        // new text field value has an empty text
        model._uiStatePastExerciseAerobic.update { it.copy(durationTextFieldValue = model._uiStatePastExerciseAerobic.value.durationTextFieldValue.copy(text = formattedDuration, selection = TextRange(0))) }
    }
}
