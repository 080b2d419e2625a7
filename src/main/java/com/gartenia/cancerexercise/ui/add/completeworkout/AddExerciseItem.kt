/*
 * Holds a workout type and a navigation callback, and when invoked as a lazy-list item it renders
 * AddExercise with both values.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.gartenia.datalayer.enums.WorkOutType

class AddExerciseItem(
    private val workoutType: WorkOutType,
    private val addExerciseNav: (WorkOutType) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        AddExercise(workoutType, addExerciseNav)
    }
}
