/*
 * Returns the raw custom exercise name entities directly from the DAO, with no caching, no mapping
 * and no static names added.
 */
package com.gartenia.datalayer.repositories

import com.gartenia.datalayer.entities.UserCustomExerciseNameEntity

internal class GetAllUserCustomExerciseNamesResultBlock(private val repository: UserCustomExerciseNameDataRepository) {
    suspend fun invoke(): List<UserCustomExerciseNameEntity> {
        return repository.userCustomExerciseNameDAO.getAllUserCustomExerciseName()
    }
}
