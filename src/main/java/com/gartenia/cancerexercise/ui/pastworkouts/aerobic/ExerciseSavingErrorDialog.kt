package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

class ExerciseSavingErrorDialog(
    private val resetErrors: () -> Unit
) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {

        // Every setErrorDialogDismissed call ends in resetErrors, whatever it is passed. The message is the
        // saving-specific string.
        ErrorDialogContent(
            message = stringResource(R.string.error_default_saving_message),
            setErrorDialogDismissed = {
                resetErrors.invoke()
            }
        )

    }

}
