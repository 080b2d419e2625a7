package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.DecrementExerciseValueButton
import com.gartenia.cancerexercise.ui.theme.ExerciseValueHeaderText
import com.gartenia.cancerexercise.ui.theme.ExerciseValueSubHeaderText
import com.gartenia.cancerexercise.ui.theme.ExerciseValueSubText
import com.gartenia.cancerexercise.ui.theme.IncrementExerciseValueButton

// Duration input of the aerobic exercise form: decrement / text field / increment, with unit labels below.
@Composable
fun DurationContent(focusManager: FocusManager,
                    durationFocused: Boolean,
                    durationTextFieldValue: TextFieldValue,
                    updateDurationFocused: (Boolean) -> Unit,
                    updateWorkingDuration: (TextFieldValue) -> Unit,
                    moveDurationCursorToEnd: (TextFieldValue) -> Unit,
                    updateDuration: (TextFieldValue) -> Unit,
                    duration: Double?,
                    incrementDuration: () -> Unit,
                    decrementDuration: () -> Unit,
                    keyboardController: SoftwareKeyboardController?) {

    Column(modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Spacer(modifier = Modifier.height(20.dp))
        ExerciseValueHeaderText(text = stringResource(id = R.string.duration))
        ExerciseValueSubHeaderText()
        Row(modifier = Modifier
            .defaultMinSize(minHeight = 86.dp)
            .align(Alignment.CenterHorizontally)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Decrement is disabled while duration is null or not above zero, so an empty field
            // counts as 0 and the value cannot be stepped below zero here.
            DecrementExerciseValueButton(onClick = decrementDuration,
                enabled = (duration?.toDouble() ?: 0.0) > 0,
                modifier = Modifier.weight(weight = 1f))
            // This column has no weight, so the text field is measured first and the two weighted
            // buttons split the remaining width equally.
            Column(modifier = Modifier.align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // The field gets both the text value and the parsed duration; the text is passed
                // to the working, cursor-to-end and final update callbacks.
                DurationTextField(focusManager = focusManager, durationFocused = durationFocused, durationTextFieldValue = durationTextFieldValue,
                    updateDurationFocused = updateDurationFocused, updateWorkingDuration = updateWorkingDuration,
                    moveDurationCursorToEnd = moveDurationCursorToEnd, updateDuration = updateDuration, keyboardController = keyboardController,
                    duration = duration)
            }
            // Increment has no enabled check, so it stays active for any value, including null; no
            // upper limit is applied in this view.
            IncrementExerciseValueButton(onClick = incrementDuration,
                modifier = Modifier.weight(weight = 1f))
        }
        Row(modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = 100.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // The hours, minutes and seconds labels have equal weights, so each gets a third of
            // the width left inside the 100 dp side padding after the 4 dp spacer.
            ExerciseValueSubText(text = stringResource(id = R.string.duration_sub_text_hours),
                modifier = Modifier.weight(weight = 1f))
            ExerciseValueSubText(text = stringResource(id = R.string.duration_sub_text_minutes),
                modifier = Modifier.weight(weight = 1f))
            Spacer(modifier = Modifier.width(4.dp))
            ExerciseValueSubText(text = stringResource(id = R.string.duration_sub_text_seconds),
                modifier = Modifier.weight(weight = 1f))
        }
    }

}
