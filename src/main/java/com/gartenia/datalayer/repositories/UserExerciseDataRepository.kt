/*
 * Serves user exercise data as flows of DataResource, reading from a cache first and falling back
 * to the DAO, and writing through the DAO while invalidating that cache. A read that hits the
 * cache emits one Success at once. On a miss it emits Loading, waits on the request debouncer,
 * checks the cache again, then loads every stored row, maps the rows to models and caches the
 * whole list. Each write emits Loading, waits the same way, changes the DAO on the IO dispatcher
 * and invalidates the cache. Every operation uses one shared key and calls completeRequest for it
 * in a finally block, so failure or cancellation still releases it.
 */
package com.gartenia.datalayer.repositories

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.caches.interfaces.UserExerciseCacheInterface
import com.gartenia.datalayer.daos.UserExerciseDAO
import com.gartenia.datalayer.exceptions.CacheMissException
import com.gartenia.datalayer.mappers.UserExerciseEntityMapper
import com.gartenia.datalayer.mappers.UserExerciseMapper
import com.gartenia.datalayer.models.UserExerciseModel
import com.gartenia.datalayer.repositories.interfacies.UserExerciseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

internal class UserExerciseDataRepository
@Inject
constructor(
    private val userExerciseDAO: UserExerciseDAO,
    private val userExerciseCache: UserExerciseCacheInterface,
) : UserExerciseRepository {
    // Created on first use; every method coordinates through this single instance with the
    // companion key.
    private val requestDebouncer by lazy {
        RequestDebouncer()
    }

    // The entity mapper turns a model into the DAO entity for writes, while the model mapper's
    // listMapper turns DAO rows into models for reads.
    private val userExerciseEntityMapper: UserExerciseEntityMapper by lazy { UserExerciseEntityMapper() }
    private val userExerciseMapper: UserExerciseMapper by lazy { UserExerciseMapper() }

    override fun saveUserExercise(userExerciseModel: UserExerciseModel): Flow<DataResource<Unit>> = flow {
        emit(DataResource.Loading())
        // When the key is reported in flight, the flow suspends in awaitThenEnqueue. In either
        // branch the finally block below calls completeRequest for the key, pairing each entry
        // here with one release.
        if (requestDebouncer.isRequestInflightElseEnqueue(userExerciseKey)) {
            requestDebouncer.awaitThenEnqueue(userExerciseKey)
        }
        try {
            val toSave = userExerciseEntityMapper.map(userExerciseModel)
            withContext(Dispatchers.IO) {
                // An id of 0 marks a model not yet stored, so a model with id 0 is inserted and
                // one with id 7 is updated.
                if (toSave.id == 0) {
                    userExerciseDAO.insertUserExercise(toSave)
                } else {
                    userExerciseDAO.updateUserExercise(toSave)
                }
                // Invalidating after the write makes the next cached read miss and reload from the
                // DAO.
                userExerciseCache.invalidate()
            }
            emit(DataResource.Success(Unit))
        } finally {
            requestDebouncer.completeRequest(userExerciseKey)
        }
    }.flowOn(Dispatchers.Default)

    override fun getAllUserExercises(useCache: Boolean): Flow<DataResource<List<UserExerciseModel>>> = flow {
        // A cache hit ends the flow with a single Success, with no Loading and without touching
        // the debouncer.
        if (useCache) {
            userExerciseCache.getAllUserExercises()?.let {
                emit(DataResource.Success(it))
                return@flow
            }
        }
        emit(DataResource.Loading())
        if (requestDebouncer.isRequestInflightElseEnqueue(userExerciseKey)) {
            requestDebouncer.awaitThenEnqueue(userExerciseKey)
        }
        try {
            // The cache is checked again after waiting, since the request that held the key may
            // have filled it. With useCache false, takeIf yields null and the DAO is read every
            // time.
            userExerciseCache.takeIf { useCache }
                ?.getAllUserExercises()
                ?.let {
                    emit(DataResource.Success(it))
                } ?: run {
                val results = withContext(Dispatchers.IO) {
                    userExerciseDAO.getAllUserExercises()
                }
                val mapped = userExerciseMapper.listMapper.map(results)
                // The full list is cached, so later workout and id lookups can be answered from
                // it.
                userExerciseCache.putUserExercises(mapped)
                emit(DataResource.Success(mapped))
            }
        } finally {
            requestDebouncer.completeRequest(userExerciseKey)
        }
    }

    override fun getUserExerciseForWorkout(workoutId: Int, useCache: Boolean): Flow<DataResource<List<UserExerciseModel>>> = flow {
        if (useCache) {
            userExerciseCache.getUserExercisesForWorkout(workoutId)?.let {
                emit(DataResource.Success(it))
                return@flow
            }
        }
        emit(DataResource.Loading())
        if (requestDebouncer.isRequestInflightElseEnqueue(userExerciseKey)) {
            requestDebouncer.awaitThenEnqueue(userExerciseKey)
        }
        try {
            userExerciseCache.takeIf { useCache }
                ?.getUserExercisesForWorkout(workoutId)
                ?.let {
                    emit(DataResource.Success(it))
                } ?: run {
                val results = withContext(Dispatchers.IO) {
                    // Every exercise is loaded, not only this workout's. The cache lookup below
                    // does the filtering, and an unknown workoutId yields an empty list rather
                    // than an error.
                    userExerciseDAO.getAllUserExercises()
                }
                val mapped = userExerciseMapper.listMapper.map(results)
                userExerciseCache.putUserExercises(mapped)
                emit(DataResource.Success(userExerciseCache.getUserExercisesForWorkout(workoutId) ?: emptyList()))
            }
        } finally {
            requestDebouncer.completeRequest(userExerciseKey)
        }
    }.flowOn(Dispatchers.Default)

    override fun deleteExerciseData(): Flow<DataResource<Unit>> = flow {
        emit(DataResource.Loading())
        if (requestDebouncer.isRequestInflightElseEnqueue(userExerciseKey)) {
            requestDebouncer.awaitThenEnqueue(userExerciseKey)
        }
        try {
            withContext(Dispatchers.IO) {
                // Removes all stored rows through deleteAllUserWorkouts, then clears the cache so
                // no earlier read result is served afterwards.
                userExerciseDAO.deleteAllUserWorkouts()
                userExerciseCache.invalidate()
            }
            emit(DataResource.Success(Unit))
        } finally {
            requestDebouncer.completeRequest(userExerciseKey)
        }
    }.flowOn(Dispatchers.Default)

    override fun getUserExerciseById(id: Int, useCache: Boolean): Flow<DataResource<UserExerciseModel>> = flow {
        if (useCache) {
            userExerciseCache.getUserExerciseById(id)?.let {
                emit(DataResource.Success(it))
                return@flow
            }
        }
        emit(DataResource.Loading())
        if (requestDebouncer.isRequestInflightElseEnqueue(userExerciseKey)) {
            requestDebouncer.awaitThenEnqueue(userExerciseKey)
        }
        try {
            userExerciseCache.takeIf { useCache }
                ?.getUserExerciseById(id)
                ?.let {
                    emit(DataResource.Success(it))
                } ?: run {
                // Refills the cache with every row. If the id is still absent afterwards, the flow
                // emits Error with CacheMissException instead of Success.
                val results = withContext(Dispatchers.IO) {
                    userExerciseDAO.getAllUserExercises()
                }
                val mapped = userExerciseMapper.listMapper.map(results)
                userExerciseCache.putUserExercises(mapped)
                emit(
                    userExerciseCache.getUserExerciseById(id)?.let { exercise ->
                        DataResource.Success(exercise)
                    }
                        ?: DataResource.Error(CacheMissException()),
                )
            }
        } finally {
            requestDebouncer.completeRequest(userExerciseKey)
        }
    }.flowOn(Dispatchers.Default)

    override fun deleteExercise(exerciseId: Int): Flow<DataResource<Unit>> = flow {
        // Looks the exercise up by id and forwards its Loading and Error states. On Success it
        // delegates to the model overload, so a caller can see Loading twice, once from the lookup
        // and once from the delete. An id that is not found ends in Error, and nothing is deleted.
        getUserExerciseById(exerciseId).collect { userExerciseModelResource ->
            when (userExerciseModelResource) {
                is DataResource.Error -> emit(
                    DataResource.Error(
                        userExerciseModelResource.throwable,
                        userExerciseModelResource.code,
                    ),
                )
                is DataResource.Loading -> emit(DataResource.Loading())
                is DataResource.Success -> deleteExercise(userExerciseModelResource.data).collect {
                    emit(it)
                }
            }
        }
    }

    override fun deleteExercise(userExerciseModel: UserExerciseModel): Flow<DataResource<Unit>> =
        flow {
            emit(DataResource.Loading())
            if (requestDebouncer.isRequestInflightElseEnqueue(userExerciseKey)) {
                requestDebouncer.awaitThenEnqueue(userExerciseKey)
            }
            try {
                // The model is mapped back to its entity so the DAO can delete the matching row.
                val toDelete = userExerciseEntityMapper.map(userExerciseModel)
                withContext(Dispatchers.IO) {
                    userExerciseDAO.deleteUserExercise(toDelete)
                    userExerciseCache.invalidate()
                }
                emit(DataResource.Success(Unit))
            } finally {
                requestDebouncer.completeRequest(userExerciseKey)
            }
        }

    companion object {
        /**
         * One key for every operation, so reads and writes of user exercises all coordinate
         * through the same debouncer entry.
         */
        private const val userExerciseKey = "USER_EXERCISE_KEY"
    }
}
