/*
 * Serves user fatigue records as flows of DataResource states. Reads come from the cache when
 * allowed; otherwise every row is loaded from the DAO, mapped to models, put in the cache, and the
 * answer is read back from the cache. Reads, saves and the lookup inside deletion all pass through
 * the debouncer under one key, and after waiting, a read checks the cache again. Each debounced
 * flow releases the key in a finally block. Writes invalidate the cache, so the next cached read
 * reloads from the DAO.
 */
package com.gartenia.datalayer.repositories

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.caches.interfaces.UserFatigueCacheInterface
import com.gartenia.datalayer.daos.UserFatigueDAO
import com.gartenia.datalayer.exceptions.CacheMissException
import com.gartenia.datalayer.mappers.UserFatigueEntityMapper
import com.gartenia.datalayer.mappers.UserFatigueMapper
import com.gartenia.datalayer.models.UserFatigueModel
import com.gartenia.datalayer.repositories.interfacies.UserFatigueRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * UserFatigueDataRepository provides access to user fatigue data. It reads from the
 * cache when allowed, otherwise loads all entries from the DAO and refreshes the cache.
 * Concurrent requests are coordinated through a request debouncer.
 */
class UserFatigueDataRepository @Inject constructor(
    private val userFatigueDAO: UserFatigueDAO,
    private val userFatigueCache: UserFatigueCacheInterface
) : UserFatigueRepository {

    // Debounce helper to avoid duplicate in-flight requests
    private val requestDebouncer by lazy { RequestDebouncer() }

    // Request key used by the debouncer.
    companion object {
        /**
         * A single key is shared by every method, so requests for different ids, users or writes
         * are coordinated as one.
         */
        private const val userFatigueKey = "USER_FATIGUE_KEY"
    }

    /**
     * Turns models into DAO entities for saves and deletes.
     */
    private val userFatigueEntityMapper: UserFatigueEntityMapper by lazy {
        UserFatigueEntityMapper()
    }

    /**
     * Its listMapper converts the DAO rows into models before they are put in the cache.
     */
    private val userFatigueMapper: UserFatigueMapper by lazy {
        UserFatigueMapper()
    }

    override fun getUserFatigueById(
        id: Int,
        useCache: Boolean
    ): Flow<DataResource<UserFatigueModel>> {
        return flow {
            var cached: UserFatigueModel?
            if (useCache) {
                cached = userFatigueCache.getUserFatigueById(id)

                if (cached != null) {
                    emit(
                        DataResource.Success(
                            data = cached
                        )
                    )
                    // Ending the flow here means a cache hit emits no Loading state and never
                    // touches the debouncer.
                    return@flow
                }
            }

            emit(DataResource.Loading())

            // If the debouncer reports the key as in flight, this flow suspends in
            // awaitThenEnqueue before going on; the finally below calls completeRequest whatever
            // the outcome.
            if (requestDebouncer.isRequestInflightElseEnqueue(userFatigueKey)) {
                requestDebouncer.awaitThenEnqueue(userFatigueKey)
            }

            try {
                // The cache is checked again after waiting, because a request that ran meanwhile
                // may have refilled it and spared a DAO load.
                cached = if (useCache) {
                    userFatigueCache.getUserFatigueById(id)
                } else {
                    null
                }

                if (cached != null) {
                    emit(DataResource.Success(data = cached))
                } else {
                    // The whole table is loaded even for one id, the cache is refilled with all
                    // models, and the id is then looked up through the cache.
                    val entities = withContext(Dispatchers.IO) {
                        userFatigueDAO.getAllUserFatigues()
                    }
                    val models = userFatigueMapper.listMapper.map(entities)
                    userFatigueCache.putUserFatigues(models)
                    val fetched = userFatigueCache.getUserFatigueById(id)

                    if (fetched != null) {
                        emit(DataResource.Success(data = fetched))
                    } else {
                        // An id missing from the loaded rows ends as an Error with
                        // CacheMissException, unlike the per-user read, which succeeds with null.
                        emit(DataResource.Error(throwable = CacheMissException()))
                    }
                }

            } finally {
                // Runs on success, exception or cancellation, so the key is released even when the
                // DAO call throws.
                requestDebouncer.completeRequest(userFatigueKey)
            }
        }.flowOn(Dispatchers.Default)
    }

    override fun getUserFatiguesForUser(
        userId: Int,
        useCache: Boolean
    ): Flow<DataResource<List<UserFatigueModel>?>> {
        return flow {
            var cached: List<UserFatigueModel>? = null

            if (useCache) {
                cached = userFatigueCache.getUserFatiguesForUser(userId)
                if (cached != null) {
                    emit(DataResource.Success(data = cached))
                    return@flow
                }
            }

            emit(DataResource.Loading())

            if (requestDebouncer.isRequestInflightElseEnqueue(userFatigueKey)) {
                requestDebouncer.awaitThenEnqueue(userFatigueKey)
            }

            try {
                cached = if (useCache) {
                    userFatigueCache.getUserFatiguesForUser(userId)
                } else {
                    null
                }

                if (cached != null) {
                    emit(DataResource.Success(data = cached))
                } else {
                    // As with the single-id read, every row is loaded and cached, and the per-user
                    // filtering is left to the cache lookup.
                    val entities = withContext(Dispatchers.IO) {
                        userFatigueDAO.getAllUserFatigues()
                    }
                    val models = userFatigueMapper.listMapper.map(entities)

                    userFatigueCache.putUserFatigues(models)

                    val fetched = userFatigueCache.getUserFatiguesForUser(userId)

                    if (fetched != null) {
                        emit(DataResource.Success(data = fetched))
                    } else {
                        // Nothing found for the user: success with null data, not an error
                        emit(DataResource.Success(data = null))
                    }
                }
            } finally {
                requestDebouncer.completeRequest(userFatigueKey)
            }
        }.flowOn(Dispatchers.Default)
    }

    override fun saveUserFatigue(userFatigueModel: UserFatigueModel): Flow<DataResource<Int>> {
        return flow {
            emit(DataResource.Loading())

            if (requestDebouncer.isRequestInflightElseEnqueue(userFatigueKey)) {
                requestDebouncer.awaitThenEnqueue(userFatigueKey)
            }

            try {
                val entity = userFatigueEntityMapper.map(userFatigueModel)
                // newId starts as the model's id. An id of 0 marks a new row, and the insert's
                // result converted to Int replaces it: id 0 with the insert returning 12 emits 12,
                // while id 5 is updated and 5 is emitted.
                var newId = entity.id

                withContext(Dispatchers.IO) {
                    if (entity.id == 0) {
                        newId = userFatigueDAO.insertUserFatigue(entity).toInt()
                    } else {
                        userFatigueDAO.updateUserFatigue(entity)
                    }
                    // Invalidating after both insert and update keeps later cached reads from
                    // serving the old entries.
                    userFatigueCache.invalidate()
                }

                emit(DataResource.Success(data = newId))
            } finally {
                requestDebouncer.completeRequest(userFatigueKey)
            }
        }.flowOn(Dispatchers.Default)
    }

    override fun deleteUserFatigue(id: Int): Flow<DataResource<Unit>> {
        return flow {
            // The record is looked up first. Loading and Error states are passed on, and only a
            // Success leads to the delete, so an unknown id ends in the lookup's error without a
            // DAO call.
            getUserFatigueById(id).collect { result ->
                when (result) {
                    is DataResource.Error -> {
                        emit(DataResource.Error(result.throwable, result.code))
                    }

                    is DataResource.Loading -> {
                        emit(DataResource.Loading())
                    }

                    is DataResource.Success -> {
                        // The found model is mapped back to an entity for the DAO, and the cache
                        // is invalidated afterwards so the deleted record is not served from it.
                        val entity = userFatigueEntityMapper.map(result.data)
                        userFatigueDAO.deleteUserFatigue(entity)
                        userFatigueCache.invalidate()
                        emit(DataResource.Success(data = Unit))
                    }
                }
            }
        }
    }
}
