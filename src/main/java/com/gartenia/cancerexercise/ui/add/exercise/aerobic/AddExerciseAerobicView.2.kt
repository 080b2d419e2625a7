package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.WorkoutCreationBottomBar

// Scaffold that wraps the add-exercise form, with its bottom bar and the content column.
@Composable
fun AddExerciseAerobicViewWithScaffold(
    focusManager: FocusManager,
    uiState: AddExerciseAerobicUIState,
    setExerciseName: (Int) -> Unit,
    incrementDuration: () -> Unit,
    decrementDuration: () -> Unit,
    updateDurationFocused: (Boolean) -> Unit,
    updateWorkingDuration: (TextFieldValue) -> Unit,
    moveDurationCursorToEnd: (TextFieldValue) -> Unit,
    updateDuration: (TextFieldValue) -> Unit,
    incrementDistance: () -> Unit,
    decrementDistance: () -> Unit,
    updateDistanceFocused: (Boolean) -> Unit,
    updateWorkingDistance: (TextFieldValue) -> Unit,
    moveDistanceCursorToEnd: (TextFieldValue) -> Unit,
    updateDistance: (TextFieldValue) -> Unit,
    saveNotes: (String) -> Unit,
    saveExercise: () -> Unit,
    resetExerciseSavedError: () -> Unit,
    resetExerciseLoadingError: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit,
    navToExercisesList: () -> Unit,
    navToAddYourOwn: () -> Unit,
    cancel: () -> Unit
) {
    // The bottom bar swaps with keyboard visibility, and the content column takes the scaffold's
    // padding so the form is not drawn under the bar.
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = { EmptyTopBar() },
        bottomBar = {
           if (uiState.keyboardVisible){
               // While the keyboard is up, the bar has only a "done" action and no cancel button.
               // clearFocus(force = true) drops focus even from a field that would keep it, which
               // lets the keyboard close.
               WorkoutCreationBottomBar(
                   add = stringResource(R.string.done),
                   evaluateToAdd = {focusManager.clearFocus(force = true)})
           }else{
               // "Add" stays disabled until isAllRequiredInfoSelected() is true. Cancel only sets
               // the canceled flag through setExerciseCanceled(true) and does not navigate from
               // here.
               WorkoutCreationBottomBar(
                   cancelButtonVisible = true,
                   addButtonEnabled = uiState.isAllRequiredInfoSelected(),
                   cancel = stringResource(R.string.workout_add_cancel),
                   add = stringResource(R.string.add_to_workout),
                   navToCancel = { setExerciseCanceled(true) },
                   evaluateToAdd = saveExercise)
           }
        }
    ){ paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
        ){
            // The callbacks pass through unchanged. saveExercise is not handed to the content, so
            // the bottom bar's add action is the only save path here.
            CompleteAddExerciseAerobicContent(
                focusManager = focusManager,
                state = uiState,
                setExerciseName = setExerciseName,
                updateDurationFocused = updateDurationFocused,
                updateWorkingDuration = updateWorkingDuration,
                moveDurationCursorToEnd = moveDurationCursorToEnd,
                updateDuration = updateDuration,
                incrementDuration = incrementDuration,
                decrementDuration = decrementDuration,
                updateDistanceFocused = updateDistanceFocused,
                updateWorkingDistance = updateWorkingDistance,
                moveDistanceCursorToEnd = moveDistanceCursorToEnd,
                updateDistance = updateDistance,
                incrementDistance = incrementDistance,
                decrementDistance = decrementDistance,
                saveNotes = saveNotes,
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


/**
 * The index refers to savedUserExerciseNamesUnique, so it must be within that list's bounds or the
 * lookup throws.
 */
private fun selectSavedName(model: AddExerciseAerobicViewModel, state: AddExerciseAerobicUIState, it: Int){
    model.saveSelectedName(state.savedUserExerciseNamesUnique[it])
}

@Composable
@Preview(name = "NEXUS_5",
    showSystemUi = true,
    showBackground = true,
    device = Devices.NEXUS_5
)
/**
 * Design-time preview with fixed sample values. Every callback is a no-op, so the buttons and
 * fields do nothing here.
 */
fun AddExerciseAerobicViewPreview(){
    // The bottom bar follows the state's keyboardVisible value, which this state leaves at its
    // default.
    AddExerciseAerobicViewWithScaffold(
        focusManager = LocalFocusManager.current,
        uiState = AddExerciseAerobicUIState(
            savedUserExerciseNamesUnique = arrayListOf(),
            selectedName = "Walking Indoors",
            workingSelectedName = "Walking",
            durationHours = 0,
            durationMinutes = 30,
            workingDurationHours = "00",
            workingDurationMinutes = "30",
            durationTextFieldFocused = false,
            durationHoursTFV = TextFieldValue("00"),
            durationMinutesTFV = TextFieldValue("30"),
            distanceUnit = "miles",
            distance = 0.0f,
            workingDistance = "1.5",
            distanceTextFieldFocused = false,
            distanceTFV = TextFieldValue("0.0"),
            notes = "Walking inside the walmart store, did some shopping",
            savedExercise = false,
            savedExerciseError = false,
            exerciseLoadingError = false,
            cancelled = false
        ),
        setExerciseName = {},
        incrementDuration = {},
        decrementDuration = {},
        updateDurationFocused = {},
        updateWorkingDuration = {},
        moveDurationCursorToEnd = {},
        updateDuration = {},
        incrementDistance = {},
        decrementDistance = {},
        updateDistanceFocused = {},
        updateWorkingDistance = {},
        moveDistanceCursorToEnd = {},
        updateDistance = {},
        saveNotes = {},
        saveExercise = {},
        resetExerciseSavedError = { },
        resetExerciseLoadingError = {},
        setExerciseCanceled = {},
        cancel = {},
        navToAddYourOwn = {},
        navToExercisesList = {}
        )

}
