package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.configs.SitToStandTestConfigModel
import kotlinx.coroutines.flow.Flow

/**
 * Contract for a use case that streams the sit-to-stand test config wrapped in DataResource
 * states.
 */
interface GetSitToStandTestConfig {

    operator fun invoke(): Flow<DataResource<SitToStandTestConfigModel>>

}
