/*
 * Holds one user model in memory: put overwrites it, and invalidate resets it to null.
 */
package com.gartenia.datalayer.caches

import com.gartenia.datalayer.caches.interfaces.UserCacheInterface
import com.gartenia.datalayer.models.UserModel

class UserCache : UserCacheInterface {
    private var user: UserModel? = null

    override fun invalidate() {
        user = null

    }

    override fun putUser(userModel: UserModel) {
        user = userModel
    }

    override fun getUser(): UserModel? {
        return user
    }
}
