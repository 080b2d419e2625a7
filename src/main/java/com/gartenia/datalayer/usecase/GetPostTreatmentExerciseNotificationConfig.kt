/*
 * Declares a contract that supplies the post-treatment exercise notification configuration as a
 * stream of DataResource states, called like a function.
 */
package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.configs.PostTreatmentExerciseNotificationConfig
import kotlinx.coroutines.flow.Flow

interface GetPostTreatmentExerciseNotificationConfig {

    operator fun invoke(): Flow<DataResource<PostTreatmentExerciseNotificationConfig>>
}
