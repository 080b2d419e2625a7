/*
 * Collects previous-workout results. Error and Loading are forwarded to the outer week-data flow
 * in that flow's own type, while a Success stores the workout list in a shared reference cell. The
 * outer flow gets no data from here.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.cancerexercise.datamodels.ExerciseWeekDataForUserModel
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserWorkoutModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class WorkoutListCollector(
    private val flow: FlowCollector<DataResource<ExerciseWeekDataForUserModel>>,
    private val previousWorkouts: Ref.ObjectRef<List<UserWorkoutModel>?>
) : FlowCollector<DataResource<List<UserWorkoutModel>>> {

    /**
     * A forwarded Error keeps the original throwable and code; only the wrapper's type parameter
     * changes.
     */
    override suspend fun emit(value: DataResource<List<UserWorkoutModel>>) {
        when (value) {
            is DataResource.Error -> flow.emit(DataResource.Error(value.throwable, value.code))
            is DataResource.Loading -> flow.emit(DataResource.Loading())
            is DataResource.Success -> {
                // Success emits nothing downstream, and the last list collected stays in the cell.
                previousWorkouts.element = value.data
            }
        }
    }
}
