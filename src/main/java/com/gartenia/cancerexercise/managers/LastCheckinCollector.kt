/*
 * Reduces each successful check-in list to a single entry and stores that entry in a shared
 * reference cell. Error and Loading results are ignored.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.UserCheckInModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Stores the check-in with the latest date.
internal class LastCheckinCollector(
    private val lastCheckin: Ref.ObjectRef<UserCheckInModel?>
) : FlowCollector<DataResource<List<UserCheckInModel>>> {
    override suspend fun emit(value: DataResource<List<UserCheckInModel>>) {
        when (value) {
            is DataResource.Error -> return
            is DataResource.Loading -> return
            is DataResource.Success -> {
                // maxByOrNull returns null for an empty list, which clears the cell. When several
                // entries share the latest date, the first of them in the list is kept.
                lastCheckin.element = value.data.maxByOrNull { it.date }
            }
        }
    }
}
