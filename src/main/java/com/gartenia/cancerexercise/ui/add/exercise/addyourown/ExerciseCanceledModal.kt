/*
 * Yes/no confirmation shown inside an animated-visibility scope: a true result calls cancel, and a
 * false result passes false to setExerciseCanceled.
 */
package com.gartenia.cancerexercise.ui.add.exercise.addyourown

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.gartenia.cancerexercise.ui.theme.TextOnlyModal

@Composable
fun AnimatedVisibilityScope.ExerciseCanceledModal(
    cancel: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit
) {
    // Confirming leaves the screen; declining just hides the modal again.
    val onResult: (Boolean) -> Unit = remember(cancel, setExerciseCanceled) {
        { yesPressed ->
            if (yesPressed) {
                cancel()
            } else {
                setExerciseCanceled(false)
            }
        }
    }
    // The handler is remembered with both callbacks as keys, so the modal gets the same instance
    // across recompositions until a callback changes.
    TextOnlyModal(buttonAction = onResult)
}
