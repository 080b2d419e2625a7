/*
 * Shows the shared error dialog with the default workout-deletion message, and dismissing it
 * passes false to the supplied setter.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.workout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent

internal class DeleteErrorDialogContent(private val setDeleteSelected: (Boolean) -> Unit) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        val defaultDialogMessage = stringResource(R.string.error_default_deleting_workout_message)
        // Remembered on setDeleteSelected so recomposition keeps one lambda until the setter
        // changes; the lambda always passes false.
        val dismissDeleteErrorDialog = remember(setDeleteSelected) { { setDeleteSelected(false) } }

        ErrorDialogContent(defaultDialogMessage, dismissDeleteErrorDialog)
    }
}
