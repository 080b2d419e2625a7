/*
 * Interface with three operations for implementers: cancel alarms, reset alarms, and send an
 * exercise progress notification built from a given config.
 */
package com.gartenia.cancerexercise.managers

import com.gartenia.datalayer.models.configs.ProgressNotificationTypeConfig

interface AppUsageNotificationsManagerInterface {

    fun cancelAlarms()

    fun resetAlarms()

    fun sendExerciseProgressNotification(config: ProgressNotificationTypeConfig)

}
