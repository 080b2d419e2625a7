/*
 * Caches user exercises, read by workout id, by exercise id or all together, and filled one at a
 * time or in bulk.
 */
package com.gartenia.datalayer.caches.interfaces

import com.gartenia.datalayer.models.UserExerciseModel

interface UserExerciseCacheInterface: DataCache {
    fun getUserExercisesForWorkout(workoutId: Int): List<UserExerciseModel>?
    fun getUserExerciseById(id: Int): UserExerciseModel?
    fun getAllUserExercises(): List<UserExerciseModel>?
    fun putUserExercises(userExerciseModelList: List<UserExerciseModel>)
    fun putUserExercise(userExerciseModel: UserExerciseModel)
}
