package com.gartenia.cancerexercise.ui.add.completeworkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserExerciseModel

class ExerciseItemsContent(
    private val items: List<UserExerciseModel>,
    private val workoutType: WorkOutType
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index is used on items directly and must be below items.size, or this throws. The scope
        // argument is unused.
        val exerciseModel = items[index]
        ExerciseItem(workoutType, exerciseModel)
    }
}
