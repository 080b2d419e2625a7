/*
 * Turns a key function that takes a model into one that takes an index into items.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import com.gartenia.datalayer.models.UserExerciseModel

class ExerciseItemsKey(
    private val key: (UserExerciseModel) -> Any,
    private val items: List<UserExerciseModel>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        // p1 must be a valid index into items.
        return key(items[p1])
    }
}
