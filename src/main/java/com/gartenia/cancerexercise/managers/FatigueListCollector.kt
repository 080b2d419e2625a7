/*
 * Collects fatigue-list results into a shared reference cell. Error and Loading are ignored, so
 * after a failed load the cell keeps whatever it held before.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserFatigueModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class FatigueListCollector(
    private val userFatigueModel: Ref.ObjectRef<List<UserFatigueModel>?>
) : FlowCollector<DataResource<List<UserFatigueModel>>> {
    override suspend fun emit(value: DataResource<List<UserFatigueModel>>) {
        when (value) {
            is DataResource.Error -> return
            is DataResource.Loading -> return
            is DataResource.Success -> {
                // Each Success replaces the stored list, so the last one emitted wins.
                userFatigueModel.element = value.data
            }
        }
    }
}
