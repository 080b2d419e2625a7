package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.ExerciseSelectionNotesInputView
import com.gartenia.cancerexercise.ui.theme.WorkoutCreationBottomBar
import com.gartenia.datalayer.enums.DistanceType

@Preview(showBackground = true)
@Composable
fun PreviewDurationContent() {
    // Every callback is a no-op, so the preview shows one fixed state. The keyboard controller can
    // be null outside a running window.
    DurationContent(
        LocalFocusManager.current,
        false,
        TextFieldValue("00:00:00"),
        {},
        { _ -> },
        { _ -> },
        { _ -> },
        2.4,
        {},
        {},
        LocalSoftwareKeyboardController.current
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewDistanceContent() {
    // The field text "2.0" matches the numeric 2.0, so the text and the value agree in the
    // preview.
    DistanceContent(
        LocalFocusManager.current,
        false,
        TextFieldValue("2.0"),
        {},
        { _ -> },
        { _ -> },
        { _ -> },
        2.0,
        DistanceType.Miles,
        {},
        {},
        LocalSoftwareKeyboardController.current
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewNotesContent() {
    ExerciseSelectionNotesInputView(
        focusManager = LocalFocusManager.current,
        notesCreated = "",
        notesChange = {},
        currentKeyboard = LocalSoftwareKeyboardController.current
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewSaveBarContent() {
    // Both flags are true, so the bar is previewed with adding allowed and save checked.
    WorkoutCreationBottomBar(
        canAdd = true,
        saveChecked = true,
        cancelText = stringResource(id = R.string.workout_add_cancel),
        addText = stringResource(id = R.string.add_to_workout),
        onCancel = {},
        onAdd = {}
    )
}
