/*
 * Reformats the text of the reps field without touching reps or changesMade, and keeps the user's
 * cursor unless formatting changed the text length.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.resistance

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.gartenia.datalayer.utils.TextUtil
import kotlinx.coroutines.flow.update

internal suspend fun PastExerciseResistanceViewModel.parseAndUpdateWorkingReps(textFieldValue: TextFieldValue) {
    val formatted = TextUtil.formatNumberInputWithoutNewSymbols(textFieldValue.text)
    _uiStateAddExerciseResistance.update {
        it.copy(
            repsTextFieldValue = _uiStateAddExerciseResistance.value.repsTextFieldValue.copy(
                text = formatted,
                // Move the cursor to the end only when formatting changed the text
                selection = if (textFieldValue.text.length != formatted.length) {
                    // For example, input of length 3 that formats to length 2 gives TextRange(2),
                    // the end of the new text.
                    TextRange(formatted.lastIndex + 1)
                } else {
                    // When the length is unchanged, the user's own selection is kept, so an edit
                    // in the middle of the number leaves the cursor where it was.
                    textFieldValue.selection
                }
            )
        )
    }
}
