/*
 * Wraps TextOnlyModal with its default title and labels. A true button result runs navBack, and
 * false only calls setNavBackAfterChanges(false). animatedVisibilityScope is received but never
 * passed on.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.gartenia.cancerexercise.ui.theme.TextOnlyModal

class ExerciseNavBackModal(
    private val navBack: () -> Unit,
    private val setNavBackAfterChanges: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {

        TextOnlyModal(
            buttonAction = { keepGoing ->
                if (keepGoing) {
                    navBack.invoke()
                } else {
                    setNavBackAfterChanges.invoke(false)
                }
            }
        )

    }

}
