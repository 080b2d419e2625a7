/*
 * Shows the default saving-error message in an ErrorDialogContent and passes
 * resetWorkoutUpdatedError as its dismiss handler, so dismissing the dialog calls that reset
 * callback.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.workout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

internal class PastWorkoutErrorDialog(
    private val resetWorkoutUpdatedError: () -> Unit
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        ErrorDialogContent(
            message = stringResource(id = R.string.error_default_saving_message),
            setErrorDialogDismissed = resetWorkoutUpdatedError
        )
    }
}
