/*
 * Deletes every stored custom exercise name through the DAO, then invalidates the shared cache.
 */
package com.gartenia.datalayer.repositories

internal class DeleteAllUserCustomExerciseNamesBlock(private val repository: UserCustomExerciseNameDataRepository) {
    suspend fun invoke() {
        repository.userCustomExerciseNameDAO.deleteAllUserCustomExerciseNames()
        repository.userCustomExerciseNameCache.invalidate()
    }
}
