/*
 * Holds at most one plan in memory, kept apart from the exerciser plan cache. Put overwrites the
 * plan, and invalidate resets it to null.
 */
package com.gartenia.datalayer.caches

import com.gartenia.datalayer.caches.interfaces.NonExerciserPlanCacheInterface
import com.gartenia.datalayer.models.ExerciserPlanModel

class NonExerciserPlanCache : NonExerciserPlanCacheInterface {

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
