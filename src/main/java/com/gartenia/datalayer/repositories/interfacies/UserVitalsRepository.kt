/*
 * Declares saving and reading user vitals, one by Int id or all at once, through Flows of
 * DataResource.
 */
package com.gartenia.datalayer.repositories.interfacies

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserVitalsModel

import kotlin.Unit

import kotlinx.coroutines.flow.Flow

interface UserVitalsRepository {
    fun saveUserVitals(userVitalsModel: UserVitalsModel): Flow<DataResource<Unit>>

    fun getUserVitals(id: Int, useCache: Boolean = true): Flow<DataResource<UserVitalsModel>>

    /**
     * Takes no filter, unlike getUserVitals; useCache defaults to true.
     */
    fun getAllVitals(useCache: Boolean = true): Flow<DataResource<List<UserVitalsModel>>>
}
