package com.gartenia.cancerexercise.ui.add.exercise.resistance

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager

/**
 * Stateless screen body. It reads only uiState and reports every user action through the
 * callbacks, so the caller owns state and navigation.
 */
@Composable
fun AddExerciseResistanceContent(
    focusManager: FocusManager,
    uiState: AddExerciseResistanceUIState,
    setExerciseName: (nameIndex: Int) -> Unit,
    incrementSets: () -> Unit,
    decrementSets: () -> Unit,
    updateSetsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedSets: (String) -> Unit,
    incrementReps: () -> Unit,
    decrementReps: () -> Unit,
    updateRepsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedReps: (String) -> Unit,
    saveNotes: (String) -> Unit,
    resetExerciseSavedError: () -> Unit,
    resetExerciseLoadingError: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit,
    navToExercisesList: () -> Unit,
    navToAddYourOwn: () -> Unit,
    cancel: () -> Unit,
) {
    // Paints the theme background behind both branches.
    Surface(color = MaterialTheme.colors.background) {
        // While isLoading is true, nothing else from uiState is shown, including loadingError,
        // exerciseSavedError and exerciseCanceled. Those reach the screen only once loading ends.
        if (uiState.isLoading) {
            AddExerciseResistanceLoadingContent()
        } else {
            // The name list passed here is savedUserExerciseNamesUnique, so the index given to
            // setExerciseName is a position in that list.
            AddExerciseResistanceSuccessContent(
                focusManager = focusManager,
                exerciseName = uiState.exerciseName,
                notes = uiState.notes,
                sets = uiState.sets,
                reps = uiState.reps,
                listOfExerciseNames = uiState.savedUserExerciseNamesUnique,
                setExerciseName = setExerciseName,
                setsFocused = uiState.setsFocused,
                onClickIncrementSets = incrementSets,
                onClickDecrementSets = decrementSets,
                updateSetsFocused = updateSetsFocused,
                parseAndUpdateTypedSets = parseAndUpdateTypedSets,
                repsFocused = uiState.repsFocused,
                onClickIncrementReps = incrementReps,
                onClickDecrementReps = decrementReps,
                updateRepsFocused = updateRepsFocused,
                parseAndUpdateTypedReps = parseAndUpdateTypedReps,
                saveNotes = saveNotes,
                exerciseCanceled = uiState.exerciseCanceled,
                exerciseSavedError = uiState.exerciseSavedError,
                loadingError = uiState.loadingError,
                resetExerciseSavedError = resetExerciseSavedError,
                resetExerciseLoadingError = resetExerciseLoadingError,
                setExerciseCanceled = setExerciseCanceled,
                navToExercisesList = navToExercisesList,
                navToAddYourOwn = navToAddYourOwn,
                cancel = cancel,
            )
        }
    }
}
