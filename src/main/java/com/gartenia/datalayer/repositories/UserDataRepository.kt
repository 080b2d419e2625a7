/*
 * Serves and stores the app's single user profile and its onboarding answers, and each operation
 * returns a cold Flow of DataResource states that runs on Dispatchers.Default. User reads try the
 * user cache first. On a miss they load the first row from UserDAO under a debouncer key shared
 * with saves, then refill the cache. Saves and createOrUpdateUser write through the DAO and
 * invalidate the user cache, so the next read reloads from the database. The onboarding model
 * lives only in its cache until createOrUpdateUser turns it into a stored user and clears it; when
 * that cache is empty, getOnboardingModel rebuilds the model from getUser's result.
 */
package com.gartenia.datalayer.repositories

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.caches.interfaces.OnboardingCacheInterface
import com.gartenia.datalayer.caches.interfaces.UserCacheInterface
import com.gartenia.datalayer.daos.UserDAO
import com.gartenia.datalayer.enums.CancerType
import com.gartenia.datalayer.enums.ExercisePlan
import com.gartenia.datalayer.enums.Gender
import com.gartenia.datalayer.enums.ProgramConfirmation
import com.gartenia.datalayer.enums.TreatmentFrequency
import com.gartenia.datalayer.enums.TreatmentType
import com.gartenia.datalayer.exceptions.CacheMissException
import com.gartenia.datalayer.exceptions.DatabaseMissException
import com.gartenia.datalayer.mappers.UserEntityMapper
import com.gartenia.datalayer.mappers.UserMapper
import com.gartenia.datalayer.models.OnboardingModel
import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.repositories.interfacies.UserRepository
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Nothing runs until a returned flow is collected, and each collection repeats the whole body,
 * including the cache lookups and DAO calls.
 */
class UserDataRepository @Inject constructor(
    private val userDAO: UserDAO,
    private val userCache: UserCacheInterface,
    private val onboardingCache: OnboardingCacheInterface,
) : UserRepository {

    /**
     * Created on first use and kept for the repository's lifetime, so every flow collected from
     * this instance shares the same in-flight bookkeeping.
     */
    private val requestDebouncer: RequestDebouncer by lazy { RequestDebouncer() }

    private val userMapper: UserMapper by lazy { UserMapper() }
    private val userEntityMapper: UserEntityMapper by lazy { UserEntityMapper() }

    companion object {
        /**
         * getUser and saveUser both pass this one key to the debouncer, so a read and a save of
         * the user contend for the same slot rather than for separate ones.
         */
        private const val userKey = "USER_KEY"
    }

    /**
     * With useCache false both cache lookups are skipped and the database is always read, but the
     * loaded user still overwrites the cache.
     */
    override fun getUser(useCache: Boolean): Flow<DataResource<UserModel>> =
        flow {
            // A cache hit here returns before the debouncer is touched, so no key is taken and no
            // Loading is emitted.
            if (useCache) {
                val user = userCache.getUser()

                if (user != null) {
                    emit(DataResource.Success(user))
                    return@flow
                }
            }

            emit(DataResource.Loading())

            // When this call reports the key busy, the collector waits through awaitThenEnqueue
            // before going on; either way it must reach the finally below to release the key.
            if (requestDebouncer.isRequestInflightElseEnqueue(userKey)) {
                requestDebouncer.awaitThenEnqueue(userKey)
            }

            try {
                // A request that finished while this one waited may have filled the cache
                if (useCache) {
                    val user = userCache.getUser()

                    if (user != null) {
                        emit(DataResource.Success(user))
                        // Returning inside try still runs the finally, so a cache hit found after
                        // waiting also releases the key.
                        return@flow
                    }
                }

                val users = withContext(Dispatchers.IO) {
                    userDAO.getAllUser()
                }

                // Only the first row is used, and an empty table becomes an Error carrying
                // DatabaseMissException rather than an exception thrown to the collector.
                if (users.isNotEmpty()) {
                    val user = userMapper.map(users.first())
                    userCache.putUser(user)
                    emit(DataResource.Success(user))

                } else {
                    emit(DataResource.Error(DatabaseMissException()))

                }

            } finally {
                // Reached on every exit, including errors and cancellation, so the key is always released.
                requestDebouncer.completeRequest(userKey)
            }
        }.flowOn(Dispatchers.Default)

    /**
     * Loading is emitted before waiting on the debouncer, so the collector sees it even while
     * another user request holds the key.
     */
    override fun saveUser(userModel: UserModel): Flow<DataResource<Unit>> =
        flow {
            emit(DataResource.Loading())

            if (requestDebouncer.isRequestInflightElseEnqueue(userKey)) {
                requestDebouncer.awaitThenEnqueue(userKey)
            }

            try {
                val userEntity = userEntityMapper.map(userModel)

                withContext(Dispatchers.IO) {
                    // An id of 0 marks a user that is not yet stored, so it is inserted; any other
                    // id updates the existing row.
                    if (userEntity.id == 0) {
                        userDAO.insertUser(userEntity)
                    } else {
                        userDAO.updateUser(userEntity)
                    }
                    // Invalidated after the write and inside the same IO block, so the next
                    // getUser with cache misses and reloads the saved row instead of serving the
                    // old one.
                    userCache.invalidate()
                }

                emit(DataResource.Success(Unit))

            } finally {
                requestDebouncer.completeRequest(userKey)
            }
        }.flowOn(Dispatchers.Default)

    /**
     * A cached onboarding model is returned at once. Otherwise each state from getUser is
     * translated, so a collector may see Loading followed by one Success, or an Error if the cache
     * fails.
     */
    override fun getOnboardingModel(useCache: Boolean): Flow<DataResource<OnboardingModel>> =
        flow {
            val onboardingModel = onboardingCache.getOnboardingModel()

            if (onboardingModel != null) {
                emit(DataResource.Success(onboardingModel))
                return@flow
            }

            getUser().collect { result ->
                when (result) {
                    is DataResource.Success -> {
                        // The rebuilt model is emitted but not put into the onboarding cache, so
                        // the next call rebuilds it again from the user.
                        val onboardingModel = OnboardingModel()

                        with(onboardingModel) {
                            age = result.data.age
                            cancerStage = result.data.cancerStage
                            cancerType = result.data.cancerType
                            careGiver = result.data.caregiver
                            daysExercisedForAerobic = result.data.daysExercisedForAerobic
                            daysExercisedForStrength = result.data.daysExercisedForStrength
                            exercisePlan = result.data.exercisePlan
                            gender = result.data.gender
                            height = result.data.height
                            heightUnit = result.data.heightUnit
                            name = result.data.name
                            planStartDate = result.data.planStartDate
                            programConfirmation = result.data.programConfirmation
                            treatmentEndDate = result.data.treatmentEndDate
                            treatmentFrequency = result.data.treatmentFrequency
                            treatmentNextDate = result.data.treatmentNextDate
                            treatmentType = result.data.treatmentType
                            weight = result.data.weight.toInt()
                            weightUnit = result.data.weightUnit
                            groupID = result.data.groupId
                        }

                        emit(DataResource.Success(onboardingModel))
                    }

                    is DataResource.Error -> {
                        // With no stored user, an empty OnboardingModel is cached and read back,
                        // so callers start onboarding from a blank model; CacheMissException is
                        // emitted only if the cache then returns null.
                        val onboardingModel = OnboardingModel()

                        onboardingCache.putOnboardingModel(onboardingModel)

                        val newCacheModel = onboardingCache.getOnboardingModel()

                        if (newCacheModel != null) {
                            emit(DataResource.Success(newCacheModel))
                        } else {
                            emit(DataResource.Error(CacheMissException()))
                        }
                    }

                    is DataResource.Loading -> {
                        emit(DataResource.Loading())
                    }
                }


            }
        }.flowOn(Dispatchers.Default)

    /**
     * Touches only the onboarding cache; nothing reaches the database until createOrUpdateUser
     * runs.
     */
    override fun saveOnboardingModel(onboardingModel: OnboardingModel): Flow<DataResource<Unit>> =
        flow {
            onboardingCache.putOnboardingModel(onboardingModel)
            emit(DataResource.Success(Unit))
        }.flowOn(Dispatchers.Default)

    override fun deleteOnboardingModel(): Flow<DataResource<Unit>> =
        flow {
            onboardingCache.invalidate()
            emit(DataResource.Success(Unit))
        }.flowOn(Dispatchers.Default)

    /**
     * Builds a complete UserModel from possibly partial onboarding answers, then replaces every
     * stored user row with it.
     */
    override fun createOrUpdateUser(onboardingModel: OnboardingModel, uuid: String): Flow<DataResource<Unit>> =
        flow {

            // Read before any deletion so the old row's id can be carried over; with no rows the
            // id falls back to 0.
            val allUsers = userDAO.getAllUser()
            val oldUserEntity = allUsers.firstOrNull()

            // A single timestamp is taken so that planStartDate and treatmentNextDate get the same
            // default when missing.
            val todayDate = Calendar.getInstance().time

            // Each missing answer gets a fixed fallback: a null age becomes 0 and a null gender
            // becomes Gender.Unspecified. cancerStage, the exercise day counts, treatmentEndDate
            // and groupId pass through unchanged.
            val userModel = UserModel(
                id = oldUserEntity?.id ?: 0,
                age = onboardingModel.age ?: 0,
                cancerStage = onboardingModel.cancerStage,
                cancerType = onboardingModel.cancerType ?: CancerType.Other,
                caregiver = onboardingModel.careGiver ?: false,
                daysExercisedForAerobic = onboardingModel.daysExercisedForAerobic,
                daysExercisedForStrength = onboardingModel.daysExercisedForStrength,
                exercisePlan = onboardingModel.exercisePlan ?: ExercisePlan.Unspecified,
                gender = onboardingModel.gender ?: Gender.Unspecified,
                height = onboardingModel.height ?: 0.0,
                heightUnit = onboardingModel.heightUnit ?: "",
                name = onboardingModel.name ?: "",
                planStartDate = onboardingModel.planStartDate ?: todayDate,
                programConfirmation = onboardingModel.programConfirmation ?: ProgramConfirmation.Denied,
                treatmentEndDate = onboardingModel.treatmentEndDate,
                treatmentFrequency = onboardingModel.treatmentFrequency ?: TreatmentFrequency.None,
                treatmentNextDate = onboardingModel.treatmentNextDate ?: todayDate,
                treatmentType = onboardingModel.treatmentType ?: TreatmentType.None,
                weight = onboardingModel.weight?.toDouble() ?: 0.0,
                weightUnit = onboardingModel.weightUnit ?: "",
                userId = uuid,
                groupId = onboardingModel.groupID,
            )

            val userEntity = userEntityMapper.map(userModel)

            // Every existing row is deleted before the new entity is inserted, leaving only this
            // user, with the carried-over id when there was one.
            withContext(Dispatchers.IO) {
                for (user in allUsers) {
                    userDAO.deleteUser(user)
                }

                userDAO.insertUser(userEntity)
                // Invalidating the user cache makes the next getUser reload the new row.
                userCache.invalidate()
            }

            // Clearing the onboarding cache means a later getOnboardingModel falls through to
            // getUser and rebuilds the model from the stored user.
            onboardingCache.invalidate()

            emit(DataResource.Success(Unit))
        }.flowOn(Dispatchers.Default)

}
