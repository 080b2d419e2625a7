/*
 * Shows the shared error dialog with the default saving-error message after a save fails.
 * Dismissing the dialog runs only the caller-supplied resetErrors callback.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.resistance

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

class PastExerciseResistanceSavingErrorDialog(
    private val resetErrors: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        ErrorDialogContent(
            message = stringResource(R.string.error_default_saving_message),
            setErrorDialogDismissed = {
                resetErrors()
            }
        )
    }
}
