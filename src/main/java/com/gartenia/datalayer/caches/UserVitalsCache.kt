/*
 * Caches user vitals by id in a map that always exists, so there is no separate unloaded state and
 * invalidate just empties it.
 */
package com.gartenia.datalayer.caches

import com.gartenia.datalayer.caches.interfaces.UserVitalsCacheInterface
import com.gartenia.datalayer.models.UserVitalsModel

class UserVitalsCache(
) : UserVitalsCacheInterface {

    private var userVitalsHashMap: HashMap<Int, UserVitalsModel> = HashMap()

    override fun putUserVitals(userVitalsModel: UserVitalsModel) {
        // A model with an id already present replaces the earlier entry.
        userVitalsHashMap[userVitalsModel.id] = userVitalsModel
    }

    override fun putVitalsList(userVitalsModelList: List<UserVitalsModel>) {
        userVitalsModelList.forEach { model ->
            putUserVitals(model)
        }
    }

    override fun getUserVitals(id: Int): UserVitalsModel? {
        return userVitalsHashMap[id]
    }

    override fun getUserVitalsList(): List<UserVitalsModel> {
        // Never null; yields an empty list both before any put and after invalidate, in no fixed
        // order.
        return userVitalsHashMap.toList().map { it.second }
    }

    override fun invalidate() {
        userVitalsHashMap.clear()
    }
}
