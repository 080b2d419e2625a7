/*
 * Serves user test models as flows of DataResource, answering from a cache when allowed and
 * otherwise refilling that cache from the DAO, and writes changes through the DAO. A read emits a
 * cached Success at once when it can; otherwise it emits Loading, passes through the request
 * debouncer, rechecks the cache, then loads every entity with getAll, maps them to models, stores
 * them with putUserTests and reads the answer back from the cache. Saves go through the same
 * debouncer key and then clear the cache with invalidate. Each debouncer entry made in a method is
 * closed by completeRequest in a finally block.
 */
package com.gartenia.datalayer.repositories

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.caches.interfaces.UserTestCacheInterface
import com.gartenia.datalayer.daos.UserTestDAO
import com.gartenia.datalayer.exceptions.CacheMissException
import com.gartenia.datalayer.mappers.UserTestEntityMapper
import com.gartenia.datalayer.mappers.UserTestMapper
import com.gartenia.datalayer.models.UserTestModel
import com.gartenia.datalayer.repositories.interfacies.UserTestRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class UserTestDataRepository @Inject constructor(
    internal val userTestDAO: UserTestDAO,
    internal val userTestCache: UserTestCacheInterface
) : UserTestRepository {

    //Lazy load dependencies
    internal val requestDebouncer: RequestDebouncer by lazy {
        RequestDebouncer()
    }
    private val userTestEntityMapper: UserTestEntityMapper by lazy {
        UserTestEntityMapper()
    }
    internal val userTestMapper: UserTestMapper by lazy {
        UserTestMapper()
    }

    companion object {
        /**
         * All three methods pass this one key, so the debouncer sees reads by id, reads by user
         * and saves under the same key.
         */
        private const val userTestKey = "USER_TEST_KEY"
    }

    override fun getUserTestById(
        id: Int,
        useCache: Boolean
    ): Flow<DataResource<UserTestModel>> = flow {
        //Ping cache for model
        if (useCache) {
            userTestCache.getUserTestById(id)?.let { model ->
                emit(DataResource.Success(model))
                // Returning here skips Loading and the debouncer entirely, so nothing on this path
                // needs completeRequest.
                return@flow
            }
        }
        //Cache miss
        emit(DataResource.Loading())
        //Check for existing request, and if found, wait
        requestDebouncer.isRequestInflightElseEnqueue(userTestKey).ifTrue {
            // When the in-flight check returns true, this call is made before any cache recheck or
            // DAO access.
            requestDebouncer.awaitThenEnqueue(userTestKey)
        }
        try {
            //Recheck cache for model in case other request had it
            if (useCache) {
                // A request that ran while this one waited may already have filled the cache, so
                // this second lookup can avoid another full DAO load.
                userTestCache.getUserTestById(id)?.let { model ->
                    emit(DataResource.Success(model))
                    return@flow
                }
            }
            //Cache fill and then model from cache
            withContext(Dispatchers.IO) {
                // The whole table is loaded, not just the row with this id, so one refill serves
                // later cache lookups for any id or user.
                userTestDAO.getAll()
            }.also { entityList ->
                userTestMapper.listMapper.map(entityList).also { modelList ->
                    userTestCache.putUserTests(modelList)
                    userTestCache.getUserTestById(id).also { model ->
                        if (model != null) {
                            emit(DataResource.Success(model))
                        } else {
                            // Reached when the refill finished but the cache still has no model
                            // with this id, for example an id with no stored row.
                            emit(DataResource.Error(CacheMissException()))
                        }
                    }
                }
            }
        } finally {
            // Runs on every exit after the try begins, including the early return on a recheck hit
            // and any exception, so the key is released in each case.
            requestDebouncer.completeRequest(userTestKey)
        }
    }.flowOn(Dispatchers.Default)

    override fun getUserTestsForUser(
        userId: Int,
        useCache: Boolean
    ): Flow<DataResource<List<UserTestModel>>> = flow {
        //Ping cache for model
        if (useCache) {
            userTestCache.getUserTestsForUser(userId)?.let { models ->
                emit(DataResource.Success(models))
                return@flow
            }
        }
        emit(DataResource.Loading())
        //Check for existing request, and if found, wait
        requestDebouncer.isRequestInflightElseEnqueue(userTestKey).ifTrue {
            requestDebouncer.awaitThenEnqueue(userTestKey)
        }
        try {
            //Recheck cache for model in case other request had it
            if (useCache) {
                userTestCache.getUserTestsForUser(userId)?.let { models ->
                    emit(DataResource.Success(models))
                    return@flow
                }
            }
            withContext(Dispatchers.IO) {
                userTestDAO.getAll()
            }.also { entityList ->
                userTestMapper.listMapper.map(entityList).also { modelList ->
                    userTestCache.putUserTests(modelList)
                    userTestCache.getUserTestsForUser(userId).also { models ->
                        if (models != null) {
                            emit(DataResource.Success(models))
                        } else {
                            // Unlike getUserTestById, a user with no tests gets an empty list as
                            // Success rather than an Error.
                            emit(DataResource.Success(listOf()))
                        }
                    }
                }
            }
        } finally {
            requestDebouncer.completeRequest(userTestKey)
        }
    }.flowOn(Dispatchers.Default)

    /**
     * Loading is emitted first on every call, since there is no cache path; Success(Unit) follows
     * only after the DAO write and invalidate finish, and an exception from the DAO reaches the
     * collector with no Success.
     */
    override fun saveUserTest(userTestModel: UserTestModel): Flow<DataResource<Unit>> = flow {
        emit(DataResource.Loading())
        //Check for existing request, and if found, wait
        requestDebouncer.isRequestInflightElseEnqueue(userTestKey).ifTrue {
            requestDebouncer.awaitThenEnqueue(userTestKey)
        }
        try {
            userTestEntityMapper.map(userTestModel).also { entity ->
                withContext(Dispatchers.IO) {
                    // An entity id of 0 is treated as new and inserted; any other id updates the
                    // existing row.
                    if (entity.id == 0) {
                        userTestDAO.insertUserTest(entity)
                    } else {
                        userTestDAO.updateUserTest(entity)
                    }
                    // Clearing the cache after the write makes the next read with useCache miss
                    // and reload through getAll, so that read sees the saved data.
                    userTestCache.invalidate()
                }
                emit(DataResource.Success(Unit))
            }
        } finally {
            requestDebouncer.completeRequest(userTestKey)
        }
    }.flowOn(Dispatchers.Default)
}
