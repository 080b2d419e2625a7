package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

/**
 * Dialog for displaying an error message to user when there is an issue loading exercise details
 * for an exercise. The modal's own default message is used.
 *
 * @param resetExerciseLoadingError Function to execute when the user dismisses the error modal.
 */
@Composable
fun AnimatedVisibilityScope.AddExerciseAerobicLoadingErrorDialog(
    resetExerciseLoadingError: () -> Unit
) {
    // No message is passed, so ErrorDialogContent's default text is shown, unlike the save-error
    // dialog, which supplies its own string.
    ErrorDialogContent(
        setErrorDialogDismissed = resetExerciseLoadingError
    )
}
