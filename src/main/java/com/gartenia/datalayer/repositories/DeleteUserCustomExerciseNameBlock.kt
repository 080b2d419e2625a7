/*
 * Deletes the given custom exercise name entity through the DAO, then invalidates the shared cache
 * so that later cached reads go back to the database.
 */
package com.gartenia.datalayer.repositories

import com.gartenia.datalayer.entities.UserCustomExerciseNameEntity

internal class DeleteUserCustomExerciseNameBlock(
    private val repository: UserCustomExerciseNameDataRepository,
    private val userExercise: UserCustomExerciseNameEntity
) {
    suspend fun invoke() {
        repository.userCustomExerciseNameDAO.deleteAllUserCustomExerciseNames(userExercise)
        repository.userCustomExerciseNameCache.invalidate()
    }
}
