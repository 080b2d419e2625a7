/*
 * Holds at most one exerciser plan in memory. Each put replaces the previous plan, and after
 * invalidate the getter returns null until the next put.
 */
package com.gartenia.datalayer.caches

import com.gartenia.datalayer.caches.interfaces.ExerciserPlanDataCacheInterface
import com.gartenia.datalayer.models.ExerciserPlanModel

open class ExerciserPlanDataCache : ExerciserPlanDataCacheInterface {

    private var exerciserPlanModel: ExerciserPlanModel? = null

    override fun invalidate() {
        exerciserPlanModel = null
    }

    override fun putExerciserPlan(exerciserPlanModel: ExerciserPlanModel) {
        this.exerciserPlanModel = exerciserPlanModel
    }

    override fun getExerciserPlan(): ExerciserPlanModel? {
        return exerciserPlanModel
    }
}
