package com.gartenia.cancerexercise.ui.exercise.test

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle

// Connects the exercise test view model's state, one-off effects and callbacks to ExerciseTestContent.
@Composable
fun ExerciseTestView(
    viewModel: ExerciseTestViewModel,
    exerciseTestType: String,
    weekArg: Int,
    navBack: () -> Boolean,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    LaunchedEffect(Unit) {
        // Effect collection is cancelled whenever the lifecycle drops below STARTED and restarts
        // when it returns, so effects are only handled while the screen is visible.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeExerciseTestEffects(
                model = viewModel,
                navBack = navBack,
                context = context,
                coroutineScope = coroutineScope,
            )
        }
    }

    LaunchedEffect(Unit) {
        // valueOf matches the exact, case-sensitive constant name and throws
        // IllegalArgumentException for any other string. Because the effect is keyed on Unit, the
        // data loads once when this enters composition; later changes to exerciseTestType or
        // weekArg do not reload it.
        val type = ExerciseTestType.valueOf(exerciseTestType)
        viewModel.loadData(type, weekArg)
    }

    // Each bound reference would be a new object on every recomposition. Remembering them keyed on
    // viewModel passes the same instances to ExerciseTestContent until the view model itself
    // changes.
    val showExerciseLibraryModal = remember(viewModel) { viewModel::showExerciseLibraryModal }
    val showSelectedExerciseDetail = remember(viewModel) { viewModel::showSelectedExerciseDetail }
    val selectWorkoutDetailTab = remember(viewModel) { viewModel::selectedWorkoutDetailTab }
    val closeExerciseDescriptionModal = remember(viewModel) { viewModel::closeExerciseDescriptionModal }
    val closeExerciseLibraryModal = remember(viewModel) { viewModel::closeExerciseLibraryModal }
    val closeExerciseDetailsModal = remember(viewModel) { viewModel::closeExerciseDetailsModal }
    val startExerciseTest = remember(viewModel) { viewModel::startExerciseTest }
    val closeExitExerciseModal = remember(viewModel) { viewModel::closeExitExerciseModal }
    val showExitExerciseModal = remember(viewModel) { viewModel::showExitExerciseModal }
    val repCompletedEntered = remember(viewModel) { viewModel::repCompletedEntered }
    val saveRepsCompleted = remember(viewModel) { viewModel::saveRepsCompleted }
    val updateStepsTaken = remember(viewModel) { viewModel::updateStepsTaken }
    val setDistanceWalked = remember(viewModel) { viewModel::setDistanceWalked }
    val saveDistanceWalked = remember(viewModel) { viewModel::saveDistanceWalked }

    ExerciseTestContent(
        uiState = uiState,
        navBack = navBack,
        coroutineScope = coroutineScope,
        showExerciseLibraryModal = showExerciseLibraryModal,
        showSelectedExerciseDetail = showSelectedExerciseDetail,
        selectWorkoutDetailTab = selectWorkoutDetailTab,
        closeExerciseDescriptionModal = closeExerciseDescriptionModal,
        closeExerciseLibraryModal = closeExerciseLibraryModal,
        closeExerciseDetailsModal = closeExerciseDetailsModal,
        startExerciseTest = startExerciseTest,
        closeExitExerciseModal = closeExitExerciseModal,
        showExitExerciseModal = showExitExerciseModal,
        repCompletedEntered = repCompletedEntered,
        saveRepsCompleted = saveRepsCompleted,
        updateStepsTaken = updateStepsTaken,
        setDistanceWalked = setDistanceWalked,
        saveDistanceWalked = saveDistanceWalked,
        lifecycleOwner = lifecycleOwner,
    )
}
