/*
 * Declares the repository contract for user custom exercise names. It covers reads of all names,
 * reads by workout type or by id, a save, and single and bulk deletes, and it wraps each result in
 * DataResource inside a Flow. The reads default useCache to true.
 */
package com.gartenia.datalayer.repositories.interfacies

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.entities.UserCustomExerciseNameEntity
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserCustomExerciseNameModel
import kotlinx.coroutines.flow.Flow

interface UserCustomExerciseNameRepository {
  fun getAllUserCustomExerciseNames(useCache: Boolean = true): Flow<DataResource<List<UserCustomExerciseNameModel>>>
  fun getUserCustomExerciseNamesForWorkoutType(workoutType: WorkOutType, useCache: Boolean = true): Flow<DataResource<List<UserCustomExerciseNameModel>>>
  fun getUserCustomExerciseNameById(id: Int, useCache: Boolean = true): Flow<DataResource<UserCustomExerciseNameModel>>
  fun saveUserCustomExerciseName(userCustomExerciseNameModel: UserCustomExerciseNameModel): Flow<DataResource<Unit>>
  /**
   * Unlike save, which takes the model, this delete takes the entity type directly, so callers
   * must hold a UserCustomExerciseNameEntity.
   */
  fun deleteUserCustomExerciseName(userExercise: UserCustomExerciseNameEntity): Flow<DataResource<Unit>>
  fun deleteAllUserCustomExerciseNames(): Flow<DataResource<Unit>>
  /**
   * Takes the same workout type and cache flag as emitUserMadeExerciseNamesOnly.
   */
  fun getUserMadeExerciseNamesOnly(workoutType: WorkOutType, useCache: Boolean = true): Flow<DataResource<List<UserCustomExerciseNameModel>>>
}
