/*
 * Declares a use case invoked with no arguments that emits a ProgressNotificationTypeConfig
 * wrapped in DataResource through a Flow.
 */
package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.configs.ProgressNotificationTypeConfig

import kotlinx.coroutines.flow.Flow

interface CheckForNewExerciseProgressNotification {
    operator fun invoke(): Flow<DataResource<ProgressNotificationTypeConfig>>
}
