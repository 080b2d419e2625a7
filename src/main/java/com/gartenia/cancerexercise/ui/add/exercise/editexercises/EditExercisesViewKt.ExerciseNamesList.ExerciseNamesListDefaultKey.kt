/*
 * A default key function that returns null for every exercise, so no explicit key is produced.
 */
package com.gartenia.cancerexercise.ui.add.exercise.editexercises

import com.gartenia.datalayer.models.UserCustomExerciseNameModel

object ExerciseNamesListDefaultKey : Function1<UserCustomExerciseNameModel, Nothing?> {
    override fun invoke(it: UserCustomExerciseNameModel): Nothing? = null
}
