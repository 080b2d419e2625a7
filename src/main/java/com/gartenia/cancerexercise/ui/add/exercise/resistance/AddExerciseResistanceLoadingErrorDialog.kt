/*
 * Returns animated-visibility content for the shared error dialog, passing only
 * resetExerciseLoadingError as its dismiss callback and leaving every other argument at its
 * default.
 */
package com.gartenia.cancerexercise.ui.add.exercise.resistance

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

@Composable
fun AddExerciseResistanceLoadingErrorDialog(
    resetExerciseLoadingError: () -> Unit
): @Composable (AnimatedVisibilityScope.() -> Unit) = {
    ErrorDialogContent(setErrorDialogDismissed = resetExerciseLoadingError)
}
