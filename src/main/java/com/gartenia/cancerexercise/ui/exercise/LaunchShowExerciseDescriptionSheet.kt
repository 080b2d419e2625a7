/*
 * Builds a callback that starts showing the description sheet in the given scope and returns
 * immediately, without waiting for the show to finish.
 */
package com.gartenia.cancerexercise.ui.exercise

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun launchShowExerciseDescriptionSheet(
    scope: CoroutineScope,
    state: ModalBottomSheetState,
): () -> Unit {
    return {
        scope.launch {
            showExerciseDescriptionSheet(
                state = state,
            )
        }
        Unit
    }
}
