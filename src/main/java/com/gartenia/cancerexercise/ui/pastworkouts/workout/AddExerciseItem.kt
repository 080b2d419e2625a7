/*
 * Wraps a navigation callback in a composable that runs as a lazy list item and hands the callback
 * to AddExercise.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.workout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class AddExerciseItem(private val addExerciseNav: () -> Unit) {
    @Composable
    operator fun LazyItemScope.invoke() {
        AddExercise(addExerciseNav = addExerciseNav)
    }
}
