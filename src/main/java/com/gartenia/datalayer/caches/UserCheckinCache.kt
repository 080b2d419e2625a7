/*
 * Caches check-ins in a map keyed by check-in id. The map is created on the first put and dropped
 * on invalidate. Until then, both getters return null rather than an empty result.
 */
package com.gartenia.datalayer.caches

import com.gartenia.datalayer.caches.interfaces.UserCheckinCacheInterface
import com.gartenia.datalayer.models.UserCheckInModel

class UserCheckinCache : UserCheckinCacheInterface {

    private var userCheckinMap: HashMap<Int, UserCheckInModel>? = null

    override fun invalidate() {
        userCheckinMap?.clear()
        userCheckinMap = null

    }

    override fun getUserCheckinById(id: Int): UserCheckInModel? {
        return userCheckinMap?.get(id)
    }

    /**
     * Scans every cached check-in for a matching userId. Once the map exists but nothing matches,
     * the result is an empty list rather than null.
     */
    override fun getUserCheckinForUser(userId: Int): List<UserCheckInModel>? {
        return userCheckinMap
            ?.filterValues { it.userId == userId }
            ?.values?.toList()
    }

    /**
     * A check-in with an id already present replaces the stored one.
     */
    override fun putUserCheckin(userCheckin: UserCheckInModel) {
        if (userCheckinMap == null) {
            userCheckinMap = HashMap()
            userCheckinMap!![userCheckin.id] = userCheckin
        }
        else {
            userCheckinMap!![userCheckin.id] = userCheckin
        }
    }

    override fun putUserCheckins(userCheckinList: List<UserCheckInModel>) {
        for (checkin in userCheckinList) {
            putUserCheckin(checkin)
        }
    }
}
