/*
 * Lists user custom exercise names for one workout type as a flow of DataResource states, passing
 * each Success list through addStaticExerciseName. It follows the by-id flow's steps and request
 * key: a cache hit ends the flow early; otherwise come Loading, the debouncer wait, a second cache
 * check, a full table read on the IO dispatcher and a cache fill. A type with no stored names
 * gives no error here.
 */
package com.gartenia.datalayer.repositories

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserCustomExerciseNameModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun UserCustomExerciseNameDataRepository.getUserCustomExerciseNamesForWorkoutTypeFlow(
    useCache: Boolean,
    workoutType: WorkOutType
): Flow<DataResource<List<UserCustomExerciseNameModel>>> = flow {
    if (useCache) {
        val cachedItems = userCustomExerciseNameCache.getUserCustomExerciseNamesByWorkoutType(workoutType)
        if (cachedItems != null) {
            emit(DataResource.Success(addStaticExerciseName(cachedItems, workoutType)))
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
        // Re-checked after the wait, as another holder of the same key may have filled the cache.
        val cached = if (useCache) userCustomExerciseNameCache.getUserCustomExerciseNamesByWorkoutType(workoutType) else null
        if (cached != null) {
            emit(DataResource.Success(addStaticExerciseName(cached, workoutType)))
        } else {
            val entities = withContext(Dispatchers.IO) {
                userCustomExerciseNameDAO.getAllUserCustomExerciseName()
            }
            val models = mapper.listMapper.map(entities)
            // Save ALL names to cache even if the workoutType doesn't fit the required type
            userCustomExerciseNameCache.putUserCustomExerciseNames(models)

            val fromCache = userCustomExerciseNameCache.getUserCustomExerciseNamesByWorkoutType(workoutType)
            // A null lookup becomes an empty list, so Success then carries only what
            // addStaticExerciseName adds.
            emit(DataResource.Success(addStaticExerciseName(fromCache ?: emptyList(), workoutType)))
        }

    } finally {
        // --- Request Debounce Logic ---
        requestDebouncer.completeRequest("USER_CUSTOM_EXERCISE_NAME_KEY")
    }
    // --- End Debounce Logic ---
}
