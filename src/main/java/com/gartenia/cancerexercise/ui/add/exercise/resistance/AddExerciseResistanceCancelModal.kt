/*
 * Returns animated-visibility content showing a text-only modal whose button callback takes a
 * Boolean: true calls cancel, false calls setExerciseCanceled(false).
 */
package com.gartenia.cancerexercise.ui.add.exercise.resistance

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.gartenia.cancerexercise.ui.theme.TextOnlyModal

@Composable
fun AddExerciseResistanceCancelModal(
    cancel: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit
): @Composable (AnimatedVisibilityScope.() -> Unit) = {
    var dismiss: (Boolean) -> Unit =
        let {
            val currentCancel = cancel
            val currentSetExerciseCanceled = setExerciseCanceled
            // Keyed on both callbacks, so the same dismiss lambda survives recompositions and is
            // rebuilt only when either callback instance changes.
            remember(currentCancel, currentSetExerciseCanceled) {
                { confirm: Boolean ->
                    if (confirm) {
                        currentCancel()
                    } else {
                        currentSetExerciseCanceled(false )
                    }
                }
            }
        }

    TextOnlyModal(buttonAction = dismiss)
}
