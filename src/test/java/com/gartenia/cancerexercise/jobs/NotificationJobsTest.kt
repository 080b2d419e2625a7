/*
 * Robolectric tests of the notifications the app drives through alarms: a workout timer's step
 * alarm, the reminders scheduled at start, a start without notification permission, and the task
 * being swiped away. The helpers read scheduled alarms from the shadow AlarmManager and pick them
 * by the receiver class of their PendingIntent. They "fire" an alarm by sending that PendingIntent
 * and idling the main looper, and they set the process importance the ActivityManager reports.
 * Each test class chains an outer setup rule before its MainActivity compose rule, so the stored
 * user, permissions and old alarms exist before the first screen.
 */
package com.gartenia.cancerexercise.jobs

import android.Manifest
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ApplicationProvider
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.broadcastreceivers.AlarmReceiver
import com.gartenia.cancerexercise.broadcastreceivers.AppUsageNotificationReceiver
import com.gartenia.cancerexercise.managers.AppUsageNotificationsManager
import com.gartenia.cancerexercise.appStart
import com.gartenia.cancerexercise.bindAppDestroyedService
import com.gartenia.cancerexercise.saveOnboardedUser
import com.gartenia.cancerexercise.services.AppDestroyedService
import com.gartenia.cancerexercise.startManifestProviders
import com.gartenia.cancerexercise.ui.MainActivity
import com.gartenia.cancerexercise.waitForText
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.TreatmentFrequency
import com.gartenia.datalayer.enums.TreatmentType
import com.gartenia.datalayer.hiltmodules.CacheModule
import com.gartenia.datalayer.hiltmodules.DatabaseModule
import com.gartenia.datalayer.hiltmodules.RepositoryModule
import com.gartenia.datalayer.preferences.PreferencesUtil
import java.util.Date
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm

/**
 * One day in milliseconds (86,400,000); the Long factor makes every product with it, such as 14 *
 * DAY, Long arithmetic.
 */
private const val DAY = 24 * 3600 * 1000L

/**
 * These are getters rather than stored values, so each access reads the application, and its
 * shadows, of the test now running.
 */
private val app: Application get() = ApplicationProvider.getApplicationContext()
private val alarmManager: AlarmManager get() = app.getSystemService(AlarmManager::class.java)!!
/**
 * Every notification posted so far, with no filter; the tests compare its size to 0 or 1.
 */
private val notifications: List<Notification>
    get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

private fun grantNotifications(context: Context) =
    shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

/** The scheduled alarms whose PendingIntent is a broadcast to [receiver]. */
private fun alarmsFor(receiver: Class<*>): List<ScheduledAlarm> = shadowOf(alarmManager).scheduledAlarms
    .filter { shadowOf(it.operation).savedIntent.component?.className == receiver.name }

/**
 * Reads a string extra from the alarm's saved broadcast intent; null when the extra is absent.
 */
private fun ScheduledAlarm.extra(name: String): String? = shadowOf(operation).savedIntent.getStringExtra(name)

/** The device fires [alarm]: its broadcast reaches the manifest's receiver. */
private fun fire(alarm: ScheduledAlarm) {
    // Sending only queues the broadcast; idling the main looper delivers it to the receiver, so
    // its notifications exist when fire returns.
    alarm.operation!!.send()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The app's process as the activity manager reports it: in the foreground, or left for another app. */
private fun appProcessImportance(importance: Int) {
    // The list replaces the processes the shadow reports, so the app's own entry with the given
    // importance is the only one visible.
    val process = ActivityManager.RunningAppProcessInfo(app.packageName, android.os.Process.myPid(), arrayOf(app.packageName))
    process.importance = importance
    shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
}

/**
 * The rule on MainActivity, with the Compose effects (the screens' event collectors) resumed on
 * the main thread as on a device: the default test dispatcher resumes them on the worker thread
 * that emits, where navigate() throws.
 */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
private fun mainActivityRule() = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

/**
 * True only when exactly one node with this text exists and is displayed; any failed assertion,
 * including no match or several, becomes false.
 */
private fun AndroidComposeTestRule<*, MainActivity>.shown(text: String) =
    runCatching { onNodeWithText(text).assertIsDisplayed() }.isSuccess

/** From the Dashboard: start the next aerobic workout, rate fatigue low, and begin its timer. */
private fun AndroidComposeTestRule<*, MainActivity>.beginAerobicWorkout() {
    waitForText(activity.getString(R.string.start_next))
    // onFirst accepts several matching buttons, where onNodeWithText would fail.
    onAllNodesWithText(activity.getString(R.string.start_next)).onFirst().performClick()
    val rateText = activity.getString(R.string.fatigue_sub_text_index_negative)
    waitForText(rateText)
    // A swipe of only 40 pixels up from the prompt's centre moves the scale a little, keeping the
    // rating low.
    onNodeWithText(rateText).performTouchInput { swipeUp(startY = centerY, endY = centerY - 40f) }
    waitForText("Select")
    onNodeWithText("Select").performClick()
    // The exercise's description sheet opens over the screen; "Got it" closes it.
    val gotIt = activity.getString(R.string.got_it)
    waitUntil(10_000) { shown(gotIt) }
    // A tap before the screen has resumed leaves the sheet open; it takes a later one.
    repeat(3) {
        if (shown(gotIt)) onNodeWithText(gotIt).performClick()
        runCatching { waitUntil(10_000) { !shown(gotIt) } }
    }
    // The sheet must be gone here, or "Begin here" below cannot be reached.
    assertTrue(!shown(gotIt))
    // A tap while the sheet is still leaving may not reach the button; it stays until the timer starts.
    repeat(3) {
        // An alarm for AlarmReceiver is the sign that the timer started; once one exists no
        // further tap is made, so a later round cannot tap the button again.
        if (alarmsFor(AlarmReceiver::class.java).isEmpty() && shown("Begin here")) onNodeWithText("Begin here").performClick()
        runCatching { waitUntil(10_000) { alarmsFor(AlarmReceiver::class.java).isNotEmpty() } }
    }
    assertTrue(alarmsFor(AlarmReceiver::class.java).isNotEmpty())
}

@RunWith(RobolectricTestRunner::class)
class ExerciseTimerAlarmTest {
    /**
     * The outer appStart rule runs before this rule launches MainActivity, so the user and the
     * permission are in place for the first screen.
     */
    private val compose = mainActivityRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart { saveOnboardedUser(it); grantNotifications(it) }).around(compose)

    @Test
    fun timerAlarmPostsItsStepNotificationOnceTheAppIsLeft() {
        val started = System.currentTimeMillis()
        compose.beginAerobicWorkout()
        // The earliest timer alarm belongs to the first timed step; its trigger must be at least a
        // minute (60,000 ms) after the test began.
        val alarm = alarmsFor(AlarmReceiver::class.java).minBy { it.triggerAtMs }
        val title = alarm.extra("title")!!
        assertTrue(title, title.endsWith(" - Finished"))
        assertTrue(alarm.triggerAtMs >= started + 60_000)

        // While the app shows, the timer's own screen tells the user: no notification.
        appProcessImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        fire(alarm)
        assertEquals(0, notifications.size)

        // The same alarm fired again with the process reported as cached now posts exactly one
        // notification, whose title and text come from the alarm's extras.
        appProcessImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)
        fire(alarm)
        val posted = notifications.single()
        assertEquals(title, posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(alarm.extra("message"), posted.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
    }
}

/** A saved user whose weekly treatment ran from two days ago to yesterday. */
private fun saveUserAfterTreatment(context: Context) = runBlocking {
    // runBlocking lets the setup lambda wait on the repository flows with last().
    saveOnboardedUser(context)
    val db = DatabaseModule.provideDatabase(context)
    val users = RepositoryModule.provideUserRepository(
        DatabaseModule.provideUserDAO(db), CacheModule.provideUserCache(), CacheModule.provideOnboardingCache()
    )
    // The cast throws ClassCastException if the flow's last value is not a Success.
    val user = (users.getUser().last() as DataResource.Success).data
    val now = System.currentTimeMillis()
    // last() waits for the save to finish, so the activity starts with the updated treatment
    // dates.
    users.saveUser(user.copy(
        treatmentType = TreatmentType.InChemotherapy, treatmentFrequency = TreatmentFrequency.EveryWeek,
        treatmentNextDate = Date(now - 2 * DAY), treatmentEndDate = Date(now - DAY)
    )).last()
}

/**
 * alarmId doubles as the PendingIntent request code; with the same receiver it identifies this
 * broadcast, and the title "old" lets the tests tell it from new reminders.
 */
private val oldReminder = AppUsageNotificationsManager.AppUsageNotificationModel(System.currentTimeMillis() + DAY, 4242, "old", "old")

/** A reminder the previous start left: stored as the app stores it, and scheduled. */
private fun leaveOldReminder(context: Context): PendingIntent {
    // The model is stored as a JSON string inside a set, encoded with its generated serializer.
    PreferencesUtil(context).appNotUsedReminderInfos =
        setOf(Json.encodeToString(AppUsageNotificationsManager.AppUsageNotificationModel.serializer(), oldReminder))
    val intent = Intent(context, AppUsageNotificationReceiver::class.java)
        .putExtra("message", oldReminder.message).putExtra("title", oldReminder.title)
    val operation = PendingIntent.getBroadcast(
        context, oldReminder.alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    // A wall-clock alarm; it stays in the shadow's scheduledAlarms until cancelled. The returned
    // operation lets a test send it directly.
    alarmManager.set(AlarmManager.RTC, oldReminder.timeTillAlarmInMillis, operation)
    return operation
}

@RunWith(RobolectricTestRunner::class)
class AppUsageRemindersTest {
    private val compose = mainActivityRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart {
        saveUserAfterTreatment(it); grantNotifications(it); leaveOldReminder(it)
    }).around(compose)

    @Test
    fun startReplacesTheRemindersAndAFiredOnePostsOnTheAppChannel() {
        val started = System.currentTimeMillis()
        val text = { id: Int -> app.getString(id) }
        // Waits for exactly six reminder alarms with none titled "old": the start removed the
        // earlier reminder and scheduled its own.
        compose.waitUntil(20_000) {
            alarmsFor(AppUsageNotificationReceiver::class.java).let { it.size == 6 && it.none { a -> a.extra("title") == "old" } }
        }
        val byTitle = alarmsFor(AppUsageNotificationReceiver::class.java).groupBy { it.extra("title") }
        fun near(expected: Long, alarm: ScheduledAlarm) = assertTrue(Math.abs(alarm.triggerAtMs - expected) < 120_000)
        // The two not-used reminders, sorted by time, pair with 7 and 14 days; each must fall
        // within two minutes (120,000 ms) of start plus its offset, which allows for the time
        // between `started` and scheduling.
        byTitle.getValue(text(R.string.app_not_used_reminder_notification_title)).sortedBy { it.triggerAtMs }
            .zip(listOf(7 * DAY, 14 * DAY)).forEach { (alarm, after) -> near(started + after, alarm) }
        // The walk, sit-to-stand and vitals reminders each fire one hour (3,600,000 ms) after
        // start.
        listOf(R.string.walking_test_notification_title, R.string.sit_to_stand_notification_title, R.string.vitals_notification_title)
            .forEach { near(started + 3600_000, byTitle.getValue(text(it)).single()) }
        // For this user, whose treatment ended yesterday, a single exercise reminder falls one day
        // after start.
        val afterTreatment = byTitle.getValue(text(R.string.exercise_reminder_notification_title)).single()
        near(started + DAY, afterTreatment)

        val walk = byTitle.getValue(text(R.string.walking_test_notification_title)).single()
        // Firing the walk reminder posts one notification with its title and message on
        // "CANCER_EXERCISE_ID", a channel that must be registered with the NotificationManager.
        fire(walk)
        val posted = notifications.single()
        assertEquals(text(R.string.walking_test_notification_title), posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(text(R.string.walking_test_notification_message), posted.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        assertEquals("CANCER_EXERCISE_ID", posted.channelId)
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(posted.channelId))
    }
}

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    private val compose = mainActivityRule()
    /**
     * Set inside the appStart lambda, which runs before the test body reads it.
     */
    private lateinit var oldOperation: PendingIntent

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart {
        saveOnboardedUser(it); oldOperation = leaveOldReminder(it)
    }).around(compose)

    @Test
    fun withoutPermissionTheStartOnlyCancelsOldRemindersAndAFiredOnePostsNothing() {
        // Without POST_NOTIFICATIONS the start leaves no alarms: the old reminder is gone and
        // nothing new appears. Checking again after the Dashboard shows catches an alarm scheduled
        // late.
        compose.waitUntil(20_000) { shadowOf(alarmManager).scheduledAlarms.isEmpty() }
        compose.waitForText(app.getString(R.string.workout_title_aerobic))
        assertTrue(shadowOf(alarmManager).scheduledAlarms.isEmpty())

        // The old reminder's broadcast is sent by hand; without the permission no notification
        // results.
        oldOperation.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, notifications.size)
    }
}

@RunWith(RobolectricTestRunner::class)
class TaskRemovedTest {
    private val compose = mainActivityRule()
    /**
     * Captured in before(); the test calls onTaskRemoved on this very instance.
     */
    private lateinit var service: AppDestroyedService

    /** appStart's steps, keeping the bound service. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // Order matters: user saved, permission granted, providers started and service bound, all
        // before the compose rule launches MainActivity.
        override fun before() {
            saveOnboardedUser(app)
            grantNotifications(app)
            startManifestProviders(app)
            service = bindAppDestroyedService(app)
        }
    }).around(compose)

    @Test
    fun removingTheTaskCancelsTheTimerAndReminderAlarms() {
        compose.beginAerobicWorkout()
        // Five reminder alarms here, one fewer than for the user after treatment, whose extra one
        // is the exercise reminder.
        compose.waitUntil(20_000) { alarmsFor(AppUsageNotificationReceiver::class.java).size == 5 }

        // This stands in for the user swiping the task away; afterwards every alarm, the timer's
        // and the reminders', must be gone.
        service.onTaskRemoved(Intent(app, MainActivity::class.java))
        compose.waitUntil(10_000) { shadowOf(alarmManager).scheduledAlarms.isEmpty() }
    }
}
