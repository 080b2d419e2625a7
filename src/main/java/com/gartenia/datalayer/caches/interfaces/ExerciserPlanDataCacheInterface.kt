/*
 * Caches a single exerciser plan, which the getter returns as null when absent.
 */
package com.gartenia.datalayer.caches.interfaces

import com.gartenia.datalayer.models.ExerciserPlanModel

interface ExerciserPlanDataCacheInterface: DataCache {
    fun getExerciserPlan(): ExerciserPlanModel?
    fun putExerciserPlan(exerciserPlanModel: ExerciserPlanModel)
}
