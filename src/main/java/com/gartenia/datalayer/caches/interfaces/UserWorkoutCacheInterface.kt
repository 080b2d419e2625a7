/*
 * Caches user workouts, read per user or per workout id and filled one at a time or from a list.
 */
package com.gartenia.datalayer.caches.interfaces

import com.gartenia.datalayer.models.UserWorkoutModel

interface UserWorkoutCacheInterface: DataCache {
    fun getUserWorkoutsForUser(userId: Int): List<UserWorkoutModel>?
    fun getUserWorkoutById(id: Int): UserWorkoutModel?
    fun putUserWorkout(userTestModel: UserWorkoutModel)
    fun putUserWorkouts(userWorkoutModelList: List<UserWorkoutModel>)
}
