package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

/**
 * Dialog for displaying a default error message to user when there is an issue saving an exercise.
 *
 * @param resetExerciseSavedError Function to execute when the user dismisses the error modal.
 */
@Composable
fun AnimatedVisibilityScope.AddExerciseAerobicSavedErrorDialog(
    resetExerciseSavedError: () -> Unit
) {
    // Unlike the loading-error dialog, this passes an explicit saving message instead of relying
    // on the modal's default text.
    ErrorDialogContent(
        message = stringResource(R.string.error_default_saving_message),
        setErrorDialogDismissed = resetExerciseSavedError
    )
}
