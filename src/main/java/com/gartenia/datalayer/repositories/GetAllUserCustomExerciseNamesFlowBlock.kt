/*
 * Emits custom exercise names to a flow collector, adding static Resistance names and then static
 * Aerobic names to every Success list. A cache hit with caching on emits only Success, with no
 * Loading. Otherwise Loading is emitted, loads are serialized by the request debouncer under one
 * key, and the cache is checked again before the DAO is read on the IO dispatcher.
 */
package com.gartenia.datalayer.repositories

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserCustomExerciseNameModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllUserCustomExerciseNamesFlowBlock(
    private val useCache: Boolean,
    private val repository: UserCustomExerciseNameDataRepository
) {
    suspend fun invoke(
        thisCollector: FlowCollector<DataResource<List<UserCustomExerciseNameModel>>>
    ) {
        if (useCache) {
            val cached = repository.userCustomExerciseNameCache.getAllUserCustomExerciseName()
            if (cached != null) {
                val withResistanceNames = repository.addStaticExerciseName(cached, WorkOutType.Resistance)
                val withAllStaticNames = repository.addStaticExerciseName(withResistanceNames, WorkOutType.Aerobic)
                thisCollector.emit(DataResource.Success(withAllStaticNames))
                return
            }
        }

        thisCollector.emit(DataResource.Loading())

        // Wait for an in-flight load of the same data before reading again
        if (repository.requestDebouncer.isRequestInflightElseEnqueue("USER_CUSTOM_EXERCISE_NAME_KEY")) {
            repository.requestDebouncer.awaitThenEnqueue("USER_CUSTOM_EXERCISE_NAME_KEY")
        }

        try {
            // The cache is checked again after waiting, because the load that was awaited may have
            // filled it. When useCache is false this stays null, so the DAO is read.
            val cachedList = if (useCache) {
                repository.userCustomExerciseNameCache.getAllUserCustomExerciseName()
            } else {
                null
            }

            if (cachedList == null) {
                val fromDB = withContext(Dispatchers.IO) {
                    repository.userCustomExerciseNameDAO.getAllUserCustomExerciseName()
                }

                val result = repository.mapper.listMapper.map(fromDB)

                // The cache stores the mapped list without the static names, which is why every
                // cached path adds them again.
                repository.userCustomExerciseNameCache.putUserCustomExerciseNames(result)

                val withResistanceNames = repository.addStaticExerciseName(result, WorkOutType.Resistance)
                val withAllStaticNames = repository.addStaticExerciseName(withResistanceNames, WorkOutType.Aerobic)
                thisCollector.emit(DataResource.Success(withAllStaticNames))
            } else {
                val withResistanceNames = repository.addStaticExerciseName(cachedList, WorkOutType.Resistance)
                val withAllStaticNames = repository.addStaticExerciseName(withResistanceNames, WorkOutType.Aerobic)
                thisCollector.emit(DataResource.Success(withAllStaticNames))
            }

        } finally {
            // This sits in finally so the key is completed even when reading, mapping or emitting
            // throws.
            repository.requestDebouncer.completeRequest("USER_CUSTOM_EXERCISE_NAME_KEY")
        }
    }
}
