/*
 * Suspends until the given modal bottom sheet finishes hiding.
 */
package com.gartenia.cancerexercise.ui.exercise

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideExerciseLibrarySheet(
    state: ModalBottomSheetState,
) {
    state.hide()
}
