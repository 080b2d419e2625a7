package com.gartenia.cancerexercise.ui.exercise

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

// Collects the view model state, runs the start-up effects and wires the
// view model actions into ExerciseContent.
@Composable
fun ExerciseView(
    viewModel: ExerciseViewModel,
    weekArg: Int,
    exerciseTypeArg: String,
    exerciseSetIdArg: String,
    subtitleStart: String,
    preExerciseFatigueId: Int,
    navBack: () -> Boolean
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val lifeCycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // The collectors start once the lifecycle reaches CREATED and restart if it returns there. The
    // Unit key keeps them from being relaunched on recomposition.
    LaunchedEffect(key1 = Unit, block = {
        lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                viewModel.navigateBack.collect { shouldNavBack ->
                    if (shouldNavBack) {
                        // The Boolean returned by navBack is ignored here.
                        navBack()
                    }
                }
            }

            launch {
                viewModel.pauseMediaPlayer.collect { shouldStop ->
                    if (shouldStop) {
                        ExerciseCompletionSound.stop()
                    }
                }
            }

            launch {
                viewModel.playCompletionSound.collect { shouldPlay ->
                    if (shouldPlay) {
                        // Playback runs in the composition scope, so it outlives a restart of
                        // these lifecycle-bound collectors.
                        ExerciseCompletionSound.playInScope(
                            scope = coroutineScope,
                            resources = context.resources,
                        )
                    }
                }
            }

            launch {
                viewModel.shouldScrollToTop.collect { shouldScroll ->
                    if (shouldScroll) {
                        // The scroll runs in a child coroutine so the suspending scrollToItem does
                        // not hold up later emissions; it is cancelled along with this collector.
                        this.launch {
                            // This reads uiState.value when the signal arrives rather than the
                            // uiState captured at composition, so it scrolls the current list
                            // state.
                            viewModel.uiState.value.scrollListState.scrollToItem(0)
                        }
                    }
                }
            }
        }
    })

    // valueOf throws IllegalArgumentException unless exerciseTypeArg exactly matches an
    // ExerciseType constant name.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.loadData(
            weekArg,
            ExerciseType.valueOf(exerciseTypeArg),
            exerciseSetIdArg,
            subtitleStart,
            preExerciseFatigueId,
        )
    })

    ExerciseContent(
        uiState,
        lifeCycleOwner,
        navBack,
        coroutineScope,
        { viewModel.showExerciseLibraryModal() },
        { viewModel.showSelectedExerciseDetail(it) },
        { viewModel.selectedWorkoutDetailTab(it) },
        { viewModel.closeExerciseDescriptionModal() },
        { viewModel.closeExerciseLibraryModal() },
        { viewModel.closeExerciseDetailsModal() },
        { viewModel.startAerobicWorkout() },
        { viewModel.resumeTimer() },
        { viewModel.pauseTimer() },
        { viewModel.closeExitExerciseModal() },
        { viewModel.showExitExerciseModal() },
        { viewModel.moveToNextExerciseStep() },
        { viewModel.didStartAerobicBackgroundAnimation() },
    )
}
