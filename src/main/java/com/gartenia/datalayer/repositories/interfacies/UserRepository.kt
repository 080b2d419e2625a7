/*
 * Declares the contract for saving and reading the user and the onboarding model. Every operation
 * returns a Flow of DataResource, and writes carry Unit.
 */
package com.gartenia.datalayer.repositories.interfacies

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.OnboardingModel
import com.gartenia.datalayer.models.UserModel

import kotlin.Unit

import kotlinx.coroutines.flow.Flow

interface UserRepository {
    /**
     * Builds the user from an OnboardingModel plus a uuid string, whereas saveUser takes a
     * finished UserModel.
     */
    fun createOrUpdateUser(onboardingModel: OnboardingModel, uuid: String): Flow<DataResource<Unit>>

    fun saveUser(userModel: UserModel): Flow<DataResource<Unit>>

    /**
     * Callers that omit useCache pass true, here and in getOnboardingModel.
     */
    fun getUser(useCache: Boolean = true): Flow<DataResource<UserModel>>

    fun saveOnboardingModel(onboardingModel: OnboardingModel): Flow<DataResource<Unit>>

    fun getOnboardingModel(useCache: Boolean = true): Flow<DataResource<OnboardingModel>>

    fun deleteOnboardingModel(): Flow<DataResource<Unit>>
}
