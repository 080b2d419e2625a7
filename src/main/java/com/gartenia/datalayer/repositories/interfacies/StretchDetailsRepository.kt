/*
 * Declares stretch detail reads as flows of DataResource, one keyed by a resource title and one
 * returning the full list, with useCache defaulting to true.
 */
package com.gartenia.datalayer.repositories.interfacies

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.StretchDetailModel
import kotlinx.coroutines.flow.Flow

interface StretchDetailsRepository {

  fun getStretchDetail(
    resourceTitle: String,
    useCache: Boolean = true,
  ): Flow<DataResource<StretchDetailModel>>
  fun getStretchDetails(useCache: Boolean = true): Flow<DataResource<List<StretchDetailModel>>>
}
