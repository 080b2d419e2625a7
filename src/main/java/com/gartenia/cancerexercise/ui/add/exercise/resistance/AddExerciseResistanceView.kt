package com.gartenia.cancerexercise.ui.add.exercise.resistance

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.gartenia.cancerexercise.ui.add.shared.AddWorkoutSharedViewModel

@Composable
fun AddExerciseResistanceView(
    viewModel: AddExerciseResistanceViewModel,
    sharedViewModel: AddWorkoutSharedViewModel,
    argExistingWorkoutId: Int? = null,
    addedExerciseName: String? = null,
    navToAddYourOwn: () -> Unit,
    navToExercisesList: () -> Unit,
    navAfterSaveExercise: () -> Unit,
    cancel: () -> Unit,
) {

    // Rebuild listener when the viewModel changes
    val listener = remember(viewModel) {
        // Remembered per viewModel so recompositions re-register the same listener instance
        // instead of building a new one each time.
        OnApplyWindowInsetsListener { _, insets ->
            val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            viewModel.setKeyboardVisibility(isKeyboardVisible)
            // Insets are returned unchanged so the view keeps applying them; this listener only
            // observes IME visibility.
            insets
        }
    }
    val focusManager = LocalFocusManager.current
    val state = viewModel.addExerciseResistanceUiState.collectAsStateWithLifecycle().value
    // set keyboard listener
    ViewCompat.setOnApplyWindowInsetsListener(LocalView.current, listener)
    // collect side effects
    val lifecycleOwner = LocalLifecycleOwner.current

    AddExerciseResistanceViewWithScaffold(
        focusManager = focusManager,
        state = state,
        nameTypedListener = { index ->
            viewModel.getMachineName(state, index)
        },
        setsUpArrowListener = { viewModel.setsValueStepped(true) },
        setsDownArrowListener = { viewModel.setsValueStepped(false) },
        setsFocusListener = { isFocused ->
            viewModel.updateSetsFocused(isFocused)
        },
        setsNumberTypedListener = { stringSets ->
            viewModel.parseAndUpdateSets(stringSets)
        },
        repsUpArrowListener = { viewModel.repsValueStepped(true) },
        repsDownArrowListener = { viewModel.repsValueStepped(false) },
        repsFocusListener = { isFocused ->
            viewModel.updateRepsFocused(isFocused)
        },
        repetitionsNumberTypedListener = { stringReps ->
            viewModel.parseAndUpdateReps(stringReps)
        },
        notesListener = { notes ->
            viewModel.saveNotes(notes)
        },
        saveExerciseListener = {
            if (state.existingWorkoutId != null) {
                // An existing workout is saved through this viewModel, while a new workout's
                // exercise is held in the shared viewModel until the workout itself is saved.
                viewModel.saveExerciseForExistingWorkout()
            } else {
                val exerciseName = state.exerciseName ?: ""
                // A missing name is passed as an empty string, and missing sets or reps as 0.
                sharedViewModel.saveNewResistanceExercise(
                    exerciseName = exerciseName,
                    notes = state.notes,
                    sets = state.sets ?: 0,
                    reps = state.reps ?: 0,
                )
                // Runs after the shared save so this viewModel only reacts once the exercise data
                // has been handed over.
                viewModel.savedNewResistanceExercise()
            }
        },
        resetExerciseSavedErrorListener = viewModel::resetExerciseSavedError,
        resetExerciseLoadingErrorListener = viewModel::resetExerciseLoadingError,
        setExerciseCanceledListener = viewModel::setExerciseCanceled,
        addAnotherExerciseListener = navToExercisesList,
        navHomeAndResetToExercisesList = {
            // Reset whatever data was stored on the workout creation
            sharedViewModel.clearSavedExerciseCreationData()
            // Reset the resistance exercise data
            viewModel.clearSavedExerciseCreationData()
            cancel()
        },
        navToAddYourOwnListener = navToAddYourOwn,
    )

    // Load the exercise data for an existing workout or for the newly added exercise.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into composition; later changes to the
        // arguments do not reload.
        viewModel.loadData(argExistingWorkoutId, addedExerciseName)
    }

    // Start collecting navigation signals when the lifecycle is available.
    // When this composable leaves the composition, it automatically cancels the block.
    LaunchedEffect(Unit) {
        // repeatOnLifecycle launches the block in a new coroutine every time the
        // lifecycle is in the STARTED state (or above) and cancels it when it's stopped.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.savedAndExitExercise.collect {
                navAfterSaveExercise()
            }
        }
    }

    BackHandler(enabled = false) {
        viewModel.setExerciseCanceled(true)
    }
}
