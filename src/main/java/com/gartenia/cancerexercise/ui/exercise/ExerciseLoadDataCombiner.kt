/*
 * Pairs the two latest load results, unchanged, into the shape ExerciseLoadDataCollector expects;
 * it does not filter, wait for or convert either value.
 */
package com.gartenia.cancerexercise.ui.exercise

import com.gartenia.cancerexercise.datamodels.ExerciseWeekDataForUserModel
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.ExerciserPlanModel

class ExerciseLoadDataCombiner {

    suspend operator fun invoke(
        first: DataResource<ExerciseWeekDataForUserModel>,
        second: DataResource<ExerciserPlanModel.ExerciserPlanWeekModel>
    ): Pair<DataResource<ExerciseWeekDataForUserModel>, DataResource<ExerciserPlanModel.ExerciserPlanWeekModel>> {
        return Pair(first, second)
    }

}
