/*
 * Commits a duration entry: raw text is formatted into display time, and both that text (cursor at
 * end) and its numeric value are stored.
 */
package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.gartenia.datalayer.utils.DateUtil
import kotlinx.coroutines.flow.update

internal suspend fun AddExerciseAerobicViewModel.applyDurationInput(
    textFieldValue: TextFieldValue
) {
    val enteredDuration = DateUtil.formatInputForDisplayTime(textFieldValue.text)
    // The number is derived from the formatted text, not the raw input, so the stored duration and
    // the shown text agree.
    _uiStateAddExerciseAerobic.update {
        it.copy(
            duration = DateUtil.getHoursMinutesSecondsAsDouble(
                enteredDuration
            ),
            durationTextFieldValue = _uiStateAddExerciseAerobic.value.durationTextFieldValue.copy(
                enteredDuration,
                selection = TextRange(enteredDuration.lastIndex + 1)
            ),
        )
    }
}
