package com.gartenia.cancerexercise.ui.exercise.test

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

/**
 * Stateless wrapper: the caller owns the state and the handlers, and this only adds the Scaffold
 * and background.
 */
@Composable
fun ExerciseTestContent(
    uiState: ExerciseTestUIState,
    navBack: () -> Boolean,
    coroutineScope: CoroutineScope,
    showExerciseLibrary: () -> Unit,
    onExerciseDetailSelected: (String) -> Unit,
    setSelectedTab: (Int) -> Unit,
    closeDescriptionSheet: () -> Unit,
    closeLibraryModal: () -> Unit,
    closeDetailsModal: () -> Unit,
    startExerciseAction: () -> Unit,
    closeExitExerciseModal: () -> Unit,
    openExitExerciseModal: () -> Unit,
    setRepsCompleted: (String) -> Unit,
    saveRepsCompleted: () -> Unit,
    recordStepsTaken: (Float) -> Unit,
    setDistanceWalked: (String) -> Unit,
    saveDistanceWalked: () -> Unit,
    lifecycleOwner: LifecycleOwner
) {
    Scaffold {
        // The Scaffold's inner padding must be applied here, or the body can draw under any area
        // the Scaffold reserves. The Surface fills the remaining space with the theme background.
        Surface(
            Modifier
                .fillMaxSize()
                .padding(it),
            color = MaterialTheme.colors.background
        ) {
            // Every argument is passed through unchanged, so a new callback must be added to both
            // this call and the signature above.
            ExerciseTestContentBody(
                uiState = uiState,
                navBack = navBack,
                coroutineScope = coroutineScope,
                showExerciseLibrary = showExerciseLibrary,
                onExerciseDetailSelected = onExerciseDetailSelected,
                setSelectedTab = setSelectedTab,
                closeDescriptionSheet = closeDescriptionSheet,
                closeLibraryModal = closeLibraryModal,
                closeDetailsModal = closeDetailsModal,
                startExerciseAction = startExerciseAction,
                closeExitExerciseModal = closeExitExerciseModal,
                openExitExerciseModal = openExitExerciseModal,
                setRepsCompleted = setRepsCompleted,
                saveRepsCompleted = saveRepsCompleted,
                recordStepsTaken = recordStepsTaken,
                setDistanceWalked = setDistanceWalked,
                saveDistanceWalked = saveDistanceWalked,
                lifecycleOwner = lifecycleOwner
            )
        }
    }
}

/**
 * Reuses the shared themed loading indicator.
 */
@Composable
fun ExerciseTestLoadingContent() {
    LoadingContent()
}

@Composable
fun ExerciseTestFailedContent() {

}
