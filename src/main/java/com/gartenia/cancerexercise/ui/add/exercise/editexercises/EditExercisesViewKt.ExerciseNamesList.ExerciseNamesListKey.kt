/*
 * Turns a key function that takes an exercise into one that takes an index, by reading items at
 * that index. Unlike the default key, the result is never null.
 */
package com.gartenia.cancerexercise.ui.add.exercise.editexercises

import com.gartenia.datalayer.models.UserCustomExerciseNameModel

class ExerciseNamesListKey(
    private val key: (UserCustomExerciseNameModel) -> Any,
    private val items: List<UserCustomExerciseNameModel>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
