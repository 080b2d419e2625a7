/*
 * Holds a workout type and a navigation callback, and inside a lazy list item passes both
 * unchanged to AddExercise.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.gartenia.datalayer.enums.WorkOutType

internal class AddExerciseItemContent(
    private val workoutType : WorkOutType,
    private val addExerciseNav : (WorkOutType)->Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        AddExercise(workoutType, addExerciseNav)
    }
}
