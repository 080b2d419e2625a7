/*
 * Wraps TextOnlyModal with every text argument left at its default, and passes on the modal's
 * boolean result. True calls navBack. False resets the nav-back-after-changes flag to false
 * through setNavBackAfterChanges.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.resistance

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.gartenia.cancerexercise.ui.theme.TextOnlyModal

class PastExerciseResistanceNavBackModal(
    private val navBack: () -> Unit,
    private val setNavBackAfterChanges: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        TextOnlyModal(
            buttonAction = { saveSelected ->
                if (saveSelected) {
                    navBack()
                } else {
                    setNavBackAfterChanges(false)
                }
            }
        )
    }
}
