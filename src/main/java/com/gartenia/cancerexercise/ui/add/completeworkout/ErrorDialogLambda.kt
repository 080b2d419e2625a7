/*
 * Supplies the content of an animated error dialog, showing the default saving-error message and
 * passing the reset callback through to ErrorDialogContent.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

class ErrorDialogLambda(
    private val resetWorkoutSavedError: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The message is read through stringResource during composition, so it follows the current
        // configuration's locale.
        ErrorDialogContent(
            stringResource(id = R.string.error_default_saving_message),
            resetWorkoutSavedError
        )
    }
}
