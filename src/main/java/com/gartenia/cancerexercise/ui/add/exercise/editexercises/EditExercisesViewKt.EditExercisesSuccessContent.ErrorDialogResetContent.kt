/*
 * Builds animated-visibility content for a generic error dialog. Dismissing it clears errors and
 * then navigates back.
 */
package com.gartenia.cancerexercise.ui.add.exercise.editexercises

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

internal fun ErrorDialogResetContent(
    resetErrors: () -> Unit,
    goBack: () -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    ErrorDialogContent(
        setErrorDialogDismissed = remember(resetErrors, goBack) {
            {
                // Errors are reset before goBack runs, so the error state is cleared before
                // leaving the screen.
                resetErrors()
                goBack()
                Unit
            }
        }
    )
}
