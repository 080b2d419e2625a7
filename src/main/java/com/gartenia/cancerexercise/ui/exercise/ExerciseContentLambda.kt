/*
 * Picks the exercise screen body from the single ExerciseUIState fixed at construction. Loading
 * and Failed get fixed content that takes no callbacks. A Success state is forwarded, together
 * with the lifecycle owner, the coroutine scope and every action callback, to
 * ExerciseSuccessContent. Nothing here changes after construction, so showing a different state
 * means building a new instance; invoking it only renders what it was built with.
 */
package com.gartenia.cancerexercise.ui.exercise

import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

class ExerciseContentLambda(
    private val uiState: ExerciseUIState,
    private val lifecycleOwner: LifecycleOwner,
    private val navBack: () -> Boolean,
    private val coroutineScope: CoroutineScope,
    private val showExerciseLibrary: () -> Unit,
    private val onExerciseDetailSelected: (String) -> Unit,
    private val setSelectedTab: (Int) -> Unit,
    private val closeDescriptionSheet: () -> Unit,
    private val closeLibraryModal: () -> Unit,
    private val closeDetailsModal: () -> Unit,
    private val startExerciseAction: () -> Unit,
    private val restartExerciseAction: () -> Unit,
    private val pauseExerciseAction: () -> Unit,
    private val closeExitExerciseModal: () -> Unit,
    private val openExitExerciseModal: () -> Unit,
    private val nextExerciseAction: () -> Unit,
    private val didStartBackGroundAnimationCallback: () -> Unit

) {
    @Composable
    operator fun invoke() {

        // Loading and Failed are matched by equality as single objects, while Success is matched
        // by type, so any subtype of Success lands in the last branch.
        when (uiState) {

            ExerciseUIState.Loading -> ExerciseLoadingContent()

            // The Failed branch receives no callbacks, so navBack and the modal controls cannot be
            // reached from this content.
            ExerciseUIState.Failed -> ExerciseFailedContent()

            is ExerciseUIState.Success -> ExerciseSuccessContent(
                uiState,
                lifecycleOwner,
                navBack,
                coroutineScope,
                showExerciseLibrary,
                onExerciseDetailSelected,
                setSelectedTab,
                closeDescriptionSheet,
                closeLibraryModal,
                closeDetailsModal,
                startExerciseAction,
                restartExerciseAction,
                pauseExerciseAction,
                closeExitExerciseModal,
                openExitExerciseModal,
                nextExerciseAction,
                didStartBackGroundAnimationCallback
            )
        }

    }

}
