/*
 * Shows the shared error dialog with the default loading-failure message, using the reset callback
 * as the dismiss action.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.workout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

internal class LoadingErrorDialogContent(private val resetWorkoutLoadingError: () -> Unit) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        val defaultDialogMessage = stringResource(R.string.error_default_loading_message)

        // The constructor's callback goes in unchanged, so no lambda is built or remembered here.
        ErrorDialogContent(defaultDialogMessage, resetWorkoutLoadingError)
    }
}
