/*
 * Contract for getting the six-minute walk test configuration as a flow of resource states.
 */
package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.configs.SixMinWalkTestConfigModel

import kotlinx.coroutines.flow.Flow

interface GetSixMinWalkTestConfig{

    operator fun invoke(): Flow<DataResource<SixMinWalkTestConfigModel>>
}
