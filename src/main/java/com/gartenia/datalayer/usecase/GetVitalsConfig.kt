/*
 * Contract for the vitals config use case, called like a function and returning a resource flow.
 */
package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.configs.VitalsConfigModel
import kotlinx.coroutines.flow.Flow

interface GetVitalsConfig {
    operator fun invoke(): Flow<DataResource<VitalsConfigModel>>
}
