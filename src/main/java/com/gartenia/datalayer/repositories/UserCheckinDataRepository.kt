package com.gartenia.datalayer.repositories

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.caches.interfaces.UserCheckinCacheInterface
import com.gartenia.datalayer.daos.UserCheckinDAO
import com.gartenia.datalayer.exceptions.DatabaseMissException
import com.gartenia.datalayer.mappers.UserCheckinEntityMapper
import com.gartenia.datalayer.mappers.UserCheckinMapper
import com.gartenia.datalayer.models.UserCheckInModel
import com.gartenia.datalayer.repositories.interfacies.UserCheckinRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class UserCheckinDataRepository @Inject constructor(
    private val userCheckinDAO: UserCheckinDAO,
    private val userCheckinCache: UserCheckinCacheInterface
) : UserCheckinRepository {

    companion object {
        /**
         * One key is shared by all three operations, so reads by id, reads by user and saves wait
         * on one another rather than running side by side.
         */
        private const val userCheckinKey = "USER_CHECKIN_KEY"
    }

    private val requestDebouncer by lazy { RequestDebouncer() }

    private val userCheckinEntityMapper by lazy { UserCheckinEntityMapper() }
    private val userCheckinMapper by lazy { UserCheckinMapper() }

    override fun getUserCheckinById(
        id: Int,
        useCache: Boolean
    ): Flow<DataResource<UserCheckInModel>> =
        flow {
            // Retrieve UserCheckin from Cache
            if (useCache) {
                val cachedUserCheckin = userCheckinCache.getUserCheckinById(id)

                // If there is a cached UserCheckin -> return it
                cachedUserCheckin?.let {
                    // A cache hit returns at once without emitting Loading, so collectors may
                    // receive only a single Success.
                    emit(DataResource.Success(it))
                    return@flow
                }
            }

            // Set Status to Loading
            emit(DataResource.Loading())

            // If there is request already in-flight -> wait for it to complete
            if (requestDebouncer.isRequestInflightElseEnqueue(userCheckinKey)) {
                // Whichever branch runs, this call now holds the key and must release it with
                // completeRequest before returning.
                requestDebouncer.awaitThenEnqueue(userCheckinKey)
            }

            try {
                // Check once more if cache has been refreshed
                if (useCache) {
                    // A request that finished while this one waited may have filled the cache, which
                    // makes the database read unnecessary.
                    val cachedUserCheckin = userCheckinCache.getUserCheckinById(id)
                    cachedUserCheckin?.let {
                        emit(DataResource.Success(it))
                        return@flow
                    }
                }

                // If there is no UserCheckin -> try to fetch from the database
                val userCheckinEntity = withContext(Dispatchers.IO) { userCheckinDAO.getUserCheckinById(id) }

                // If there is an UserCheckin fetched -> emit success
                userCheckinEntity?.let {
                    val userCheckinModel = userCheckinMapper.map(it)
                    // The cache is filled before Success is emitted, so a request waiting on the key
                    // sees it in its second cache check.
                    userCheckinCache.putUserCheckin(userCheckinModel)
                    emit(DataResource.Success(userCheckinModel))
                } ?: emit(DataResource.Error(DatabaseMissException()))
            } finally {
                // Mark the request as completed
                requestDebouncer.completeRequest(userCheckinKey)
            }

        }.flowOn(Dispatchers.Default)

    override fun getUserCheckinForUser(
        userId: Int,
        useCache: Boolean
    ): Flow<DataResource<List<UserCheckInModel>>> =
        flow {
            // Retrieve UserCheckins from Cache
            if (useCache) {
                val cachedUserCheckins = userCheckinCache.getUserCheckinForUser(userId)

                // If there is a cached UserCheckin -> return it
                cachedUserCheckins?.let {
                    emit(DataResource.Success(it))
                    return@flow
                }
            }

            // Set Status to Loading
            emit(DataResource.Loading())

            // If there is request already in-flight -> wait for it to complete
            if (requestDebouncer.isRequestInflightElseEnqueue(userCheckinKey)) {
                requestDebouncer.awaitThenEnqueue(userCheckinKey)
            }

            try {
                // Check once more if cache has been refreshed
                if (useCache) {
                    val cachedUserCheckins = userCheckinCache.getUserCheckinForUser(userId)
                    cachedUserCheckins?.let {
                        emit(DataResource.Success(it))
                        return@flow
                    }
                }

                // If there is no UserCheckin -> try to fetch from the database
                val userCheckinEntity = withContext(Dispatchers.IO) { userCheckinDAO.getUserCheckinsByUser(userId) }

                // If there is an UserCheckin fetched -> emit success
                userCheckinEntity?.let {
                    val userCheckinModel = userCheckinMapper.listMapper.map(it)
                    userCheckinCache.putUserCheckins(userCheckinModel)
                    // A database miss here yields an empty list, whereas the single-item read emits
                    // DatabaseMissException.
                    emit(DataResource.Success(userCheckinModel))
                } ?: emit(DataResource.Success(listOf()))
            } finally {
                // Mark the request as completed
                requestDebouncer.completeRequest(userCheckinKey)
            }

        }.flowOn(Dispatchers.Default)

    override fun saveUserCheckin(
        userCheckInModel: UserCheckInModel
    ): Flow<DataResource<Unit>> =
        flow {
            // Set Status to Loading
            emit(DataResource.Loading())

            // If there is request already in-flight -> wait for it to complete
            if (requestDebouncer.isRequestInflightElseEnqueue(userCheckinKey)) {
                requestDebouncer.awaitThenEnqueue(userCheckinKey)
            }

            try {
                val userCheckinEntity = userCheckinEntityMapper.map(userCheckInModel)

                withContext(Dispatchers.IO) {
                    // An id of 0 marks a check-in not yet stored, so it is inserted; any other id
                    // updates the existing row.
                    if (userCheckinEntity.id == 0) {
                        userCheckinDAO.insertUserCheckin(userCheckinEntity)
                    } else {
                        userCheckinDAO.updateUserCheckin(userCheckinEntity)
                    }

                    // invalidate caches
                    userCheckinCache.invalidate()
                }

                // Success is emitted only after the write and the cache invalidation have both
                // finished.
                emit(DataResource.Success(Unit))
            } finally {
                // Mark the request as completed
                requestDebouncer.completeRequest(userCheckinKey)
            }

        }.flowOn(Dispatchers.Default)
}
