/*
 * Caches user custom exercise names, filled from a list or one model at a time. Reads go by id, by
 * workout type or over all entries, and all three getters return nullable values.
 */
package com.gartenia.datalayer.caches.interfaces

import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserCustomExerciseNameModel

interface UserCustomExerciseNameCacheInterface: DataCache {
    fun getUserCustomExerciseNameById(id: Int): UserCustomExerciseNameModel?
    fun getUserCustomExerciseNamesByWorkoutType(workOutType: WorkOutType): List<UserCustomExerciseNameModel>?
    fun getAllUserCustomExerciseName(): List<UserCustomExerciseNameModel>?
    fun putUserCustomExerciseNames(userCustomExerciseNameModelList: List<UserCustomExerciseNameModel>)
    fun putUserCustomExerciseName(userCustomExerciseNameModel: UserCustomExerciseNameModel)
}
