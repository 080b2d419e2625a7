/*
 * Caches user fatigue records, read by user id or record id and filled one at a time or from a
 * list.
 */
package com.gartenia.datalayer.caches.interfaces

import com.gartenia.datalayer.models.UserFatigueModel

interface UserFatigueCacheInterface: DataCache {
    fun getUserFatiguesForUser(userId: Int): List<UserFatigueModel>?
    fun getUserFatigueById(id: Int): UserFatigueModel?
    fun putUserFatigue(userFatigueModel: UserFatigueModel)
    fun putUserFatigues(userFatigueModelList: List<UserFatigueModel>)
}
