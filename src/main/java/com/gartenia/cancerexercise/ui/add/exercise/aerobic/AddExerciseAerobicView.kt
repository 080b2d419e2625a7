package com.gartenia.cancerexercise.ui.add.exercise.aerobic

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
fun AddExerciseAerobicView(
    viewModel: AddExerciseAerobicViewModel,
    sharedViewModel: AddWorkoutSharedViewModel,
    addedExerciseName: String? = null,
    existingWorkoutId: Int? = null,
    navToAddYourOwn: () -> Unit,
    navToExercisesList: () -> Unit,
    navAfterSaveExercise: () -> Unit,
    cancel: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Reading .value here recomposes on each state change. The callbacks below capture this
    // snapshot.
    val uiState = viewModel.addExerciseAerobicUiState.collectAsStateWithLifecycle().value
    val lifecycleOwner = LocalLifecycleOwner.current

    // Watch keyboard visibility to adjust things accordingly
    val view = LocalView.current
    // Keyed on the view model so that a new view model gets a listener that reports to it.
    val listener = remember(viewModel) {
        OnApplyWindowInsetsListener { _, insets ->
            val keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            viewModel.setKeyboardVisibility(keyboardVisible)
            // Insets are returned unconsumed, so other views still receive them.
            insets
        }
    }

    // This runs on every recomposition, but the remembered listener keeps the instance the same.
    // It replaces any other insets listener set on this view.
    ViewCompat.setOnApplyWindowInsetsListener(view, listener)

    AddExerciseAerobicViewWithScaffold(
        uiState = uiState,
        focusManager = focusManager,
        onExerciseSelected = { index ->
            viewModel.selectExercise(uiState, index)
        },
        onDurationIncrement = {
            viewModel.durationValueStepped(true)
        },
        onDurationDecrement = {
            viewModel.durationValueStepped(false)
        },
        onDurationFocusChange = {
            viewModel.updateDurationFocused(it)
        },
        onDurationTextChange = {
            viewModel.parseAndUpdateWorkingDuration(it)
        },
        onDurationFieldSelectAll = {
            viewModel.moveDurationCursorToEnd(it)
        },
        onDurationFieldCleared = {
            viewModel.parseAndUpdateDuration(it)
        },
        onDistanceIncrement = {
            viewModel.distanceValueStepped(true)
        },
        onDistanceDecrement = {
            viewModel.distanceValueStepped(false)
        },
        onDistanceFocusChange = {
            viewModel.updateDistanceFocused(it)
        },
        onDistanceTextChange = {
            viewModel.parseAndUpdateWorkingDistance(it)
        },
        onDistanceFieldSelectAll = {
            viewModel.moveDistanceCursorToEnd(it)
        },
        onDistanceFieldCleared = {
            viewModel.parseAndUpdateDistance(it)
        },
        onNotesChange = {
            viewModel.saveNotes(it)
        },
        onSave = {
            if (uiState.existingWorkoutId != null) {
                viewModel.saveExerciseForExistingWorkout()
            } else {
                // A new workout's exercise is kept in the shared view model. A missing name
                // becomes "", and missing duration or distance becomes 0.0.
                sharedViewModel.saveNewAerobicExercise(
                    exerciseName = uiState.exerciseName ?: "",
                    notes = uiState.notes,
                    duration = uiState.duration ?: 0.0,
                    distanceInKm = uiState.distance ?: 0.0
                )
                // Called only after the shared view model holds the exercise.
                viewModel.savedNewAerobicExercise()
            }
        },
        onResetSavedError = {
            viewModel.resetExerciseSavedError()
        },
        onResetLoadingError = {
            viewModel.resetExerciseLoadingError()
        },
        onExerciseCanceled = { dismissDialogOnly ->
            viewModel.setExerciseCanceled(dismissDialogOnly)
        },
        cancel = {
            sharedViewModel.clearSavedExerciseCreationData()
            viewModel.clearSavedExerciseCreationData()
            cancel.invoke()
        },
        navToExercisesList = navToExercisesList,
        navToAddYourOwn = navToAddYourOwn
    )

    // Keyed on Unit, so loading runs once when this enters composition. Later changes to the
    // arguments do not reload.
    LaunchedEffect(Unit) {
        viewModel.loadData(existingWorkoutId = existingWorkoutId, addedExerciseName = addedExerciseName)
    }

    // Handle one-time navigation after the exercise is saved
    LaunchedEffect(Unit) {
        // Effects are only collected while the screen is at least STARTED, so navigation never
        // fires in the background. Collection restarts when the screen returns.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.sideEffect.collect { effect ->
                when (effect) {
                    is AddExerciseAerobicUIEffect.NavigateToWorkoutList -> navAfterSaveExercise.invoke()
                }
            }
        }
    }

    // System back never navigates directly from this screen.
    BackHandler {
        // Mark that exercise creation has been canceled to trigger a dialog
        viewModel.setExerciseCanceled(true)
    }
}
