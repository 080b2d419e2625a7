/*
 * Declares flow-based access to user exercises: reads of all, by workout id or by id, a save, and
 * deletes by model, by id or of all exercise data. The reads default useCache to true.
 */
package com.gartenia.datalayer.repositories.interfacies

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserExerciseModel
import kotlinx.coroutines.flow.Flow

interface UserExerciseRepository {
  fun getAllUserExercises(useCache: Boolean = true): Flow<DataResource<List<UserExerciseModel>>>
  fun getUserExerciseForWorkout(workoutId: Int, useCache: Boolean = true): Flow<DataResource<List<UserExerciseModel>>>
  fun getUserExerciseById(id: Int, useCache: Boolean = true): Flow<DataResource<UserExerciseModel>>
  fun saveUserExercise(userExerciseModel: UserExerciseModel): Flow<DataResource<Unit>>
  fun deleteExercise(userExerciseModel: UserExerciseModel): Flow<DataResource<Unit>>
  /**
   * Overloads deleteExercise so that a caller holding only an id does not need to build a model.
   */
  fun deleteExercise(exerciseId: Int): Flow<DataResource<Unit>>
  fun deleteExerciseData(): Flow<DataResource<Unit>>
}
