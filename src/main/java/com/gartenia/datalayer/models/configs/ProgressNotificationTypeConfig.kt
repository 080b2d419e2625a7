/*
 * Holds, for one progress notification type, whether to schedule it and its date.
 */
package com.gartenia.datalayer.models.configs

import com.gartenia.datalayer.enums.ProgressNotificationType

data class ProgressNotificationTypeConfig(val progressNotificationType: ProgressNotificationType, val shouldScheduleNotification: Boolean, val notificationDate: Long)
