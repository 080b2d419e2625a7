/*
 * Shows the exercise details bottom sheet; as a suspend call, it must run inside a coroutine.
 */
package com.gartenia.cancerexercise.ui.exercise

import androidx.compose.material.ModalBottomSheetState

class ShowExerciseDetailsSheet(
    private val exerciseDetailsModalSheetState: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        exerciseDetailsModalSheetState.show()
    }
}
