/*
 * Caches user vitals, read as a whole list or by id; the list getter is non-null, unlike the
 * single lookup.
 */
package com.gartenia.datalayer.caches.interfaces

import com.gartenia.datalayer.models.UserVitalsModel

interface UserVitalsCacheInterface: DataCache {
    fun getUserVitalsList(): List<UserVitalsModel>
    fun getUserVitals(id: Int): UserVitalsModel?
    fun putUserVitals(userVitalsModel: UserVitalsModel)
    fun putVitalsList(userVitalsModelList: List<UserVitalsModel>)
}
