/*
 * Commits a distance entry: the typed text is trimmed to a number with at most one decimal,
 * converted through DistanceUtil for saving, then formatted back for display. Both the stored
 * number and the field text are replaced, with the cursor at the end.
 */
package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.gartenia.datalayer.utils.DistanceUtil
import com.gartenia.datalayer.utils.TextUtil
import kotlinx.coroutines.flow.update

internal suspend fun AddExerciseAerobicViewModel.applyDistanceInput(
    textFieldValue: TextFieldValue
) {
    // Null when the trimmed text does not parse as a double.
    val dv = TextUtil.formatNumberInputWithOnlySingleDecimal(textFieldValue.text).toDoubleOrNull()
    // When the conversion yields null, the previously stored distance is kept, or 0.0 if none was
    // stored.
    val enteredDistanceDoubleValue =
        DistanceUtil.formatSaveDistanceForLocale(dv) ?: _uiStateAddExerciseAerobic.value.distance
        ?: 0.0
    val formattedEnteredDistance =
        DistanceUtil.formatDisplayDistanceForLocale(enteredDistanceDoubleValue)
    // The cursor offset lastIndex + 1 equals the text length, e.g. "5.2" puts it at 3.
    _uiStateAddExerciseAerobic.update {
        it.copy(
            distance = enteredDistanceDoubleValue,
            distanceTextFieldValue = _uiStateAddExerciseAerobic.value.distanceTextFieldValue.copy(
                formattedEnteredDistance,
                selection = TextRange(formattedEnteredDistance.lastIndex + 1)
            ),
        )
    }
}
