/*
 * Collects plan-week results in two ways. Error and Loading are re-wrapped and forwarded to the
 * outer flow of ExerciseWeekDataForUserModel. A Success is not emitted; the week is stored in a
 * shared reference cell, where it waits to be read later.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.cancerexercise.datamodels.ExerciseWeekDataForUserModel
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.ExerciserPlanModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ExercisePlanWeekCollector(
    private val flow: FlowCollector<DataResource<ExerciseWeekDataForUserModel>>,
    private val exercisePlanModel: Ref.ObjectRef<ExerciserPlanModel.ExerciserPlanWeekModel?>
) : FlowCollector<DataResource<ExerciserPlanModel.ExerciserPlanWeekModel>> {

    override suspend fun emit(value: DataResource<ExerciserPlanModel.ExerciserPlanWeekModel>) {
        // A new Error is built from the throwable and code because the outer flow's type parameter
        // differs from this one's.
        when (value) {
            is DataResource.Error -> flow.emit(DataResource.Error(value.throwable, value.code))
            is DataResource.Loading -> flow.emit(DataResource.Loading())
            is DataResource.Success -> {
                exercisePlanModel.element = value.data
            }
        }
    }
}
