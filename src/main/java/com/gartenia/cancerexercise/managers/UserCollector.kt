/*
 * Collects user results. Error and Loading are re-wrapped and forwarded to the outer week-data
 * flow. A Success writes the user directly onto the CurrentExerciseDataManager, not into a
 * reference cell, so the manager's user property holds the shared state.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.cancerexercise.datamodels.ExerciseWeekDataForUserModel
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserModel
import kotlinx.coroutines.flow.FlowCollector

internal class UserCollector(
    private val flow: FlowCollector<DataResource<ExerciseWeekDataForUserModel>>,
    private val manager: CurrentExerciseDataManager
) : FlowCollector<DataResource<UserModel>> {
    override suspend fun emit(value: DataResource<UserModel>) {
        when (value) {
            is DataResource.Error -> flow.emit(DataResource.Error(value.throwable, value.code))
            is DataResource.Loading -> flow.emit(DataResource.Loading())
            is DataResource.Success -> {
                // Nothing is emitted on success, and a later Success replaces the user stored by
                // an earlier one.
                manager.user = value.data
            }
        }
    }
}
