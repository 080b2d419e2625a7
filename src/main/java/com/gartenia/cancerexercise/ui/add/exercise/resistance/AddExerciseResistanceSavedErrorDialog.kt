/*
 * Returns animated-visibility content for the shared error dialog, with the default saving-error
 * string as its message and resetExerciseSavedError as its dismiss callback; stringResource is
 * read inside the lambda, so the text resolves whenever that content composes.
 */
package com.gartenia.cancerexercise.ui.add.exercise.resistance

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

@Composable
fun AddExerciseResistanceSavedErrorDialog(
    resetExerciseSavedError: () -> Unit
): @Composable (AnimatedVisibilityScope.() -> Unit) =
        {
            ErrorDialogContent(
                    message = stringResource(R.string.error_default_saving_message),
                    setErrorDialogDismissed = resetExerciseSavedError,
            )
        }
