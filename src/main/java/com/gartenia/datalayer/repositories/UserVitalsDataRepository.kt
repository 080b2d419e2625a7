/*
 * Serves user vitals as flows of DataResource states, checking the in-memory cache first and
 * falling back to the DAO. Reads that miss the cache emit Loading, then call the RequestDebouncer
 * with one shared key, load every row, refill the cache and answer from it. Saves write through
 * the DAO and invalidate the cache so the next read reloads. Each flow runs on Dispatchers.Default
 * with DAO work moved to IO, and every path past the debouncer call reaches completeRequest in a
 * finally block.
 */
package com.gartenia.datalayer.repositories

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.caches.interfaces.UserVitalsCacheInterface
import com.gartenia.datalayer.daos.UserVitalsDAO
import com.gartenia.datalayer.exceptions.CacheMissException
import com.gartenia.datalayer.mappers.UserVitalsEntityMapper
import com.gartenia.datalayer.mappers.UserVitalsMapper
import com.gartenia.datalayer.models.UserVitalsModel
import com.gartenia.datalayer.repositories.interfacies.UserVitalsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

internal class UserVitalsDataRepository(private val userVitalsDAO: UserVitalsDAO,
                                        private val userVitalsCache: UserVitalsCacheInterface):
                                        UserVitalsRepository {

    private val requestDebouncer: RequestDebouncer by lazy {
        RequestDebouncer()
    }
    private val userVitalsMapper: UserVitalsMapper by lazy {
        UserVitalsMapper()
    }
    private val userVitalsEntityMapper: UserVitalsEntityMapper by lazy {
        UserVitalsEntityMapper()
    }

    @ExperimentalCoroutinesApi
    override fun getUserVitals(id: Int, useCache: Boolean) : Flow<DataResource<UserVitalsModel>> {

        return flow {

            if (useCache) {
                val cache = userVitalsCache.getUserVitals(id)
                // A cache hit returns without emitting Loading or touching the debouncer.
                if (cache !== null) {
                    emit(DataResource.Success(cache))
                    return@flow
                }
            }
            emit(DataResource.Loading())

            // When the key is already in flight, this waits for it before continuing.
            if (requestDebouncer.isRequestInflightElseEnqueue(userTestKey)) {
                requestDebouncer.awaitThenEnqueue(userTestKey)
            }

            try {
                // The cache is checked again because a request that ran while this one waited may
                // already have filled it.
                val cache = if (useCache) userVitalsCache.getUserVitals(id) else null

                if (cache !== null) {
                    emit(DataResource.Success(cache))
                } else {
                    // Every row is loaded, not just the requested id, so one fetch refills the
                    // whole cache.
                    val users = withContext(Dispatchers.IO) { userVitalsDAO.getAll() }
                    val mapped = userVitalsMapper.listMapper.map(users)

                    userVitalsCache.putVitalsList(mapped)

                    // The id is read back from the refreshed cache; if the DAO had no such row,
                    // the result is an Error with CacheMissException rather than a null success.
                    val retry = userVitalsCache.getUserVitals(id)
                    if (retry !== null) {
                        emit(DataResource.Success(retry))
                    } else {
                        emit(DataResource.Error(CacheMissException()))
                    }
                }

            } finally {
                // Running in finally releases the key even when the DAO throws or the collector
                // cancels, so later requests don't wait forever.
                requestDebouncer.completeRequest(userTestKey)
            }
        }.flowOn(Dispatchers.Default)
    }

    @ExperimentalCoroutinesApi
    override fun getAllVitals(useCache: Boolean) : Flow<DataResource<List<UserVitalsModel>>> {

        return flow {

            if (useCache) {
                val cache = userVitalsCache.getUserVitalsList()
                // An empty cached list counts as a miss, so an empty table reaches the DAO on
                // every call.
                if (cache.isNotEmpty()) {
                    emit(DataResource.Success(cache))
                    return@flow
                }
            }

            emit(DataResource.Loading())

            if (requestDebouncer.isRequestInflightElseEnqueue(userTestKey)) {
                requestDebouncer.awaitThenEnqueue(userTestKey)
            }

            try {
                if (useCache) {
                    val userVitalsList = userVitalsCache.getUserVitalsList()
                    if (userVitalsList.isNotEmpty()) {
                        emit(DataResource.Success(userVitalsList))
                        // Returning here still runs the finally block below.
                        return@flow
                    }
                }

                val users = withContext(Dispatchers.IO) { userVitalsDAO.getAll() }
                val mapped = userVitalsMapper.listMapper.map(users)

                userVitalsCache.putVitalsList(mapped)
                // The freshly mapped list is emitted directly instead of being read back from the
                // cache.
                emit(DataResource.Success(mapped))
            } finally {
                requestDebouncer.completeRequest(userTestKey)
            }
        }.flowOn(Dispatchers.Default)
    }

    @ExperimentalCoroutinesApi
    override fun saveUserVitals(userVitalsModel: UserVitalsModel) : Flow<DataResource<Unit>> {

        return flow {

            emit(DataResource.Loading())

            if (requestDebouncer.isRequestInflightElseEnqueue(userTestKey)) {
                requestDebouncer.awaitThenEnqueue(userTestKey)
            }

            try {
                val entity = userVitalsEntityMapper.map(userVitalsModel)

                withContext(Dispatchers.IO) {
                    // An id of 0 marks a record not yet stored, so it is inserted; any other id
                    // updates the existing row.
                    if (entity.id == 0) {
                        userVitalsDAO.insertUserVitals(entity)
                    } else {
                        userVitalsDAO.updateUserVitals(entity)
                    }
                    // Invalidation happens only after the write succeeds, so a failed write leaves
                    // the cache as it was.
                    userVitalsCache.invalidate()
                }

                emit(DataResource.Success(Unit))

            } finally {
                requestDebouncer.completeRequest(userTestKey)
            }
        }.flowOn(Dispatchers.Default)

    }

    companion object {
        /**
         * One key is shared by all three operations, so reads and saves wait on each other.
         */
        private const val userTestKey = "USER_VITALS_KEY"
    }

}
