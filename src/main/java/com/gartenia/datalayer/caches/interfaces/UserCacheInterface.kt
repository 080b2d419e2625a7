package com.gartenia.datalayer.caches.interfaces

import com.gartenia.datalayer.models.UserModel

interface UserCacheInterface: DataCache {
    /**
     * Takes no id, so this cache serves one user; null while none is held.
     */
    fun getUser(): UserModel?
    fun putUser(userModel: UserModel)
}
