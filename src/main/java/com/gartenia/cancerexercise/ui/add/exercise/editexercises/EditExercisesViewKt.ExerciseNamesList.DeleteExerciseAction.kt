/*
 * A no-argument function object that, when invoked, passes the exercise it was built with to
 * setDeletedExercise.
 */
package com.gartenia.cancerexercise.ui.add.exercise.editexercises

import com.gartenia.datalayer.models.UserCustomExerciseNameModel

internal class DeleteExerciseAction(
    private val setDeletedExercise: (UserCustomExerciseNameModel) -> Unit,
    private val exercise: UserCustomExerciseNameModel
) : () -> Unit {
    override fun invoke() {
        setDeletedExercise(exercise)
    }
}
