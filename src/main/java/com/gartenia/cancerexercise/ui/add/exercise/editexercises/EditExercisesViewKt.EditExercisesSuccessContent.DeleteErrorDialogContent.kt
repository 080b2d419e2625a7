/*
 * Builds the animated-visibility content for the dialog shown when deleting an exercise fails. It
 * shows a localized default message and clears errors when the dialog is dismissed.
 */
package com.gartenia.cancerexercise.ui.add.exercise.editexercises

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

internal fun DeleteErrorDialogContent(
    resetErrors: () -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val errorMessage = stringResource(
        id = R.string.error_default_deleting_exercise_message
    )
    ErrorDialogContent(
        message = errorMessage,
        setErrorDialogDismissed = remember(resetErrors) {
            {
                // The dismiss lambda is remembered with resetErrors as its key, so recompositions
                // reuse one lambda until a different resetErrors is passed in.
                resetErrors()
                Unit
            }
        }
    )
}
