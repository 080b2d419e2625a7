/*
 * Shows the shared error dialog with the deleting-exercise message after a past resistance
 * exercise fails to delete. Dismissing the dialog runs the caller-supplied resetErrors callback
 * and does nothing else.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.resistance

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

class PastExerciseResistanceDeletingErrorDialog(
    private val resetErrors: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        ErrorDialogContent(
            message = stringResource(R.string.error_default_deleting_exercise_message),
            setErrorDialogDismissed = {
                resetErrors()
            }
        )
    }
}
