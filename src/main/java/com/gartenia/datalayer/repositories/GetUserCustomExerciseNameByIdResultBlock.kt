/*
 * Returns every custom exercise name entity from the DAO's get-all query, skipping the cache and
 * the model mapping.
 */
package com.gartenia.datalayer.repositories

import com.gartenia.datalayer.entities.UserCustomExerciseNameEntity

internal class GetUserCustomExerciseNameByIdResultBlock(private val repository: UserCustomExerciseNameDataRepository) {
    suspend fun invoke(): List<UserCustomExerciseNameEntity> {
        return repository.userCustomExerciseNameDAO.getAllUserCustomExerciseName()
    }
}
