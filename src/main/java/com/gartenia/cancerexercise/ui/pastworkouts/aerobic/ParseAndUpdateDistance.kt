package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.gartenia.datalayer.utils.DistanceUtil
import com.gartenia.datalayer.utils.TextUtil

import kotlinx.coroutines.flow.update

/**
 * Extension function to parse the distance text field and update the distance
 * in the uiState of the PastExerciseAerobicViewModel.
 */
internal suspend fun PastExerciseAerobicViewModel.parseAndUpdateDistance(textFieldValue: TextFieldValue) {
    // Filter the input down to a number with at most a single decimal point
    val filteredString = TextUtil.formatNumberInputWithOnlySingleDecimal(
        input = textFieldValue.text
    )

    // Convert formatted text to double - null if it can't be parsed
    val convertedDistance = filteredString.toDoubleOrNull()

    // Formatted distance for storage
    val storageFormattedDistance = DistanceUtil.formatSaveDistanceForLocale(
        displayDistance = convertedDistance
    )
    // Fall back to the current distance, then to 0.0
    val distanceValueDouble = storageFormattedDistance ?: _uiStatePastExerciseAerobic.value.distance ?: 0.0

    // The field always shows filteredString, even when it yields no storage value. In that case
    // distance keeps its previous value, or 0.0.
    _uiStatePastExerciseAerobic.update {
        it.copy(
            distance = distanceValueDouble,
            distanceTextFieldValue = _uiStatePastExerciseAerobic.value.distanceTextFieldValue.copy(
                text = filteredString,
                selection = TextRange(filteredString.lastIndex + 1)
            ),
            changesMade = if (_uiStatePastExerciseAerobic.value.changesMade) {
                // Once changesMade is true it stays true for later edits.
                _uiStatePastExerciseAerobic.value.changesMade
            } else {
                // Compares the filtered text, not the raw input, so characters the filter strips
                // do not count as a change.
                filteredString != _uiStatePastExerciseAerobic.value.distanceTextFieldValue.text
            }
        )
    }
}
