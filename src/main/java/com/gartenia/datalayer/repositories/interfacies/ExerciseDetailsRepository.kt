/*
 * Declares flow-returning reads of exercise progression data, either for one exercise name or for
 * all exercises, each taking a useCache flag that defaults to true.
 */
package com.gartenia.datalayer.repositories.interfacies

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.ExerciseProgressionModel
import kotlinx.coroutines.flow.Flow

interface ExerciseDetailsRepository {

  fun getExerciseDetail(
    exerciseName: String,
    useCache: Boolean = true,
  ): Flow<DataResource<ExerciseProgressionModel>>
  fun getExerciseDetails(useCache: Boolean = true): Flow<DataResource<List<ExerciseProgressionModel>>>
}
