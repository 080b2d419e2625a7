package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue

// Builds the add-exercise aerobic screen and chooses between the loading and success content.
@Composable
fun CompleteAddExerciseAerobicContent(
    focusManager: FocusManager,
    uiState: AddExerciseAerobicUIState,
    setExerciseName: (Int) -> Unit,
    updateDurationFocused: (Boolean) -> Unit,
    updateWorkingDuration: (TextFieldValue) -> Unit,
    moveDurationCursorToEnd: (TextFieldValue) -> Unit,
    updateDuration: (TextFieldValue) -> Unit,
    incrementDuration: () -> Unit,
    decrementDuration: () -> Unit,
    updateDistanceFocused: (Boolean) -> Unit,
    updateWorkingDistance: (TextFieldValue) -> Unit,
    moveDistanceCursorToEnd: (TextFieldValue) -> Unit,
    updateDistance: (TextFieldValue) -> Unit,
    incrementDistance: () -> Unit,
    decrementDistance: () -> Unit,
    saveNotes: (String) -> Unit,
    resetExerciseSavedError: () -> Unit,
    resetExerciseLoadingError: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit,
    navToAddYourOwn: () -> Unit,
    navToExercisesList: () -> Unit,
    cancel: () -> Unit
) {
    // Both branches sit on the theme's background colour, so switching between them keeps the same
    // backdrop.
    Surface(
        color = MaterialTheme.colors.background
    ) {
        // While loading, none of the callbacks can fire, because only the loading content is
        // composed and it takes no input handlers.
        if (uiState.isLoading) {
            AddExerciseAerobicLoadingContent()
        } else {
            // State fields and callbacks are passed through one to one. Duration and distance each
            // carry a committed value, an editable text field value and a focus flag, so the
            // success content can hold in-progress text apart from the saved number. The saved and
            // loading error flags are only handed over here, so a loading error cannot show while
            // isLoading is still true.
            AddExerciseAerobicSuccessContent(
                focusManager = focusManager,
                exerciseName = uiState.exerciseName,
                notes = uiState.notes,
                duration = uiState.duration,
                distance = uiState.distance,
                distanceType = uiState.distanceType,
                savedExerciseNames = uiState.savedUserExerciseNamesUnique,
                setExerciseName = setExerciseName,
                durationFocused = uiState.durationFocused,
                durationTargetValue = uiState.durationTextFieldValue,
                updateDurationFocused = updateDurationFocused,
                updateWorkingDuration = updateWorkingDuration,
                moveDurationCursorToEnd = moveDurationCursorToEnd,
                updateDuration = updateDuration,
                incrementDuration = incrementDuration,
                decrementDuration = decrementDuration,
                distanceFocused = uiState.distanceFocused,
                distanceTargetValue = uiState.distanceTextFieldValue,
                updateDistanceFocused = updateDistanceFocused,
                updateWorkingDistance = updateWorkingDistance,
                moveDistanceCursorToEnd = moveDistanceCursorToEnd,
                updateDistance = updateDistance,
                incrementDistance = incrementDistance,
                decrementDistance = decrementDistance,
                saveNotes = saveNotes,
                exerciseCanceled = uiState.exerciseCanceled,
                exerciseSavedError = uiState.exerciseSavedError,
                loadingError = uiState.loadingError,
                resetExerciseSavedError = resetExerciseSavedError,
                resetExerciseLoadingError = resetExerciseLoadingError,
                setExerciseCanceled = setExerciseCanceled,
                navToAddYourOwn = navToAddYourOwn,
                navToExercisesList = navToExercisesList,
                cancel = cancel
            )
        }
    }
}
