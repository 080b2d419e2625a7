package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

class ExerciseGenericErrorDialog(
    private val resetErrors: () -> Unit
) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {

        // No message is passed, so ErrorDialogContent's default text shows. Any setErrorDialogDismissed call
        // ends in resetErrors.
        ErrorDialogContent(
            setErrorDialogDismissed = {
                resetErrors.invoke()
            }
        )

    }

}
