package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.gartenia.cancerexercise.ui.theme.ExerciseSelectionNotesInputView
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import com.gartenia.datalayer.enums.DistanceType
import kotlinx.collections.immutable.PersistentList

/**
 * Stateless: every value and flag comes from the caller, and every edit goes back through a
 * callback. The screen changes only when the caller's state changes.
 */
@Composable
fun AddExerciseAerobicSuccessContent(
    focusManager: FocusManager,
    name: String?,
    notes: String?,
    duration: Double?,
    distance: Double?,
    distanceType: DistanceType,
    savedUniqueExerciseNames: PersistentList<String>,
    setExerciseName: (Int) -> Unit,
    durationFocused: Boolean,
    durationTextFieldValue: TextFieldValue,
    updateDurationFocused: (Boolean) -> Unit,
    updateWorkingDuration: (TextFieldValue) -> Unit,
    moveDurationCursorToEnd: (TextFieldValue) -> Unit,
    updateDuration: (TextFieldValue) -> Unit,
    incrementDuration: () -> Unit,
    decrementDuration: () -> Unit,
    distanceFocused: Boolean,
    distanceTextFieldValue: TextFieldValue,
    updateDistanceFocused: (Boolean) -> Unit,
    updateWorkingDistance: (TextFieldValue) -> Unit,
    moveDistanceCursorToEnd: (TextFieldValue) -> Unit,
    updateDistance: (TextFieldValue) -> Unit,
    incrementDistance: () -> Unit,
    decrementDistance: () -> Unit,
    saveNotes: (String) -> Unit,
    exerciseCanceled: Boolean,
    exerciseSavedError: Boolean,
    loadingError: Boolean,
    resetExerciseSavedError: () -> Unit,
    resetExerciseLoadingError: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit,
    navToAddYourOwn: () -> Unit,
    navToExercisesList: () -> Unit,
    cancel: () -> Unit,
) {

    // Inside verticalScroll the height constraint is unbounded, so the fillMaxSize calls below
    // fill only the width. Height follows the content, and the overlays cover and scroll with the
    // form rather than staying pinned to the screen.
    Surface(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        color = MaterialTheme.colors.background
    ) {
        // Box stacks its children in the order written, so the three overlays below draw on top of
        // the form. If several flags are true at once, the loading error covers the saving error,
        // which covers the cancel overlay.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // tapping outside a text field hides the keyboard
            val softwareKeyboardController = LocalSoftwareKeyboardController.current

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        // The controller may be null when no software keyboard is available, hence
                        // the safe call. This hides the keyboard but does not clear focus from the
                        // field.
                        softwareKeyboardController?.hide()
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Divider(color = fitnessGrey, thickness = 1.dp)

                // Header
                HeaderContent(navToExercisesList)

                // Exercise name
                ExerciseNameContent(
                    name,
                    setExerciseName,
                    savedUniqueExerciseNames,
                    navToAddYourOwn
                )

                // Duration
                DurationContent(
                    focusManager,
                    durationFocused,
                    durationTextFieldValue,
                    updateDurationFocused,
                    updateWorkingDuration,
                    moveDurationCursorToEnd,
                    updateDuration,
                    duration,
                    incrementDuration,
                    decrementDuration,
                    softwareKeyboardController
                )

                // Distance
                DistanceContent(
                    focusManager,
                    distanceFocused,
                    distanceTextFieldValue,
                    updateDistanceFocused,
                    updateWorkingDistance,
                    moveDistanceCursorToEnd,
                    updateDistance,
                    distance,
                    distanceType,
                    incrementDistance,
                    decrementDistance,
                    softwareKeyboardController
                )

                // Notes
                ExerciseSelectionNotesInputView(
                    focusManager,
                    exerciseSelectionNotes = notes,
                    saveNotes = saveNotes,
                    softwareKeyboardController = softwareKeyboardController
                )

            }

            // has the user cancelled?
            AnimatedVisibility(
                visible = exerciseCanceled,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Shown while exerciseCanceled is true. It fades out only after the caller's state
                // sets that flag back to false.
                AddExerciseAerobicSuccessContentCancelOverlay(
                    cancel =  cancel,
                    setExerciseCancelled = setExerciseCanceled
                )
            }

            // saving error overlay
            AnimatedVisibility(
                visible = exerciseSavedError,
                enter = fadeIn(),
                exit = fadeOut()
            ){
                // Stays visible until exerciseSavedError turns false in the caller's state.
                AddExerciseAerobicSuccessContentSavedErrorOverlay(
                    resetExerciseSavedError = resetExerciseSavedError
                )
            }

            // loading error overlay
            AnimatedVisibility(
                visible = loadingError,
                enter = fadeIn(),
                exit = fadeOut()
            ){
                // Stays visible until loadingError turns false in the caller's state.
                AddExerciseAerobicSuccessContentLoadingErrorOverlay(
                    resetExerciseLoadingError = resetExerciseLoadingError
                )
            }
        }
    }
}
