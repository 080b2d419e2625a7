/*
 * Returns every stored user custom exercise name entity, read on the IO dispatcher, unmapped and
 * without using the cache or request key.
 */
package com.gartenia.datalayer.repositories

import com.gartenia.datalayer.entities.UserCustomExerciseNameEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserCustomExerciseNameDataRepository.userMadeExerciseNamesOnlyResult(): List<UserCustomExerciseNameEntity> =
    withContext(Dispatchers.IO) {
        userCustomExerciseNameDAO.getAllUserCustomExerciseName()
    }
