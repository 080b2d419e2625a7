/*
 * Collects check-in list results into a shared reference cell so the list can be read after
 * collection. Error and Loading results are dropped without being passed on.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserCheckInModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class CheckinListCollector(
    private val userCheckinList: Ref.ObjectRef<List<UserCheckInModel>?>
) : FlowCollector<DataResource<List<UserCheckInModel>>> {
    override suspend fun emit(value: DataResource<List<UserCheckInModel>>) {
        when (value) {
            is DataResource.Error -> return
            is DataResource.Loading -> return
            is DataResource.Success -> {
                // Each Success overwrites the cell, so only the most recently emitted list
                // remains.
                userCheckinList.element = value.data
            }
        }
    }
}
