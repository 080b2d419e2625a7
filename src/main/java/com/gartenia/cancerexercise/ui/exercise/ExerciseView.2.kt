package com.gartenia.cancerexercise.ui.exercise

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import kotlinx.coroutines.CoroutineScope

// Composables for the exercise content scaffold, the loading state and the failed state.
@Composable
fun ExerciseContent(uiState: ExerciseUIState,
                    lifecycleOwner: LifecycleOwner,
                    navBack:() -> Boolean,
                    coroutineScope: CoroutineScope,
                    showExerciseLibrary: () -> Unit,
                    onExerciseDetailSelected: (String) -> Unit,
                    setSelectedTab: (Int) -> Unit,
                    closeDescriptionSheet: () -> Unit,
                    closeLibraryModal: () -> Unit,
                    closeDetailsModal: () -> Unit,
                    startExerciseAction: () -> Unit,
                    restartExerciseAction: () -> Unit,
                    pauseExerciseAction: () -> Unit,
                    closeExitExerciseModal : () -> Unit,
                    openExitExerciseModal : () -> Unit,
                    nextExerciseAction: () -> Unit,
                    didStartBackGroundAnimationCallback: () -> Unit
) {
    // The Scaffold's inner padding is applied to the Surface so the content is inset by any space
    // the Scaffold reserves, while the Surface fills the rest with the theme background.
    Scaffold(
        content = { padding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                color = MaterialTheme.colors.background,
            ) {
                // Arguments are passed by position, and most callbacks share the type () -> Unit,
                // so swapping two still compiles but wires the wrong action. Keep this order
                // matching the parameters of ExercisesContentDetail.
                ExercisesContentDetail(uiState, lifecycleOwner, navBack, coroutineScope, showExerciseLibrary, onExerciseDetailSelected, setSelectedTab, closeDescriptionSheet, closeLibraryModal, closeDetailsModal, startExerciseAction, restartExerciseAction, pauseExerciseAction, closeExitExerciseModal, openExitExerciseModal, nextExerciseAction, didStartBackGroundAnimationCallback)
            }
        }
    )
}

@Composable
fun ExerciseLoadingContent() {
    LoadingContent()
}

@Composable
fun ExerciseFailedContent() {
}
