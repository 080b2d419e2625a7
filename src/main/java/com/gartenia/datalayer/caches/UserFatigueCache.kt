/*
 * Caches user fatigue records by id in a map that is created on the first put and discarded by
 * invalidate, so null marks an unloaded cache.
 */
package com.gartenia.datalayer.caches

import com.gartenia.datalayer.caches.interfaces.UserFatigueCacheInterface
import com.gartenia.datalayer.models.UserFatigueModel

class UserFatigueCache(
) : UserFatigueCacheInterface {

    private var userFatigueMap: HashMap<Int, UserFatigueModel>? = null

    override fun invalidate() {
        userFatigueMap?.clear()
        userFatigueMap = null
    }

    override fun putUserFatigue(userFatigueModel: UserFatigueModel) {
        // Replaces any entry with the same id; the first call allocates the map.
        userFatigueMap?.let {
            userFatigueMap!![userFatigueModel.id] = userFatigueModel
        } ?: run {
            userFatigueMap = HashMap()
            userFatigueMap!![userFatigueModel.id] = userFatigueModel
        }
    }

    override fun putUserFatigues(userFatigueModelList: List<UserFatigueModel>) {
        // An empty list leaves the map null, so lookups still return null.
        userFatigueModelList.forEach { model ->
            putUserFatigue(model)
        }
    }

    override fun getUserFatigueById(id: Int): UserFatigueModel? {
        return userFatigueMap?.get(id)
    }

    override fun getUserFatiguesForUser(userId: Int): List<UserFatigueModel>? {
        // A loaded cache with no matching userId gives an empty list, while an unloaded one gives
        // null.
        if (userFatigueMap != null) {
            return userFatigueMap!!.filter { it.value.userId == userId }.values.toList()
        }
        return null
    }
}
