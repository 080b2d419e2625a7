/*
 * Returns a flow of DataResource states that carries a list of dates.
 */
package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import java.util.Date
import kotlinx.coroutines.flow.Flow

interface GetAllTreatmentDates {
    operator fun invoke(): Flow<DataResource<List<Date>>>
}
