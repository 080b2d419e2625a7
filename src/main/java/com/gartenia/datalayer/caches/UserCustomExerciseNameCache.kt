/*
 * Keeps custom exercise names in memory by id, plus a flag telling a never-filled cache from an
 * empty one. Any put marks the cache loaded, so the list getters then return lists instead of
 * null; invalidate clears the map and puts the flag back to unloaded.
 */
package com.gartenia.datalayer.caches

import com.gartenia.datalayer.caches.interfaces.UserCustomExerciseNameCacheInterface
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserCustomExerciseNameModel

class UserCustomExerciseNameCache(
) : UserCustomExerciseNameCacheInterface {

    private val userCustomExerciseNameMap: HashMap<Int, UserCustomExerciseNameModel> = HashMap()
    // Stays true until the cache is filled, so list getters can tell "not loaded" from "empty"
    private var isNull: Boolean = true

    override fun putUserCustomExerciseName(userCustomExerciseNameModel: UserCustomExerciseNameModel) {
        isNull = false
        userCustomExerciseNameMap[userCustomExerciseNameModel.id] = userCustomExerciseNameModel
    }

    override fun putUserCustomExerciseNames(userCustomExerciseNameModelList: List<UserCustomExerciseNameModel>) {
        // Set before the loop so an empty list still counts as a load, and later getters return an
        // empty list rather than null.
        isNull = false
        userCustomExerciseNameModelList.forEach { model ->
            putUserCustomExerciseName(model)
        }
    }

    override fun getUserCustomExerciseNamesByWorkoutType(workOutType: WorkOutType): List<UserCustomExerciseNameModel>? {
        if (isNull) return null
        // Scans every entry; a HashMap has no fixed iteration order, so the list comes back in no
        // set order.
        return userCustomExerciseNameMap.filter { it.value.workoutType == workOutType }.values.toList()
    }

    override fun getAllUserCustomExerciseName(): List<UserCustomExerciseNameModel>? {
        if (isNull) return null
        return userCustomExerciseNameMap.values.toList()
    }

    /**
     * Ignores the flag, so null means either the cache is unloaded or the id is unknown.
     */
    override fun getUserCustomExerciseNameById(id: Int): UserCustomExerciseNameModel? {
        return userCustomExerciseNameMap[id]
    }

    override fun invalidate() {
        isNull = true
        userCustomExerciseNameMap.clear()
    }
}
