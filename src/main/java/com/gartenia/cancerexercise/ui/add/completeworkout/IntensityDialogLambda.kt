/*
 * Supplies the animated-visibility content for the intensity dialog, handing
 * IntensityDialogContent the setter that controls whether the dialog is shown.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class IntensityDialogLambda(
    private val setShowIntensityDialog: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        IntensityDialogContent(setShowIntensityDialog)
    }
}
