/*
 * Caches user exercises by id in a map that stays null until the first put, so a null map itself
 * marks the cache as not loaded. Getters return null in that state, and invalidate drops the map
 * to return to it.
 */
package com.gartenia.datalayer.caches

import com.gartenia.datalayer.caches.interfaces.UserExerciseCacheInterface
import com.gartenia.datalayer.models.UserExerciseModel

class UserExerciseCache(
) : UserExerciseCacheInterface {

    private var userExerciseMap: HashMap<Int, UserExerciseModel>? = null

    override fun invalidate() {
        userExerciseMap?.clear()
        userExerciseMap = null
    }

    override fun putUserExercise(userExerciseModel: UserExerciseModel) {
        // Creates the map lazily on the first put; a model whose id is already stored overwrites
        // the old entry.
        userExerciseMap?.let {
            userExerciseMap!![userExerciseModel.id] = userExerciseModel
        } ?: run {
            userExerciseMap = HashMap()
            userExerciseMap!![userExerciseModel.id] = userExerciseModel
        }
    }

    override fun putUserExercises(userExerciseModelList: List<UserExerciseModel>) {
        // An empty list creates no map, so getters keep returning null afterwards.
        userExerciseModelList.forEach { model ->
            putUserExercise(model)
        }
    }

    override fun getUserExerciseById(id: Int): UserExerciseModel? {
        return userExerciseMap?.get(id)
    }

    override fun getUserExercisesForWorkout(workoutId: Int): List<UserExerciseModel>? {
        if (userExerciseMap != null) {
            // Scans all entries; for example, workoutId 3 with nothing matching yields an empty
            // list, not null.
            return userExerciseMap!!.filter { it.value.workoutId == workoutId }.values.toList()
        }
        return null
    }

    override fun getAllUserExercises(): List<UserExerciseModel>? {
        return userExerciseMap?.values?.toList()
    }
}
