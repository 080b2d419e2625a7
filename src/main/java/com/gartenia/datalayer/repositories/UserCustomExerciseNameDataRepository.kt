/*
 * Serves a user's custom exercise names as flows of DataResource, passing the DAO, the cache and
 * its mappers to helper flows and blocks that do the reads and deletes. Save, delete-one and
 * delete-all share one RequestDebouncer key. Each emits Loading, waits on the debouncer if the key
 * is in flight, runs the database work on the IO dispatcher, emits Success and then releases the
 * key in a finally block. addStaticExerciseName adds the built-in names from string-array
 * resources for a workout type to a list of models.
 */
package com.gartenia.datalayer.repositories

import android.content.Context
import com.cancerExercise.datalayer.R
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.caches.interfaces.UserCustomExerciseNameCacheInterface
import com.gartenia.datalayer.daos.UserCustomExerciseNameDAO
import com.gartenia.datalayer.entities.UserCustomExerciseNameEntity
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.mappers.UserCustomExerciseNameEntityMapper
import com.gartenia.datalayer.mappers.UserCustomExerciseNameMapper
import com.gartenia.datalayer.models.UserCustomExerciseNameModel
import com.gartenia.datalayer.repositories.interfacies.UserCustomExerciseNameRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserCustomExerciseNameDataRepository @Inject constructor(
    private val applicationContext: Context,
    internal val userCustomExerciseNameDAO: UserCustomExerciseNameDAO,
    internal val userCustomExerciseNameCache: UserCustomExerciseNameCacheInterface
) : UserCustomExerciseNameRepository {

    /**
     * One debouncer per repository instance, shared by every write flow; the default Kotlin lazy
     * builds it once, synchronized, on first use.
     */
    internal val requestDebouncer by lazy { RequestDebouncer() }
    internal val mapper by lazy { UserCustomExerciseNameMapper() }
    private val entityMapper by lazy { UserCustomExerciseNameEntityMapper() }

    override fun getUserCustomExerciseNameById(
        id: Int,
        useCache: Boolean
    ): Flow<DataResource<UserCustomExerciseNameModel>> = flow {
        // Wrapping the helper flow in flow{} means it is built only when collected, and flowOn
        // runs it on the Default dispatcher.
        return@flow emitAll(getUserCustomExerciseNameByIdFlow(
            useCache = useCache,
            id = id
        ))
    }.flowOn(Dispatchers.Default)

    override fun getUserCustomExerciseNamesForWorkoutType(
        workoutType: WorkOutType,
        useCache: Boolean
    ): Flow<DataResource<List<UserCustomExerciseNameModel>>> = flow {
        return@flow emitAll(getUserCustomExerciseNamesForWorkoutTypeFlow(
            useCache = useCache,
            workoutType = workoutType
        ))
    }.flowOn(Dispatchers.Default)

    override fun saveUserCustomExerciseName(userCustomExerciseNameModel: UserCustomExerciseNameModel): Flow<DataResource<Unit>> =
        flow {
            emit(value = DataResource.Loading())
            // When the in-flight check is true, awaitThenEnqueue is called before the write;
            // either way the finally below calls completeRequest, so the key is released even when
            // mapping or the write throws.
            requestDebouncer.let { requestDebouncer ->
                if (requestDebouncer.isRequestInflightElseEnqueue(key = UserCustomExerciseNameDataRepository.userCustomExerciseNameKey)) {
                    requestDebouncer.awaitThenEnqueue(key = UserCustomExerciseNameDataRepository.userCustomExerciseNameKey)
                }
                try {
                    // Mapping sits inside the try, so a mapping failure still reaches
                    // completeRequest.
                    val entity = entityMapper.map(input = userCustomExerciseNameModel)
                    // Only the database write is moved to IO; emission then resumes on the flow's
                    // Default context.
                    withContext(Dispatchers.IO) {
                        saveUserCustomExerciseNameEntity(
                            userCustomExerciseNameEntity = entity
                        )
                    }
                    // Success is emitted only after the write returns; an exception goes to the
                    // collector with no error resource emitted here.
                    emit(value = DataResource.Success(data = Unit))
                } finally {
                    requestDebouncer.completeRequest(key = UserCustomExerciseNameDataRepository.userCustomExerciseNameKey)
                }
            }
        }.flowOn(Dispatchers.Default)

    override fun getAllUserCustomExerciseNames(useCache: Boolean): Flow<DataResource<List<UserCustomExerciseNameModel>>> =
        flow {
            // No flowOn here, so the block runs in the collector's context and emits through the
            // FlowCollector passed by invoke(this).
            GetAllUserCustomExerciseNamesFlowBlock(
                useCache = useCache,
                repository = this@UserCustomExerciseNameDataRepository
            ).invoke(this)
        }

    override fun getUserMadeExerciseNamesOnly(
        workoutType: WorkOutType,
        useCache: Boolean
    ): Flow<DataResource<List<UserCustomExerciseNameModel>>> = flow {
        // Like getAllUserCustomExerciseNames, this has no flowOn and runs in the collector's
        // context.
        emitUserMadeExerciseNamesOnly(
            useCache = useCache,
            repository = this@UserCustomExerciseNameDataRepository,
            workoutType = workoutType
        )
    }

    override fun deleteUserCustomExerciseName(
        userExercise: UserCustomExerciseNameEntity
    ): Flow<DataResource<Unit>> = flow {
        emit(value = DataResource.Loading())
        // Uses the same key as save, so a delete and a save are passed through the same debouncer
        // checks and finally releases.
        requestDebouncer.let { requestDebouncer ->
            if (requestDebouncer.isRequestInflightElseEnqueue(key = UserCustomExerciseNameDataRepository.userCustomExerciseNameKey)) {
                requestDebouncer.awaitThenEnqueue(
                    key = UserCustomExerciseNameDataRepository.userCustomExerciseNameKey
                )
            }
            try {
                withContext(Dispatchers.IO) {
                    // The block gets the whole repository, so it can reach the DAO and cache that
                    // are exposed as internal.
                    DeleteUserCustomExerciseNameBlock(
                        repository = this@UserCustomExerciseNameDataRepository,
                        userExercise = userExercise
                    ).invoke()
                }
                emit(value = DataResource.Success(data = Unit))
            } finally {
                requestDebouncer.completeRequest(
                    key = UserCustomExerciseNameDataRepository.userCustomExerciseNameKey
                )
            }
        }
    }

    /**
     * Same Loading, wait, IO work, Success and release order as the single delete, but with
     * flowOn(Dispatchers.Default).
     */
    override fun deleteAllUserCustomExerciseNames(): Flow<DataResource<Unit>> = flow {
        emit(value = DataResource.Loading())
        requestDebouncer.let { requestDebouncer ->
            if (requestDebouncer.isRequestInflightElseEnqueue(key = UserCustomExerciseNameDataRepository.userCustomExerciseNameKey)) {
                requestDebouncer.awaitThenEnqueue(
                    key = UserCustomExerciseNameDataRepository.userCustomExerciseNameKey
                )
            }
            try {
                withContext(Dispatchers.IO) {
                    DeleteAllUserCustomExerciseNamesBlock(repository = this@UserCustomExerciseNameDataRepository).invoke()
                }
                emit(value = DataResource.Success(data = Unit))
            } finally {
                requestDebouncer.completeRequest(
                    key = UserCustomExerciseNameDataRepository.userCustomExerciseNameKey
                )
            }
        }
    }.flowOn(Dispatchers.Default)

    /**
     * Returns a new list with the input's models first and the static names after, unchanged in
     * order; nothing is deduplicated. Example: 2 saved models and a 3-name array give 5 models,
     * the last three with id 0.
     */
    internal fun addStaticExerciseName(
        currentList: List<UserCustomExerciseNameModel>,
        workoutType: WorkOutType
    ): List<UserCustomExerciseNameModel> {
        val returnValue = currentList.toMutableList()
        // The when covers both WorkOutType values, so each type reads its own string array.
        val stringArray = when (workoutType) {
            WorkOutType.Aerobic -> applicationContext.resources.getStringArray(R.array.aerobic_exercise_name_list)
            WorkOutType.Resistance -> applicationContext.resources.getStringArray(R.array.resistance_exercise_name_list)
        }
        returnValue.addAll(elements = stringArray.map { name ->
            UserCustomExerciseNameModel(
                id = 0,
                name = name,
                workoutType = workoutType
            )
        })
        return returnValue
    }

    companion object {
        /**
         * A single key for all writes, so saves and deletes of any exercise name share one
         * debouncer slot.
         */
        private const val userCustomExerciseNameKey = "USER_CUSTOM_EXERCISE_NAME_KEY"
    }
}
