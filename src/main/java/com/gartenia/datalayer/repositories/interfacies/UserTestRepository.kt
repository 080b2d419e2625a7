/*
 * Declares how user test records are saved and read back, each result arriving as a Flow of
 * DataResource.
 */
package com.gartenia.datalayer.repositories.interfacies

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserTestModel

import kotlin.Unit

import kotlinx.coroutines.flow.Flow

interface UserTestRepository {
    fun saveUserTest(userTestModel: UserTestModel): Flow<DataResource<Unit>>

    fun getUserTestById(id: Int, useCache: Boolean = true): Flow<DataResource<UserTestModel>>

    /**
     * Looks records up by owning user id, returning a list; useCache defaults to true.
     */
    fun getUserTestsForUser(userId: Int, useCache: Boolean = true): Flow<DataResource<List<UserTestModel>>>
}
