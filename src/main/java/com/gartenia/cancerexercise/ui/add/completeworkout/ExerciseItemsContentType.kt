/*
 * Turns a content-type function that takes a model into one that takes a position, looking the
 * model up in items.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import com.gartenia.datalayer.models.UserExerciseModel

class ExerciseItemsContentType(
    private val contentType: (UserExerciseModel) -> Any?,
    private val items: List<UserExerciseModel>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // p1 must be below items.size, or this throws.
        return contentType(items[p1])
    }
}
