/*
 * Declares flow-based check-in access keyed by check-in id or by user id. It also declares a save
 * that reports only Unit through DataResource, and the reads default useCache to true.
 */
package com.gartenia.datalayer.repositories.interfacies

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserCheckInModel
import kotlinx.coroutines.flow.Flow

interface UserCheckinRepository {
  fun getUserCheckinById(id: Int, useCache: Boolean = true): Flow<DataResource<UserCheckInModel>>
  fun getUserCheckinForUser(userId: Int, useCache: Boolean = true): Flow<DataResource<List<UserCheckInModel>>>
  fun saveUserCheckin(userCheckInModel: UserCheckInModel): Flow<DataResource<Unit>>
}
