package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

class ExerciseDeletingErrorDialog(
    private val resetErrors: () -> Unit
) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {

        // This matches the saving dialog apart from the message. Any setErrorDialogDismissed call, whatever
        // it is passed, ends in resetErrors.
        ErrorDialogContent(
            message = stringResource(R.string.error_default_deleting_exercise_message),
            setErrorDialogDismissed = {
                resetErrors.invoke()
            }
        )

    }

}
