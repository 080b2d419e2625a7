/*
 * Cleans the text typed into the reps field, stores it with the cursor at the end, and keeps the
 * parsed number in reps.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.resistance

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.gartenia.datalayer.utils.TextUtil
import kotlinx.coroutines.flow.update

internal suspend fun PastExerciseResistanceViewModel.parseAndUpdateReps(textFieldValue: TextFieldValue) {
    val formatted = TextUtil.formatNumberInputWithoutNewSymbols(textFieldValue.text)
    // Text that is not a whole number, such as an empty field, is stored as 0 reps.
    val newReps = formatted.toIntOrNull() ?: 0
    _uiStateAddExerciseResistance.update {
        it.copy(
            repsTextFieldValue = _uiStateAddExerciseResistance.value.repsTextFieldValue.copy(
                text = formatted,
                selection = TextRange(formatted.lastIndex + 1)
            ),
            changesMade = if (_uiStateAddExerciseResistance.value.changesMade) {
                _uiStateAddExerciseResistance.value.changesMade
            } else {
                _uiStateAddExerciseResistance.value.reps == null || newReps != _uiStateAddExerciseResistance.value.reps
            },
            reps = newReps
        )
    }
}
