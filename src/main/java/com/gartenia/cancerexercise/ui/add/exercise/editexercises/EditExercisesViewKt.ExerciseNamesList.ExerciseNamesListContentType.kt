/*
 * Turns a content-type function that takes an exercise into one that takes an index, by looking up
 * that index in items.
 */
package com.gartenia.cancerexercise.ui.add.exercise.editexercises

import com.gartenia.datalayer.models.UserCustomExerciseNameModel

class ExerciseNamesListContentType(
    private val contentType: (UserCustomExerciseNameModel) -> Any?,
    private val items: List<UserCustomExerciseNameModel>
) : Function1<Int, Any?> {
    /**
     * An index outside items throws IndexOutOfBoundsException from the list lookup.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
