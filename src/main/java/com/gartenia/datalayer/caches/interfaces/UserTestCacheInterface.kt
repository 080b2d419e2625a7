/*
 * Caches user test records, read per user or per test id and filled one at a time or in bulk.
 */
package com.gartenia.datalayer.caches.interfaces

import com.gartenia.datalayer.models.UserTestModel

interface UserTestCacheInterface: DataCache {
    fun getUserTestsForUser(userId: Int): List<UserTestModel>?
    fun getUserTestById(id: Int): UserTestModel?
    fun putUserTest(userTestModel: UserTestModel)
    fun putUserTests(userFatigueModelList: List<UserTestModel>)
}
