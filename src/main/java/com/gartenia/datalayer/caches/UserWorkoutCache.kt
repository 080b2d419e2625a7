/*
 * Caches user workouts by id in a map created on the first put and set back to null by invalidate;
 * a null map means not loaded and makes the getters return null.
 */
package com.gartenia.datalayer.caches

import com.gartenia.datalayer.caches.interfaces.UserWorkoutCacheInterface
import com.gartenia.datalayer.models.UserWorkoutModel

class UserWorkoutCache(
) : UserWorkoutCacheInterface {

    private var userWorkoutMap: HashMap<Int, UserWorkoutModel>? = null

    override fun invalidate() {
        userWorkoutMap?.clear()
        userWorkoutMap = null
    }

    override fun putUserWorkout(userTestModel: UserWorkoutModel) {
        userWorkoutMap?.let {
            // Models with an id already present overwrite the old entry.
            userWorkoutMap!![userTestModel.id] = userTestModel
        } ?: run {
            userWorkoutMap = HashMap()
            userWorkoutMap!![userTestModel.id] = userTestModel
        }
    }

    override fun putUserWorkouts(userWorkoutModelList: List<UserWorkoutModel>) {
        userWorkoutModelList.forEach { model ->
            putUserWorkout(model)
        }
    }

    override fun getUserWorkoutById(id: Int): UserWorkoutModel? {
        return userWorkoutMap?.get(id)
    }

    override fun getUserWorkoutsForUser(userId: Int): List<UserWorkoutModel>? {
        if (userWorkoutMap != null) {
            // Filters by userId over every entry; a loaded cache with no match gives an empty
            // list.
            return userWorkoutMap!!.filter { it.value.userId == userId }.values.toList()
        }
        return null
    }
}
