/*
 * Suspends until the given modal bottom sheet finishes being shown.
 */
package com.gartenia.cancerexercise.ui.exercise

import androidx.compose.material.ModalBottomSheetState

internal suspend fun showExerciseDescriptionSheet(
    state: ModalBottomSheetState,
) {
    state.show()
}
