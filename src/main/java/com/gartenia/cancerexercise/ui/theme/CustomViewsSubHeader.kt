/*
 * Forwards straight to ExerciseValueSubHeaderText with no arguments, behind an object that can be
 * called through invoke.
 */
package com.gartenia.cancerexercise.ui.theme

import androidx.compose.runtime.Composable

object CustomViewsSubHeader {
    @Composable
    operator fun invoke() {
        ExerciseValueSubHeaderText()
    }
}
