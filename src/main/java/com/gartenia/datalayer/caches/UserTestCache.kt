/*
 * Caches user test results by id; the map exists only between the first put and the next
 * invalidate, and while it is null every getter returns null.
 */
package com.gartenia.datalayer.caches

import com.gartenia.datalayer.caches.interfaces.UserTestCacheInterface
import com.gartenia.datalayer.models.UserTestModel

class UserTestCache(
) : UserTestCacheInterface {

    private var userTestMap: HashMap<Int, UserTestModel>? = null

    override fun invalidate() {
        userTestMap?.clear()
        userTestMap = null
    }

    override fun putUserTest(userTestModel: UserTestModel) {
        // The last put for a given id wins.
        userTestMap?.let {
            userTestMap!![userTestModel.id] = userTestModel
        } ?: run {
            userTestMap = HashMap()
            userTestMap!![userTestModel.id] = userTestModel
        }
    }

    override fun putUserTests(userFatigueModelList: List<UserTestModel>) {
        userFatigueModelList.forEach { model ->
            putUserTest(model)
        }
    }

    override fun getUserTestById(id: Int): UserTestModel? {
        return userTestMap?.get(id)
    }

    override fun getUserTestsForUser(userId: Int): List<UserTestModel>? {
        if (userTestMap != null) {
            // Full scan filtered by userId; an empty result means the cache is loaded but holds no
            // tests for that user.
            return userTestMap!!.filter { it.value.userId == userId }.values.toList()
        }
        return null
    }
}
