package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.gartenia.cancerexercise.ui.theme.TextOnlyModal

/**
 * Dialog for confirming whether user would like to cancel adding the exercise.
 *
 * @param confirmCancelCurrentAddition Function to execute when the user chooses to confirm
 * cancellation of the exercise add.
 * @param setExerciseCanceled Function to execute when the user cancels the dialog and will remain
 * on the Add screen.
 */
@Composable
fun AnimatedVisibilityScope.AddExerciseAerobicCancelModal(
    confirmCancelCurrentAddition: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit
) {
    // The modal reports a single Boolean choice. True means the user confirmed leaving, and false
    // keeps them adding the exercise.
    TextOnlyModal(
        buttonAction = { confirmed ->
            if (confirmed) {
                confirmCancelCurrentAddition()
            } else {
                // Passing false resets the canceled state rather than setting it, so the user
                // stays on the Add screen.
                setExerciseCanceled(false)
            }
        }
    )
}
