/*
 * Callable with no arguments that opens a modal bottom sheet by launching a coroutine in the
 * supplied scope.
 */
package com.gartenia.cancerexercise.ui.exercise.test

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExerciseDescriptionSheetLauncher(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
): () -> Unit {
    override fun invoke() {
        // show() suspends, so it needs a coroutine.
        coroutineScope.launch {
            sheetState.show()
        }
    }
}
