package com.gartenia.cancerexercise.ui.exercise

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends until the show animation finishes, so it must run inside a coroutine.
 */
internal suspend fun showExerciseLibrarySheet(
    state: ModalBottomSheetState,
) {
    state.show()
}
