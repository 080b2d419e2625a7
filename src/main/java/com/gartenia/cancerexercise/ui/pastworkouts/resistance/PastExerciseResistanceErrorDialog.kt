/*
 * Shows the shared error dialog without passing a message. Dismissing it runs the caller-supplied
 * resetErrors callback, as the deleting and saving variants do.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.resistance

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

class PastExerciseResistanceErrorDialog(
    private val resetErrors: () -> Unit
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Uses the dialog's default message
        ErrorDialogContent(
            setErrorDialogDismissed = {
                resetErrors()
            }
        )
    }
}
