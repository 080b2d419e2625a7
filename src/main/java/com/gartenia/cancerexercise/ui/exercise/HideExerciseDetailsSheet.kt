/*
 * Hides the exercise details bottom sheet; as a suspend call, it must run inside a coroutine.
 */
package com.gartenia.cancerexercise.ui.exercise

import androidx.compose.material.ModalBottomSheetState

class HideExerciseDetailsSheet(
    private val exerciseDetailsModalSheetState: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        exerciseDetailsModalSheetState.hide()
    }
}
