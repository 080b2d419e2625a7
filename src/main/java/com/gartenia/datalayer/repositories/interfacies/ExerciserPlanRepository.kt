/*
 * Declares reads of the exerciser plan as flows of DataResource: the whole plan, or the single
 * week model picked by an integer week, with useCache defaulting to true.
 */
package com.gartenia.datalayer.repositories.interfacies

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.ExerciserPlanModel
import kotlinx.coroutines.flow.Flow

interface ExerciserPlanRepository {

  fun getAllExerciserPlans(
    useCache: Boolean = true,
  ): Flow<DataResource<ExerciserPlanModel>>

  fun getExerciserPlanForWeek(
    week: Int,
    useCache: Boolean = true,
  ): Flow<DataResource<ExerciserPlanModel.ExerciserPlanWeekModel>>

}
