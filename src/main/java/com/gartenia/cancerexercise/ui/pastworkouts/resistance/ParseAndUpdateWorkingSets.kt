package com.gartenia.cancerexercise.ui.pastworkouts.resistance

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.gartenia.datalayer.utils.TextUtil
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Reformats the sets text, keeping the user's cursor unless formatting changed the text length.
 */
internal fun PastExerciseResistanceViewModel.parseAndUpdateWorkingSets(textFieldValue: TextFieldValue) {
        viewModelScope.launch {
            val input = textFieldValue.text
            val output = TextUtil.formatNumberInputWithoutNewSymbols(input)

            // If a 3-character input becomes 2 characters, the selection becomes TextRange(2),
            // just past the last character.
            _uiStateAddExerciseResistance.update {
                it.copy(
                    setsTextFieldValue =
                    _uiStateAddExerciseResistance.value.setsTextFieldValue.copy(
                        text = output,
                        selection =
                        // need to do this check to make sure we don't overrun the index
                        if (input.length != output.length) {
                            // if the output string is not the same length as the input, this means that there was bad input
                            // in this case, put the cursor at the end of the output string
                            TextRange(output.lastIndex + 1)
                        } else {
                            // Equal lengths mean the original selection still fits inside the
                            // output.
                            textFieldValue.selection
                        }
                    )
                )
            }
        }
    }
