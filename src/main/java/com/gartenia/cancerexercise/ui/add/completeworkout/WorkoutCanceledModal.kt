/*
 * Supplies the content of a text-only confirmation modal, where the button result decides whether
 * the workout is canceled.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.gartenia.cancerexercise.ui.theme.TextOnlyModal

class WorkoutCanceledModal(
    private val cancel: () -> Unit,
    private val setWorkoutCanceled: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // A true result calls cancel. A false result only resets the canceled flag through
        // setWorkoutCanceled(false) and never calls cancel.
        TextOnlyModal(
            buttonAction = { confirmed ->
                if (confirmed) cancel() else setWorkoutCanceled(false)
            }
        )
    }
}
