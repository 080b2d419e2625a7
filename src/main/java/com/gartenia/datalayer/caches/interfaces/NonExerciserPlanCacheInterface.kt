/*
 * Has the same shape as the exerciser plan cache, but as a separate interface type.
 */
package com.gartenia.datalayer.caches.interfaces

import com.gartenia.datalayer.models.ExerciserPlanModel

interface NonExerciserPlanCacheInterface: DataCache {
    fun getExerciserPlan(): ExerciserPlanModel?
    fun putExerciserPlan(exerciserPlanModel: ExerciserPlanModel)
}
