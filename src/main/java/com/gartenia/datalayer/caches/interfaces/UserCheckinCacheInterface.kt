package com.gartenia.datalayer.caches.interfaces

import com.gartenia.datalayer.models.UserCheckInModel

interface UserCheckinCacheInterface: DataCache {
    /**
     * Keyed by check-in id, not user id; null on a miss.
     */
    fun getUserCheckinById(id: Int): UserCheckInModel?
    fun getUserCheckinForUser(userId: Int): List<UserCheckInModel>?
    fun putUserCheckins(userCheckinList: List<UserCheckInModel>)
    fun putUserCheckin(userCheckin: UserCheckInModel)
}
