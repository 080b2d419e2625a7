package com.gartenia.cancerexercise.ui.add.exercise.resistance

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
import androidx.compose.ui.unit.dp
import com.gartenia.cancerexercise.ui.theme.ExerciseSelectionNotesInputView
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import kotlinx.collections.immutable.PersistentList

// Scrolling form with the header, name, sets, reps and notes inputs, overlaid
// by the animated cancel and error views. Tapping the form hides the keyboard.
@Composable
fun AddExerciseResistanceSuccessContent(
    focusManager: FocusManager,
    name: String?,
    notes: String?,
    sets: Int?,
    reps: Int?,

    savedUniqueExerciseNames: PersistentList<String>,
    setExerciseName: (Int) -> Unit,

    setsFocused: Boolean,
    incrementSets: () -> Unit,
    decrementSets: () -> Unit,
    updateSetsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedSets: (String) -> Unit,

    repsFocused: Boolean,
    incrementReps: () -> Unit,
    decrementReps: () -> Unit,
    updateRepsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedReps: (String) -> Unit,

    saveNotes: (String) -> Unit,

    exerciseCanceled: Boolean,
    exerciseSavedError: Boolean,
    loadingError: Boolean,
    resetExerciseSavedError: () -> Unit,
    resetExerciseLoadingError: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit,
    navToExercisesList: () -> Unit,
    navToAddYourOwn: () -> Unit,
    cancel: () -> Unit
) {
    // The whole Surface scrolls, overlays included, so they move with the form rather than staying
    // pinned to the screen.
    Surface(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        color = MaterialTheme.colors.background
    ) {

        // Inside the vertical scroll the height is unbounded, so fillMaxSize can only fill the
        // width. The Box is as tall as its content.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // One keyboard controller is shared by the form tap and the sets, reps and notes
            // inputs. It can be null, hence the safe calls.
            val controller = LocalSoftwareKeyboardController.current
            // The click only hides the keyboard when the tap lands on the Column itself. Children
            // that consume the click keep it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = { controller?.hide() }),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Divider(color = fitnessGrey, thickness = 1.dp)

                HeaderContent(navToExercisesList)
                ExerciseNameContent(
                    name,
                    setExerciseName,
                    savedUniqueExerciseNames,
                    navToAddYourOwn
                )

                // The sets and reps fields do not hold their own state. Value and focus come from
                // the caller and flow back through the callbacks.
                SetsContent(
                    focusManager,
                    sets,
                    setsFocused,
                    incrementSets,
                    decrementSets,
                    updateSetsFocused,
                    parseAndUpdateTypedSets,
                    controller
                )
                RepsContent(
                    focusManager,
                    reps,
                    repsFocused,
                    incrementReps,
                    decrementReps,
                    updateRepsFocused,
                    parseAndUpdateTypedReps,
                    controller
                )
                ExerciseSelectionNotesInputView(
                    focusManager,
                    currentNotes = notes,
                    saveNotes = saveNotes,
                    controller = controller
                )
            }

            // Declared after the Column inside the Box, so each overlay draws above the form. If
            // several flags are true at once, the later one sits on top and the loading error
            // covers the rest.
            AnimatedVisibility(
                visible = exerciseCanceled,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {

                exerciseCanceledContent(
                    cancel = cancel,
                    setExerciseCanceled = setExerciseCanceled
                )
            }
            AnimatedVisibility(
                visible = exerciseSavedError,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {

                exerciseSavedErrorContent(
                    resetExerciseSavedError
                )
            }
            AnimatedVisibility(
                visible = loadingError,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {

                loadingErrorContent(
                    resetExerciseLoadingError
                )
            }
        }
    }
}
