/*
 * Formats a typed distance and stores it in the view model's aerobic UI state, moving the cursor
 * only when formatting changed the length.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.update

import com.gartenia.datalayer.utils.TextUtil

fun parseAndUpdateWorkingDistance(textFieldValue: TextFieldValue, model: PastExerciseAerobicViewModel) {
    val formattedValue = TextUtil.formatNumberInputWithOnlySingleDecimal(textFieldValue.text)
    // move the cursor to the end when formatting changed the text length
    val selection = if (textFieldValue.text.length != formattedValue.length) {
        // The value lastIndex + 1 equals the formatted length, so the cursor collapses just past
        // the last character; for an empty result this is 0.
        TextRange(formattedValue.lastIndex + 1)
    } else {
        textFieldValue.selection
    }
    // Only text and selection are replaced, so the stored field value keeps its other properties
    // instead of taking those of the incoming textFieldValue.
    model._uiStatePastExerciseAerobic.update { it.copy(distanceTextFieldValue = model._uiStatePastExerciseAerobic.value.distanceTextFieldValue.copy(text = formattedValue, selection = selection)) }
}
