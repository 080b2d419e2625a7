/*
 * Shows a text-only modal whose button reports a Boolean: true calls navBack, while false calls
 * setNavBackAfterChanges(false) instead.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.workout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.gartenia.cancerexercise.ui.theme.TextOnlyModal

internal class NavBackModalContent(
    private val navBack: () -> Unit, private val setNavBackAfterChanges: (Boolean) -> Unit
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Remembered on both callbacks, so the same lambda survives recomposition until either
        // callback changes.
        val completeDismissResult = remember(navBack, setNavBackAfterChanges) {
            { keepChanges: Boolean ->
                when {
                    keepChanges -> navBack()
                    else -> setNavBackAfterChanges(false)
                }
            }
        }

        TextOnlyModal(buttonAction = completeDismissResult)
    }
}
