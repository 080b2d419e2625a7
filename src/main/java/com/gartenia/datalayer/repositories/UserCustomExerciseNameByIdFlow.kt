/*
 * Gets one user custom exercise name by id as a flow of DataResource states. With useCache set, a
 * cache hit is emitted as Success and the flow ends. Otherwise Loading comes first, the shared
 * request key is taken through requestDebouncer, and the whole table is read on the IO dispatcher,
 * mapped, put in the cache and searched again by id. The finally block releases the key even if
 * the read throws or collection is cancelled.
 */
package com.gartenia.datalayer.repositories

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.exceptions.CacheMissException
import com.gartenia.datalayer.models.UserCustomExerciseNameModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun UserCustomExerciseNameDataRepository.getUserCustomExerciseNameByIdFlow(useCache: Boolean,
                                                                           id: Int): Flow<DataResource<UserCustomExerciseNameModel>> = flow {
    if (useCache) {
        val cachedItem = userCustomExerciseNameCache.getUserCustomExerciseNameById(id)
        if (cachedItem != null) {
            emit(DataResource.Success(cachedItem))
            return@flow
        }
    }

    emit(DataResource.Loading())

    // --- Request Debounce Logic ---
    if (requestDebouncer.isRequestInflightElseEnqueue("USER_CUSTOM_EXERCISE_NAME_KEY")) {
        requestDebouncer.awaitThenEnqueue("USER_CUSTOM_EXERCISE_NAME_KEY")
    }
    // --- End Debounce Logic ---

    try {
        // Checked again after any wait, since the holder of the key may have filled the cache
        // meanwhile; with useCache false the table is always read.
        val cached = if (useCache) userCustomExerciseNameCache.getUserCustomExerciseNameById(id) else null
        if (cached != null) {
            emit(DataResource.Success(cached))
        } else {
            val entities = withContext(Dispatchers.IO) {
                userCustomExerciseNameDAO.getAllUserCustomExerciseName()
            }
            val models = mapper.listMapper.map(entities)
            userCustomExerciseNameCache.putUserCustomExerciseNames(models)
            val fromCache = userCustomExerciseNameCache.getUserCustomExerciseNameById(id)
            // The fill held no row with this id.
            emit(if (fromCache != null) DataResource.Success(fromCache) else DataResource.Error(CacheMissException()))
        }
    } finally {
        // --- Request Debounce Logic ---
        requestDebouncer.completeRequest("USER_CUSTOM_EXERCISE_NAME_KEY")
    }
    // --- End Debounce Logic ---
}
