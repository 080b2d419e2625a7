package com.gartenia.cancerexercise.ui.add.exercise.resistance

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.ExerciseSelectionNotesInputView
import com.gartenia.cancerexercise.ui.theme.WorkoutCreationBottomBar
import kotlinx.collections.immutable.persistentListOf

@Preview(name = "Exercise Name", showBackground = true)
@Composable
fun PreviewExerciseName() {
    // The empty name and empty exercise list render the starting state, before any input.
    ExerciseNameContent(
        exerciseName = "",
        onNameChanged = {},
        exercises = persistentListOf(),
        onInputFocused = {}
    )
}

@Preview(name = "Sets Content", showBackground = true)
@Composable
fun PreviewSetsContent() {
    // The focus manager and keyboard controller are read from the preview host's composition
    // locals, so these previews need no real screen. The keyboard controller can be null there.
    SetsContent(
        focusManager = LocalFocusManager.current,
        sets = 2,
        focused = false,
        onAddClicked = { },
        onMinusClicked = { },
        onInputFocused = { },
        onSetsChanged = { },
        keyboardController = LocalSoftwareKeyboardController.current,
    )
}

@Preview(name = "Reps Content", showBackground = true)
@Composable
fun PreviewRepsContent() {
    RepsContent(
        focusManager = LocalFocusManager.current,
        reps = 2,
        focused = false,
        onAddClicked = { },
        onMinusClicked = { },
        onInputFocused = { },
        onRepsChanged = { },
        keyboardController = LocalSoftwareKeyboardController.current,
    )
}

@Preview(name = "Notes Content", showBackground = true)
@Composable
fun PreviewNotesContent() {
    ExerciseSelectionNotesInputView(
        focusManager = LocalFocusManager.current,
        inputValue = "",
        onInputChanged = { },
        keyboardController = LocalSoftwareKeyboardController.current
    )
}

@Preview(name = "Save bar Content", showBackground = true)
@Composable
fun PreviewSaveBarContent() {
    // The labels are resolved with stringResource during composition, so the preview shows the
    // app's real string resources.
    WorkoutCreationBottomBar(
        exerciseName = true,
        reps = true,
        cancelStringRes = stringResource(id = R.string.workout_add_cancel),
        saveStringRes = stringResource(id = R.string.add_to_workout),
        onCancelClicked = { },
        onSaveClicked = { },
    )
}
