/*
 * Schedules local reminder notifications through AlarmManager and posts progress notifications
 * directly. resetAlarms cancels the alarms recorded in preferences, gathers new alarm models from
 * four producers run in parallel, stores them as JSON strings and then hands them to the
 * AlarmManager. The stored JSON set is the only record of pending alarms, so cancelStoredAlarms
 * works only if scheduling goes through that stored list. sendExerciseProgressNotification does
 * not use alarms; it posts a notification at once when the config allows it and notification
 * permission is granted.
 */
package com.gartenia.cancerexercise.managers

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.broadcastreceivers.AppUsageNotificationReceiver
import com.gartenia.cancerexercise.ui.MainActivity
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.ProgressNotificationType
import com.gartenia.datalayer.models.configs.ProgressNotificationTypeConfig
import com.gartenia.datalayer.preferences.PreferenceUtilInterface
import com.gartenia.datalayer.usecase.GetPostTreatmentExerciseNotificationConfig
import com.gartenia.datalayer.usecase.GetSitToStandTestConfig
import com.gartenia.datalayer.usecase.GetSixMinWalkTestConfig
import com.gartenia.datalayer.usecase.GetVitalsConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

class AppUsageNotificationsManager @Inject constructor(
    @ApplicationContext val applicationContext: Context,
    private val coroutineScope: CoroutineScope,
    private val preferenceUtil: PreferenceUtilInterface,
    private val getSixMinWalkTestConfig: GetSixMinWalkTestConfig,
    private val getSitToStandTestConfig: GetSitToStandTestConfig,
    private val getVitalsConfig: GetVitalsConfig,
    private val getPostTreatmentExerciseNotificationConfig: GetPostTreatmentExerciseNotificationConfig
) : AppUsageNotificationsManagerInterface {
    companion object {
        private val DATE_FORMAT_WITH_TIMEZONE = "yyyy-MM-dd hh:mm:ss a"
        /**
         * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds per day; multiplying by 7 gives
         * 604,800,000, which still fits in an Int.
         */
        private const val DAYS_CONVERT_TO_MILLISECONDS = 86400000
        private const val DAYS_TILL_FIRST_ALARM = 7 //seven days
        private const val NUMBER_OF_ALARMS_SCHEDULED = 1
        private const val DAYS_BETWEEN_ALARM = 7 //seven days

        private val completeDateFormatter: DateTimeFormatter by lazy {
            DateTimeFormatter.ofPattern(DATE_FORMAT_WITH_TIMEZONE)
                .withLocale(Locale.getDefault())
                .withZone(ZoneId.systemDefault())
        }
    }

    /**
     * Uses a safe cast, so a missing service gives null, and every later schedule or cancel call
     * on it becomes a silent no-op.
     */
    private val alarmManager: AlarmManager? by lazy {
        applicationContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    }

    /**
     * Everything runs on the injected scope in the background, so callers return before alarms are
     * actually replaced.
     */
    override fun resetAlarms() {
        coroutineScope.launch(Dispatchers.Default) {
            // Old alarms are cancelled here, before the stored infos are replaced.
            cancelStoredAlarms()

            // Without notification permission the method returns after the cancel step, so it
            // stores and schedules nothing new.
            if (ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return@launch
            }

            // The four producers run concurrently as children of this coroutine; awaiting them in
            // a fixed order keeps the list ordered: exercise reminders, tests, vitals,
            // post-treatment.
            val allAppUsageAlarmInfos = mutableListOf<AppUsageNotificationModel>().apply {
                val exerciseRemindersDeferred = async { createExerciseReminderAlarms() }
                val testsDeferred = async { createTestAlarms() }
                val vitalsDeferred = async { createVitalsAlarm() }
                val postTreatmentExerciseDeferred = async { createPostTreatmentExerciseAlarm() }

                addAll(exerciseRemindersDeferred.await())
                addAll(testsDeferred.await())
                addAll(vitalsDeferred.await())
                addAll(postTreatmentExerciseDeferred.await())
            }

            val serializedAppAlarmInfos = allAppUsageAlarmInfos.map { alarmInfo ->
                Json.encodeToString(AppUsageNotificationModel.serializer(), alarmInfo)
            }.toMutableSet()

            // Stored before scheduling so that a later cancelStoredAlarms can rebuild each
            // PendingIntent from its alarmId, title and message.
            preferenceUtil.appNotUsedReminderInfos = serializedAppAlarmInfos

            scheduleAlarms(allAppUsageAlarmInfos)
        }
    }

    /**
     * Builds time-based reminders that do not depend on any config: one at now + 7 days and one at
     * now + 14 days.
     */
    fun createExerciseReminderAlarms(): MutableList<AppUsageNotificationModel> {
        val alarms = mutableListOf<AppUsageNotificationModel>()

        val baseTimeTillAlarmInMillis = System.currentTimeMillis() + DAYS_TILL_FIRST_ALARM * DAYS_CONVERT_TO_MILLISECONDS

        // The range is inclusive, so with NUMBER_OF_ALARMS_SCHEDULED = 1 the loop runs for i = 0
        // and i = 1 and yields two alarms.
        for (i in 0..NUMBER_OF_ALARMS_SCHEDULED) {
            // The product is Int arithmetic: for i = 1 it is 7 * 86,400,000 = 604,800,000 ms,
            // which is then added to the Long base.
            val timeTillAlarmInMillis: Long = baseTimeTillAlarmInMillis + i * (DAYS_BETWEEN_ALARM * DAYS_CONVERT_TO_MILLISECONDS)

            // Serves as the PendingIntent request code; it is kept in the stored model because
            // cancellation must pass the same value.
            val alarmId: Int = Random().nextInt()

            val title = applicationContext.resources.getString(R.string.app_not_used_reminder_notification_title)
            val notificationMessage = ""

            alarms.add(AppUsageNotificationModel(timeTillAlarmInMillis, alarmId, title, notificationMessage))
        }

        return alarms
    }

    /**
     * collect returns only when each flow completes, so resetAlarms waits on both flows. Every
     * Success emission adds one alarm, and all other DataResource states are ignored.
     */
    suspend fun createTestAlarms(): MutableList<AppUsageNotificationModel> {
        val alarms = mutableListOf<AppUsageNotificationModel>()

        getSixMinWalkTestConfig.invoke().collect { data ->
            if (data is DataResource.Success) {
                // Despite the field name, this value is passed to AlarmManager with RTC, so it is
                // an absolute wall-clock epoch time in milliseconds.
                val timeTillAlarmInMillis: Long = data.data.dateForNextNotification
                val alarmId: Int = Random().nextInt()

                val title = applicationContext.getString(R.string.walking_test_notification_title)
                val message = applicationContext.getString(R.string.walking_test_notification_message)

                alarms.add(AppUsageNotificationModel(timeTillAlarmInMillis, alarmId, title, message))

                val alarmTime = Date()
                alarmTime.time = data.data.dateForNextNotification
            }
        }

        getSitToStandTestConfig.invoke().collect { data ->
            if (data is DataResource.Success) {
                val timeTillAlarmInMillis: Long = data.data.dateForNextNotification
                val alarmId: Int = Random().nextInt()

                val title = applicationContext.getString(R.string.sit_to_stand_notification_title)
                val message = applicationContext.getString(R.string.sit_to_stand_notification_message)

                alarms.add(AppUsageNotificationModel(timeTillAlarmInMillis, alarmId, title, message))

                val alarmTime = Date()
                alarmTime.time = data.data.dateForNextNotification
            }
        }

        return alarms
    }

    /**
     * Works like createTestAlarms for the vitals config: one alarm per Success emission, timed at
     * its dateForNextNotification.
     */
    suspend fun createVitalsAlarm(): MutableList<AppUsageNotificationModel> {
        val alarms = mutableListOf<AppUsageNotificationModel>()

        getVitalsConfig.invoke().collect { data ->
            if (data is DataResource.Success) {
                val timeTillAlarmInMillis: Long = data.data.dateForNextNotification
                val alarmId: Int = Random().nextInt()

                val title = applicationContext.getString(R.string.vitals_notification_title)
                val message = applicationContext.getString(R.string.vitals_notification_message)

                alarms.add(AppUsageNotificationModel(timeTillAlarmInMillis, alarmId, title, message))

                val alarmTime = Date()
                alarmTime.time = data.data.dateForNextNotification
            }
        }

        return alarms
    }

    /**
     * Adds an alarm only for Success emissions whose config says a notification should be
     * scheduled, and times it at nextNotificationDate.
     */
    suspend fun createPostTreatmentExerciseAlarm(): MutableList<AppUsageNotificationModel> {
        val alarms = mutableListOf<AppUsageNotificationModel>()

        getPostTreatmentExerciseNotificationConfig.invoke().collect { data ->
            if (data is DataResource.Success && data.data.shouldScheduleNotification) {
                val timeTillAlarmInMillis: Long = data.data.nextNotificationDate
                val alarmId: Int = Random().nextInt()

                val title = applicationContext.getString(R.string.exercise_reminder_notification_title)
                val message = applicationContext.getString(R.string.post_treatment_exercise_notification_message)

                alarms.add(AppUsageNotificationModel(timeTillAlarmInMillis, alarmId, title, message))

                val alarmTime = Date()
                alarmTime.time = data.data.nextNotificationDate
            }
        }

        return alarms
    }

    private fun scheduleAlarms(alarmInfos: List<AppUsageNotificationModel>) {
        for (alarmInfo in alarmInfos) {
            scheduleAlarm(alarmInfo.timeTillAlarmInMillis, alarmInfo.alarmId, alarmInfo.title, alarmInfo.message)
        }
    }

    /**
     * The title and message travel as intent extras to AppUsageNotificationReceiver, which fires
     * when the alarm goes off.
     */
    private fun scheduleAlarm(timeTillAlarmInMillis: Long, alarmId: Int, title: String, notificationMessage: String) {
        val alarmIntent = Intent(applicationContext, AppUsageNotificationReceiver::class.java)

        alarmIntent.putExtra("message", notificationMessage)
        alarmIntent.putExtra("title", title)

        // The request code alarmId, together with the receiver component, identifies this
        // PendingIntent. FLAG_UPDATE_CURRENT replaces the extras of a matching one instead of
        // creating a duplicate.
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            alarmId,
            alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmTime = Date()
        alarmTime.time = timeTillAlarmInMillis
        // RTC fires at the given wall-clock time but does not wake the device; set() is inexact,
        // so the system may defer delivery.
        alarmManager?.set(
            AlarmManager.RTC,
            timeTillAlarmInMillis,
            pendingIntent
        )
    }

    /**
     * Cancels only the alarms; the stored JSON set stays in preferences until the next resetAlarms
     * overwrites it.
     */
    override fun cancelAlarms() {
        coroutineScope.launch(Dispatchers.Default) {
            cancelStoredAlarms()
        }
    }

    private fun cancelStoredAlarms() {
        // A null preference skips the loop. A malformed entry makes decodeFromString throw, which
        // ends this loop and leaves the remaining alarms uncancelled.
        preferenceUtil.appNotUsedReminderInfos?.forEach { serializedReminderInfo ->
            val reminderInfo = Json.decodeFromString(AppUsageNotificationModel.serializer(), serializedReminderInfo)

            // Must match the intent used in scheduleAlarm so the pending alarm is found
            val alarmIntent = Intent(applicationContext, AppUsageNotificationReceiver::class.java).apply {
                putExtra("message", reminderInfo.message)
                putExtra("title", reminderInfo.title)
            }

            val pendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                reminderInfo.alarmId,
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Cancelling with an equivalent PendingIntent removes the alarm registered under the
            // same request code and component.
            alarmManager?.cancel(pendingIntent)
        }
    }

    /**
     * Posts one notification immediately, rather than scheduling one, when the config allows it
     * and permission is granted.
     */
    override fun sendExerciseProgressNotification(config: ProgressNotificationTypeConfig) {
        coroutineScope.launch(Dispatchers.Default) {
            if (config.shouldScheduleNotification.not()
                || ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return@launch
            }

            val title = applicationContext.getString(R.string.progress_notification_title)
            // OneWeek5Exercises gets the one-week body; every other ProgressNotificationType falls
            // through to the two-week body.
            val message = if (config.progressNotificationType == ProgressNotificationType.OneWeek5Exercises) {
                applicationContext.getString(R.string.progress_week_notification_body)
            } else {
                applicationContext.getString(R.string.progress_two_week_notification_body)
            }

            val notificationManager = NotificationManagerCompat.from(applicationContext)

            val intent = Intent(applicationContext, MainActivity::class.java).apply {
                // SINGLE_TOP reuses a MainActivity already at the top of the task instead of
                // stacking a new one when the notification is tapped.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            val pendingIntent = PendingIntent
                .getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // A random notification id means each call adds a separate notification instead of
            // replacing the previous one. On Android 8 and later, it appears only if a channel
            // with this id exists.
            notificationManager.notify(
                Random().nextInt(),
                NotificationCompat.Builder(applicationContext, "CANCER_EXERCISE_ID")
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(pendingIntent)
                    .setVibrate(longArrayOf(100, 100))
                    .build()
            )
        }
    }

    /**
     * This is the persisted format: JSON field names come from the property names, so renaming a
     * property breaks decoding of entries already stored.
     */
    @Serializable
    data class AppUsageNotificationModel(
        val timeTillAlarmInMillis: Long,
        val alarmId: Int,
        val title: String,
        val message: String
    )
}
