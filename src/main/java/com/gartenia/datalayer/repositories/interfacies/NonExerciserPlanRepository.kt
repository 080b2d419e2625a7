/*
 * Declares a single flow-returning read of the non-exerciser plan, typed as the same
 * ExerciserPlanModel used for exerciser plans.
 */
package com.gartenia.datalayer.repositories.interfacies

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.ExerciserPlanModel
import kotlinx.coroutines.flow.Flow

interface NonExerciserPlanRepository {

  fun getNonExerciserPlan(
    useCache: Boolean = true,
  ): Flow<DataResource<ExerciserPlanModel>>
}
