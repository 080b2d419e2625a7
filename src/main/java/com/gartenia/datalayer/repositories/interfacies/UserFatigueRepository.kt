/*
 * Declares fatigue record access as flows. Unlike the other repositories here, save reports an Int
 * rather than Unit, and the per-user list is nullable inside DataResource.
 */
package com.gartenia.datalayer.repositories.interfacies

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserFatigueModel
import kotlinx.coroutines.flow.Flow

interface UserFatigueRepository {
  fun getUserFatigueById(id: Int, useCache: Boolean = true): Flow<DataResource<UserFatigueModel>>
  fun getUserFatiguesForUser(userId: Int, useCache: Boolean = true): Flow<DataResource<List<UserFatigueModel>?>>
  fun saveUserFatigue(userFatigueModel: UserFatigueModel): Flow<DataResource<Int>>
  fun deleteUserFatigue(id: Int): Flow<DataResource<Unit>>
}
