package com.gartenia.datalayer.usecase

import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.models.configs.ProgressNotificationTypeConfig

import kotlinx.coroutines.flow.Flow

interface CheckForNewExerciseProgressNotification {
    /**
     * Not marked operator, so callers must write .invoke() rather than call syntax.
     */
    fun invoke(): Flow<DataResource<ProgressNotificationTypeConfig>>
}
