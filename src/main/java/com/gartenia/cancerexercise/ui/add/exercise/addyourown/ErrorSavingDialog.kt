/*
 * Shows the default saving-error message inside an animated-visibility scope and forwards the
 * reset callback to the dialog content unchanged.
 */
package com.gartenia.cancerexercise.ui.add.exercise.addyourown

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

@Composable
fun AnimatedVisibilityScope.ErrorSavingDialog(resetExerciseSavedError: () -> Unit) {
    // Resolved during composition, so the text comes from the resources of the current
    // configuration.
    val errorMessage = stringResource(id = R.string.error_default_saving_message)
    ErrorDialogContent(errorMessage, resetExerciseSavedError)
}
