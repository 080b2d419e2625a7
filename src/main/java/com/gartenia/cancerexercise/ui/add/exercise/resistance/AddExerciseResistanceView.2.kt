package com.gartenia.cancerexercise.ui.add.exercise.resistance

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.WorkoutCreationBottomBar

private fun saveSelectedExerciseName(
    addExerciseResistanceViewModel: AddExerciseResistanceViewModel,
    uiState: AddExerciseResistanceUIState,
    selectedIndex: Int
) {
    // selectedIndex must be a valid index into savedUserExerciseNamesUnique, or the lookup throws
    // IndexOutOfBoundsException.
    addExerciseResistanceViewModel.saveSelectedName(uiState.savedUserExerciseNamesUnique[selectedIndex])
}


/**
 * Holds no state of its own; every change goes back through these callbacks, and uiState drives
 * the whole screen.
 */
@Composable fun AddExerciseResistanceViewWithScaffold(
    focusManager: FocusManager,
    uiState: AddExerciseResistanceUIState,
    setExerciseName: (Int) -> Unit,
    incrementSets: () -> Unit,
    decrementSets: () -> Unit,
    updateSetsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedSets: (String) -> Unit,
    incrementReps: () -> Unit,
    decrementReps: () -> Unit,
    updateRepsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedReps: (String) -> Unit,
    saveNotes: (String) -> Unit,
    saveExercise: () -> Unit,
    navToExercisesList: () -> Unit,
    resetExerciseSavedError: () -> Unit,
    resetExerciseLoadingError: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit,
    navToAddYourOwn: () -> Unit,
    cancel: () -> Unit
){
    // While the keyboard is visible the bottom bar shows only Done, which force-clears focus so
    // the keyboard closes; Save is not reachable until then. Otherwise Save is enabled only when
    // isAllRequiredInfoSelected() holds. Cancel there only sets the cancelled flag through
    // setExerciseCanceled(true) and does not call cancel itself.
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            BackButtonTopBar{ }
        },
        bottomBar = {
            if (uiState.keyboardVisible)
                WorkoutCreationBottomBar(
                    saveText = stringResource(R.string.done),
                    save = {
                        focusManager.clearFocus(true)
                    }
                )
            else
                WorkoutCreationBottomBar(
                    showCancelSaveButtons = true,
                    saveEnabled = uiState.isAllRequiredInfoSelected(),
                    cancelText = stringResource(R.string.workout_add_cancel),
                    saveText = stringResource(R.string.add_to_workout),
                    cancel = {
                        setExerciseCanceled(true)
                    },
                    save = saveExercise
                )
        }
    ) {
        // Padding from the Scaffold keeps the content clear of the top and bottom bars.
        Box(
            modifier = Modifier.padding(it),
            contentAlignment = Alignment.TopStart,
        ){
            AddExerciseResistanceContent(
                focusManager = focusManager,
                uiState = uiState,
                setExerciseName = setExerciseName,
                incrementSets = incrementSets,
                decrementSets = decrementSets,
                updateSetsFocused = updateSetsFocused,
                parseAndUpdateTypedSets = parseAndUpdateTypedSets,
                incrementReps = incrementReps,
                decrementReps = decrementReps,
                updateRepsFocused = updateRepsFocused,
                parseAndUpdateTypedReps = parseAndUpdateTypedReps,
                saveNotes = saveNotes,
                resetExerciseSavedError = resetExerciseSavedError,
                resetExerciseLoadingError = resetExerciseLoadingError,
                setExerciseCanceled = setExerciseCanceled,
                navToExercisesList = navToExercisesList,
                navToAddYourOwn = navToAddYourOwn,
                cancel = cancel
            )
        }
    }
}
