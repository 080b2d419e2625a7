/*
 * Filters the distance field while typing to a number with at most one decimal and updates only
 * the field's text and selection; the stored distance is not changed here.
 */
package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.gartenia.datalayer.utils.TextUtil
import kotlinx.coroutines.flow.update

internal suspend fun AddExerciseAerobicViewModel.applyWorkingDistanceInput(
    textFieldValue: TextFieldValue,
) {
    val processedInput =
        TextUtil.formatNumberInputWithOnlySingleDecimal(textFieldValue.text)
    _uiStateAddExerciseAerobic.update {
        it.copy(
            distanceTextFieldValue = _uiStateAddExerciseAerobic.value.distanceTextFieldValue
                .copy(
                    processedInput,
                    selection = if (textFieldValue.text.length != processedInput.length) {
                        TextRange(processedInput.lastIndex + 1)
                    } else {
                        textFieldValue.selection
                    }
                )
        )
    }
}
