package com.gartenia.datalayer.repositories

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.caches.interfaces.UserWorkoutCacheInterface
import com.gartenia.datalayer.daos.UserWorkoutDAO
import com.gartenia.datalayer.exceptions.CacheMissException
import com.gartenia.datalayer.mappers.UserExerciseEntityMapper
import com.gartenia.datalayer.mappers.UserExerciseMapper
import com.gartenia.datalayer.mappers.UserWorkoutEntityMapper
import com.gartenia.datalayer.mappers.UserWorkoutMapper
import com.gartenia.datalayer.models.UserWorkoutModel
import com.gartenia.datalayer.repositories.interfacies.UserWorkoutRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * The data layer for UserWorkout.
 *
 * @param userWorkoutCache The local cache for userWorkout.
 */
class UserWorkoutDataRepository @Inject constructor(
    private val userWorkoutDAO: UserWorkoutDAO,
    private val userWorkoutCache: UserWorkoutCacheInterface
) : UserWorkoutRepository {
    companion object {
        /**
         * Every read, save and delete shares this one key, so all of them wait on each other, even
         * for unrelated ids or users.
         */
        private const val USER_WORKOUT_KEY = "USER_WORKOUT_KEY"
    }

    private val userExerciseEntityMapper by lazy { UserExerciseEntityMapper() }
    private val userExerciseMapper by lazy { UserExerciseMapper() }

    /**
     * This mapper is built from userExerciseEntityMapper, so the lazy delegates create the
     * exercise mapper first, on first use.
     */
    private val userWorkoutEntityMapper by lazy { UserWorkoutEntityMapper(userExerciseEntityMapper) }

    internal val userWorkoutMapper by lazy { UserWorkoutMapper(userExerciseMapper) }

    private val requestDebouncer by lazy { RequestDebouncer() }

    override fun getUserWorkoutById(id: Int, useCache: Boolean): Flow<DataResource<UserWorkoutModel>> {
        return flow {

            // Retrieve the data from the cache if we have it and we want to use it.
            if (useCache) {
                val cachedUserWorkout = userWorkoutCache.getUserWorkoutById(id)
                if (cachedUserWorkout != null) {
                    // Emitting from the cache only, short-circuit the flow.
                    emit(DataResource.Success(cachedUserWorkout))
                    return@flow
                }
            }

            // Loading is emitted only when the cache cannot answer, so a cache hit yields a single
            // Success.
            emit(DataResource.Loading())

            // If we already have an inflight request, want for the enqueued key to be freed and then add ourselves to
            // the queue.
            if (requestDebouncer.isRequestInflightElseEnqueue(USER_WORKOUT_KEY)) {
                requestDebouncer.awaitThenEnqueue(USER_WORKOUT_KEY)
            }

            try {
                // Before we request the data from the data source, we want to see if cached data has been saved by a previous
                //  request.
                val userWorkout = if (useCache) userWorkoutCache.getUserWorkoutById(id) else null

                // The source is queried for every workout, not just this id. The whole list is cached,
                // and the id is looked up in the refreshed cache. If the id is still absent, the
                // result is an Error with CacheMissException rather than a null Success.
                if (userWorkout == null) {
                    val entityResponse = withContext(Dispatchers.IO) {
                        userWorkoutDAO.getAllUserWorkout()
                    }
                    val data = userWorkoutMapper.listMapper.map(entityResponse)
                    userWorkoutCache.putUserWorkouts(data)
                    val cachedUserWorkout = userWorkoutCache.getUserWorkoutById(id)
                    if (cachedUserWorkout != null) {
                        emit(DataResource.Success(cachedUserWorkout))
                    } else {
                        emit(DataResource.Error(CacheMissException()))
                    }
                } else {
                    // We've received this data from a request that finished before we got our value.
                    emit(DataResource.Success(userWorkout))
                }

            } finally {
                // We've completed this request, mark it as freed.
                requestDebouncer.completeRequest(USER_WORKOUT_KEY)
            }
        }.flowOn(Dispatchers.Default)
    }

    override fun getUserWorkoutForUser(
        userId: Int,
        useCache: Boolean
    ): Flow<DataResource<List<UserWorkoutModel>?>> {
        return flow {
            // Retrieve the data from the cache if we have it and we want to use it.
            if (useCache) {
                val cachedUserWorkout = userWorkoutCache.getUserWorkoutsForUser(userId)
                if (cachedUserWorkout != null) {
                    // Emitting from the cache only, short-circuit the flow.
                    emit(DataResource.Success(cachedUserWorkout))
                    return@flow
                }
            }

            emit(DataResource.Loading())

            // If we already have an inflight request, want for the enqueued key to be freed and then add ourselves to
            // the queue.
            if (requestDebouncer.isRequestInflightElseEnqueue(USER_WORKOUT_KEY)) {
                requestDebouncer.awaitThenEnqueue(USER_WORKOUT_KEY)
            }

            try {
                // Before we request the data from the data source, we want to see if cached data has been saved by a previous
                //  request.
                val userWorkout = if (useCache) userWorkoutCache.getUserWorkoutsForUser(userId) else null

                if (userWorkout == null) {
                    val entityResponse = withContext(Dispatchers.IO) {
                        userWorkoutDAO.getUserWorkoutByUser(userId)
                    }

                    // A null DAO result becomes Success(null), not an error, and nothing is written to
                    // the cache.
                    if (entityResponse != null) {
                        val data = userWorkoutMapper.listMapper.map(entityResponse)
                        userWorkoutCache.putUserWorkouts(data)
                        // This emits the freshly mapped list directly instead of reading it back from
                        // the cache.
                        emit(DataResource.Success(data))
                    } else {
                        emit(DataResource.Success(null))
                    }
                } else {
                    // We've received this data from a request that finished before we got our value.
                    emit(DataResource.Success(userWorkout))
                }
            } finally {
                // We've completed this request, mark it as freed.
                requestDebouncer.completeRequest(USER_WORKOUT_KEY)
            }
        }.flowOn(Dispatchers.Default)
    }

    override fun saveUserWorkout(userWorkoutModel: UserWorkoutModel): Flow<DataResource<Int>> {
        return flow {

            emit(DataResource.Loading())

            if (requestDebouncer.isRequestInflightElseEnqueue(USER_WORKOUT_KEY)) {
                requestDebouncer.awaitThenEnqueue(USER_WORKOUT_KEY)
            }
            try {
                val entity = userWorkoutEntityMapper.map(userWorkoutModel)
                // For an update, the model's own id is returned. For an insert, it is replaced below
                // by the row id the DAO returns.
                var entityId = entity.id
                withContext(Dispatchers.IO) {
                    // An id of 0 means the workout has no row yet, so it is inserted. Any other id
                    // updates the existing row.
                    if (entity.id == 0) {
                        entityId = userWorkoutDAO.insertUserWorkout(entity).toInt()
                    } else {
                        userWorkoutDAO.updateUserWorkout(entity)
                    }
                    // The cache is cleared before Success is emitted, so a collector that reads again
                    // on Success goes to the DAO instead of seeing the old copy.
                    userWorkoutCache.invalidate()
                }
                emit(DataResource.Success(entityId))
            } finally {
                requestDebouncer.completeRequest(USER_WORKOUT_KEY)
            }
        }.flowOn(Dispatchers.Default)
    }

    override fun deleteWorkoutData(): Flow<DataResource<Unit>> {
        return flow {
            emit(DataResource.Loading())

            if (requestDebouncer.isRequestInflightElseEnqueue(USER_WORKOUT_KEY)) {
                requestDebouncer.awaitThenEnqueue(USER_WORKOUT_KEY)
            }
            try {
                withContext(Dispatchers.IO) {
                    userWorkoutDAO.deleteAllUserWorkouts()
                    userWorkoutCache.invalidate()
                }

                emit(DataResource.Success(Unit))
            } finally {
                requestDebouncer.completeRequest(USER_WORKOUT_KEY)
            }
        }.flowOn(Dispatchers.Default)
    }

    override fun deleteWorkout(workoutId: Int): Flow<DataResource<Unit>> {
        return flow {
            // Errors keep their throwable and code. A found workout is then deleted through the
            // model overload, which emits its own Loading, so collectors may see Loading twice.
            getUserWorkoutById(workoutId).collect {
                when (it) {
                    is DataResource.Error -> emit(DataResource.Error(it.throwable, it.code))
                    is DataResource.Loading -> emit(DataResource.Loading())
                    is DataResource.Success -> deleteWorkout(it.data).collect { deleteResult ->
                        emit(deleteResult)
                    }
                }
            }
        }
    }

    override fun deleteWorkout(workoutModel: UserWorkoutModel): Flow<DataResource<Unit>> {
        // This flow has no flowOn, so the mapping runs in the collector's context. Only the DAO
        // call and cache invalidation move to IO.
        return flow {
            emit(DataResource.Loading())

            if (requestDebouncer.isRequestInflightElseEnqueue(USER_WORKOUT_KEY)) {
                requestDebouncer.awaitThenEnqueue(USER_WORKOUT_KEY)
            }
            try {
                val entity = userWorkoutEntityMapper.map(workoutModel)
                withContext(Dispatchers.IO) {
                    userWorkoutDAO.deleteUserWorkout(entity)
                    userWorkoutCache.invalidate()
                }
                emit(DataResource.Success(Unit))
            } finally {
                requestDebouncer.completeRequest(USER_WORKOUT_KEY)
            }
        }
    }
}
