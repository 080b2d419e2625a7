/*
 * Handles the duration field while typing and changes only its text and selection, never the
 * numeric duration. The input is filtered by DateUtil; an empty result clears the field. A result
 * shorter than the text currently shown is treated as a deletion and reformatted with colons,
 * possibly dropping a trailing colon. Any other result is reformatted with the cursor at the end.
 */
package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.substring
import com.gartenia.datalayer.utils.DateUtil
import kotlinx.coroutines.flow.update

internal suspend fun AddExerciseAerobicViewModel.applyWorkingDurationInput(
    textFieldValue: TextFieldValue,
) {

    val validatedInput = DateUtil.formatNumberLastInputWithOnlyColons(
        input = textFieldValue.text
    )

    if (validatedInput.isNotEmpty()) {

        // Comparing against the text currently in state, not the incoming value, is what detects
        // that characters were removed.
        if ((validatedInput.length <
                    _uiStateAddExerciseAerobic.value.durationTextFieldValue.text.length)
        ) {
            val withColonsInserted = DateUtil.formatInputForCreatingDisplayTime(
                input = validatedInput
            )

            // Drops the last character only when the user's selection covers exactly one character
            // of the reformatted text, that character is a colon, and the text has length 3 or 6,
            // e.g. "12:" or "12:34:".
            val withoutRedundantTrailingColon =  if (
                withColonsInserted
                    .substring(textFieldValue.selection) == ":" &&
                (withColonsInserted.length == 3 || withColonsInserted.length == 6)
            ) {
                withColonsInserted.dropLast(1)
            } else withColonsInserted

            _uiStateAddExerciseAerobic.update {
                it.copy(
                    durationTextFieldValue = _uiStateAddExerciseAerobic.value
                        .durationTextFieldValue.copy(
                            text = withoutRedundantTrailingColon,
                            selection = TextRange(
                                if (withoutRedundantTrailingColon.length <= validatedInput.length &&
                                    withoutRedundantTrailingColon.last() != ':'
                                ){
                                    withoutRedundantTrailingColon.lastIndex + 1
                                } else {
                                    withoutRedundantTrailingColon.lastIndex
                                }
                            )
                        )
                )
            }
        } else {
            // Same or longer input than shown: reformat and place the cursor after the last
            // character.
            val formattedInputForDisplay = DateUtil.formatInputForCreatingDisplayTime(validatedInput)
            _uiStateAddExerciseAerobic.update {
                it.copy(
                    durationTextFieldValue = _uiStateAddExerciseAerobic.value.durationTextFieldValue
                        .copy(
                            text = formattedInputForDisplay,
                            selection = TextRange(
                                formattedInputForDisplay.lastIndex +
                                        if (formattedInputForDisplay.isEmpty()) 0 else 1
                            )
                        )
                )
            }
        }

    } else {
        // Empty filtered input leaves an empty field with the cursor at 0.
        _uiStateAddExerciseAerobic.update {
            it.copy(
                durationTextFieldValue = _uiStateAddExerciseAerobic.value.durationTextFieldValue
                       .copy(
                           text = validatedInput,
                           selection = TextRange(0)
                       )
            )
        }
    }
}
