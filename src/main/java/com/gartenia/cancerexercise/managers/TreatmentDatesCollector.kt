/*
 * Gathers treatment dates from a flow into a list the caller owns, appending the dates of each
 * successful emission and ignoring every other state.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.datalayer.DataResource
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

internal class TreatmentDatesCollector<T>(
    private val allTreatmentDates: MutableList<Date>
) : FlowCollector<DataResource<out List<Date>>> {

        override suspend fun emit(value: DataResource<out List<Date>>) {
            if (value is DataResource.Success) {
                // Dates repeated across emissions are kept as duplicates.
                allTreatmentDates.addAll(value.data)
            }
        }
    }
