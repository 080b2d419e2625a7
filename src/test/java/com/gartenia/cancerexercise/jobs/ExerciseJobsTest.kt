@file:OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)

package com.gartenia.cancerexercise.jobs

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.appStart
import com.gartenia.cancerexercise.saveOnboardedUser
import com.gartenia.cancerexercise.screenTexts
import com.gartenia.cancerexercise.storedEvents
import com.gartenia.cancerexercise.tap
import com.gartenia.cancerexercise.ui.MainActivity
import com.gartenia.cancerexercise.waitForText
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.CheckinResponseValue
import com.gartenia.datalayer.enums.TestType
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.hiltmodules.CacheModule
import com.gartenia.datalayer.hiltmodules.DatabaseModule
import com.gartenia.datalayer.hiltmodules.RepositoryModule
import com.gartenia.datalayer.hiltmodules.UseCaseModule
import com.gartenia.datalayer.models.UserWorkoutModel
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.util.DataSource

private typealias MainRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

private const val HOUR = 3600_000L
private const val DAY = 24 * HOUR

private fun MainRule.text(id: Int): String = activity.getString(id)

private fun MainRule.shows(text: String) = screenTexts().any { it == text }

private fun MainRule.displayed(text: String) = runCatching { onNodeWithText(text).assertIsDisplayed() }.isSuccess

/** The fatigue scale: dragged up by [pixels] from its prompt, then Select. */
private fun MainRule.rateFatigue(pixels: Float) {
    val prompt = text(R.string.fatigue_sub_text_index_negative)
    waitForText(prompt)
    onNodeWithText(prompt).performTouchInput { swipeUp(startY = centerY, endY = centerY - pixels) }
    tap("Select")
}

/**
 * Runs the clocks on (the main looper's, which the countdown timers use, and MainRule's frames)
 * [seconds] at a time, with a moment between for the view models' worker threads, until [done].
 * A step of one second keeps a timer's last tick apart from its finish, as on a phone: both rebuild
 * the screen on worker threads.
 */
private fun MainRule.runClockUntil(seconds: Long = 5, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    mainClock.autoAdvance = false
    try {
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
            mainClock.advanceTimeBy(seconds * 1000)
            Thread.sleep(10)
        }
    } finally {
        mainClock.autoAdvance = true
    }
    assertTrue("not done: ${screenTexts()}", done())
}

/** The app's data, read back through the app's repositories on the same database. */
private class Stored(context: Context) {
    private val db = DatabaseModule.provideDatabase(context)
    val users = RepositoryModule.provideUserRepository(
        DatabaseModule.provideUserDAO(db), CacheModule.provideUserCache(), CacheModule.provideOnboardingCache()
    )
    val workouts = RepositoryModule.provideUserWorkoutRepository(DatabaseModule.provideUserWorkoutDAO(db), CacheModule.provideUserWorkoutCache())
    val fatigue = RepositoryModule.provideUserFatigueRepository(DatabaseModule.provideUserFatigueDAO(db), CacheModule.provideUserFatigueCache())
    val checkins = RepositoryModule.provideUserCheckinRepository(DatabaseModule.provideUserCheckinDAO(db), CacheModule.provideUserCheckinCache())
    val tests = RepositoryModule.provideUserTestRepository(DatabaseModule.provideUserTestDAO(db), CacheModule.provideUserTestCache())
    val completeWorkout = UseCaseModule.provideGetUserWorkoutWithExercises(
        workouts,
        RepositoryModule.provideUserExerciseRepository(DatabaseModule.provideUserExerciseDAO(db), CacheModule.provideUserExerciseCache()),
        fatigue
    )
    val user get() = users.getUser(false).result()

    /** Saves a done aerobic workout of plan week [planWeek] at [time]. */
    fun saveWorkout(time: Long, planWeek: Int = 0) {
        workouts.saveUserWorkout(UserWorkoutModel(0, true, Date(time), false, planWeek, WorkOutType.Aerobic, user.id, 0, null, null)).result()
    }
}

/** Collected off the main thread, as the view models do; the last value must be a Success. */
private fun <T> Flow<DataResource<T>>.result(): T = runBlocking(Dispatchers.Default) {
    when (val resource = last()) {
        is DataResource.Success -> resource.data
        else -> throw AssertionError("Expected Success, got $resource")
    }
}

/**
 * The event store lives as long as the test process: a test's own events are those it finds
 * beyond the ones [before] it started.
 */
private class Events(private vararg val collections: String) {
    private val before = collections.associateWith { storedEvents(it) }
    operator fun get(collection: String) = storedEvents(collection).filter { it !in before.getValue(collection) }
}

/** The device's notification sound, which the app plays when a timed step or a test ends. */
private fun notificationSound(context: Context) = ShadowMediaPlayer.addMediaInfo(
    DataSource.toDataSource(context, Settings.System.DEFAULT_NOTIFICATION_URI), ShadowMediaPlayer.MediaInfo(500, 0)
)

private fun progressNotifications(context: Context): List<Notification> =
    shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        .filter { it.extras.getString(Notification.EXTRA_TITLE) == context.getString(R.string.progress_notification_title) }

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DashboardTest {
    private val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    /**
     * A user 22 days into the plan whose workouts earn plan week 3, when check-ins start: three
     * bursts of workouts an hour apart, a week and then two weeks apart; the last one, an hour
     * ago, is this week's first aerobic workout.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart { context ->
        saveOnboardedUser(context)
        val stored = Stored(context)
        val now = System.currentTimeMillis()
        val start = now - 22 * DAY
        stored.users.saveUser(stored.user.copy(planStartDate = Date(start))).result()
        (0..5).forEach { stored.saveWorkout(start + it * HOUR, planWeek = 1) }
        (0..7).forEach { stored.saveWorkout(start + 7 * DAY + (6 + it) * HOUR, planWeek = 1) }
        (10 downTo 2).forEach { stored.saveWorkout(now - it * HOUR, planWeek = 2) }
        stored.saveWorkout(now - HOUR, planWeek = 3)
    }).around(compose)

    @Test
    fun savedUsersWeekShowsItsCheckinIsAnsweredAndAHighFatigueSuggestsStretching() = with(compose) {
        waitForText(text(R.string.week_checkin_title))
        val testsDue = "You are due to take the 6 Minute Walk Test and the 30 Second Sit to Stand Test."
        // The header asks for the check-in; the plan message follows the last workout's kind.
        assertEquals(
            listOf("Let us know how difficult you've been finding the workouts we've been generating for you!",
                "Get your strength on!", "You've recently had an aerobic workout. Give a resistance workout a try.",
                text(R.string.week_checkin_title)),
            screenTexts().take(4)
        )
        assertTrue(shows("Week 3"))
        // Calendar week 4; this plan week's aerobic workout done an hour ago, the next one 11 hours away.
        val week = screenTexts().dropWhile { it != text(R.string.dashboard_header) }
        assertEquals(
            listOf(text(R.string.dashboard_header), "Week 4", text(R.string.workout_title_aerobic), "1/2",
                activity.getString(R.string.next_aerobic_exercise_hours, "11"), text(R.string.workout_title_resistance), "0/2",
                text(R.string.start_next), text(R.string.test), testsDue,
                text(R.string.six_min_walk_test_button_text), text(R.string.thirty_sec_sit_to_stand_button_text)),
            week.take(12)
        )

        tap(text(R.string.just_right))
        val stored = Stored(activity)
        waitUntil(20_000) { stored.checkins.getUserCheckinForUser(stored.user.id, false).result().isNotEmpty() }
        assertEquals(CheckinResponseValue.JustRight, stored.checkins.getUserCheckinForUser(stored.user.id, false).result().single().response)
        // Answered: no check-in for three weeks, and the header tells of the tests due.
        waitUntil(20_000) { !shows(text(R.string.week_checkin_title)) }
        assertEquals(testsDue, screenTexts().first())

        val events = Events("Stretch_Suggested")
        tap(text(R.string.start_next))
        rateFatigue(3000f)
        waitForText(text(R.string.stretching_breathing_modal_header))
        assertEquals(9, stored.fatigue.getUserFatiguesForUser(stored.user.id, false).result()!!.single().value)
        waitUntil(10_000) { events["Stretch_Suggested"].isNotEmpty() }
        assertEquals(listOf("uuid-test", 1f), events["Stretch_Suggested"].single().let { listOf(it["userId"], it["fatigue"]) })
        tap(text(R.string.got_it))
        waitUntil(20_000) { !shows(text(R.string.stretching_breathing_modal_header)) }
        assertTrue(shows(text(R.string.workout_title_resistance)))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ExerciseSessionTest {
    private val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    /** A user three days into the plan with three workouts this week before it (plan week 0). */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart { context ->
        saveOnboardedUser(context)
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        notificationSound(context)
        val stored = Stored(context)
        (3 downTo 1).forEach { stored.saveWorkout(System.currentTimeMillis() - it * DAY) }
    }).around(compose)

    /** From the Dashboard: a "Start next workout" (the aerobic one is first), then a low fatigue rating. */
    private fun MainRule.start(index: Int) {
        waitForText(text(R.string.workout_title_aerobic))
        onAllNodes(hasText(text(R.string.start_next)) and hasClickAction())[index].performClick()
        rateFatigue(250f)
    }

    /** The last saved workout, with its exercises and fatigue, and its event. */
    private fun MainRule.assertSaved(events: Events, type: WorkOutType, exercises: Int) {
        val stored = Stored(activity)
        val workout = stored.workouts.getUserWorkoutForUser(stored.user.id, false).result()!!.maxBy { it.id }
        // A plan workout is saved without an intensity rating, and reads back without one.
        assertEquals(listOf(type, 1, null), listOf(workout.workoutType, workout.planWeek, workout.intensity))
        val complete = stored.completeWorkout(workout.id).result()
        assertEquals(exercises, complete.userExercisesForWorkout.size)
        val fatigue = complete.userPreWorkoutFatigueModel!!.value
        assertTrue(fatigue in 1..6)
        // Events give the fatigue rating as a share of the scale's top, 9.
        val event = events["Workout_Complete"].single { it["workoutType"] == type.name }
        assertEquals(listOf("uuid-test", 1, fatigue / 9f), listOf(event["userId"], event["planWeek"], event["preWorkoutFatigue"]))
        assertTrue(events["Stretch_Suggested"].any { it["fatigue"] == fatigue / 9f })
    }

    @Test
    fun aerobicThenResistanceSessionsAreSavedCountedAndTheFifthWorkoutNotifies() = with(compose) {
        waitForText(text(R.string.workout_title_aerobic))
        val events = Events("Workout_Complete", "Stretch_Suggested")
        start(0)
        // The exercise's description sheet opens over the screen; "Got it" closes it.
        val gotIt = text(R.string.got_it)
        waitUntil(10_000) { displayed(gotIt) }
        // A tap before the screen has resumed leaves the sheet open; it takes a later one.
        repeat(3) {
            if (displayed(gotIt)) onNodeWithText(gotIt).performClick()
            runCatching { waitUntil(10_000) { !displayed(gotIt) } }
        }
        onNodeWithText("Begin here").performClick()
        runClockUntil { shows("PAUSE") }
        // Warm-up, steady pace and cool-down run one after another on their timers.
        runClockUntil { shows(text(R.string.workout_title_aerobic)) }
        waitUntil(20_000) { shows("1/2") }
        assertSaved(events, WorkOutType.Aerobic, 3)
        assertTrue(progressNotifications(activity).isEmpty())

        // Aerobic is done for the next 12 hours: the one button left is the strength workout's.
        start(0)
        waitForText("Next Up")
        // Each exercise moves on by the full-width next button above "Next Up".
        var steps = 0
        while (steps < 12) {
            // Read once: the last step's finish may bring the Dashboard back at any moment.
            val before = screenTexts()
            if (text(R.string.workout_title_aerobic) in before) break
            val buttons = onAllNodes(hasClickAction())
            val widest = { buttons.fetchSemanticsNodes().withIndex().maxByOrNull { it.value.size.width } }
            val dashboard = { text(R.string.workout_title_aerobic) in screenTexts() }
            runClockUntil { dashboard() || (widest()?.value?.size?.width ?: 0) > 0 }
            if (dashboard()) break
            buttons[widest()!!.index].performClick()
            runClockUntil { screenTexts() != before }
            steps++
        }
        waitUntil(20_000) { screenTexts().count { it == "1/2" } == 2 }
        assertEquals(6, steps)
        assertSaved(events, WorkOutType.Resistance, 6)
        waitUntil(10_000) { progressNotifications(activity).size == 1 }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FitnessTestsTest {
    private val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    /** A saved user who let the app recognise activity. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart { context ->
        saveOnboardedUser(context)
        notificationSound(context)
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
    }).around(compose)

    /** From the Dashboard: the test's button, its description sheet closed, "Begin here". */
    private fun MainRule.begin(button: Int) {
        tap(text(button))
        val gotIt = text(R.string.got_it)
        waitUntil(10_000) { displayed(gotIt) }
        repeat(3) {
            if (displayed(gotIt)) onNodeWithText(gotIt).performClick()
            runCatching { waitUntil(10_000) { !displayed(gotIt) } }
        }
        onNodeWithText("Begin here").performClick()
        waitForIdle()
    }

    private fun MainRule.assertSavedWithEvent(events: Events, type: TestType, value: Double) {
        val stored = Stored(activity)
        waitUntil(10_000) { stored.tests.getUserTestsForUser(stored.user.id, false).result().any { it.testType == type } }
        assertEquals(value, stored.tests.getUserTestsForUser(stored.user.id, false).result().single { it.testType == type }.value, 0.01)
        waitUntil(10_000) { events["Test_Complete"].any { it["testType"] == type.displayName } }
        assertEquals(listOf("uuid-test", value), events["Test_Complete"].single { it["testType"] == type.displayName }.let { listOf(it["userId"], it["value"]) })
    }

    @Test
    fun sitToStandCountAndWalkedDistanceAreSavedAsTheUsersTests() = with(compose) {
        waitForText(text(R.string.workout_title_aerobic))
        val events = Events("Test_Complete")
        begin(R.string.thirty_sec_sit_to_stand_button_text)
        runClockUntil(1) { shows("Test Complete!") }
        // No count entered yet: the button stays a disabled "Continue".
        onNodeWithText("Continue").assertIsNotEnabled()
        onNode(hasSetTextAction()).performTextInput("12")
        tap("Save")
        waitUntil(20_000) { shows(text(R.string.workout_title_aerobic)) }
        assertSavedWithEvent(events, TestType.SitToStand, 12.0)
        waitUntil(20_000) { !shows(text(R.string.thirty_sec_sit_to_stand_button_text)) }

        // The phone's step counter.
        val sensors = activity.getSystemService(SensorManager::class.java)!!
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(counter)
        begin(R.string.six_min_walk_test_button_text)
        runClockUntil { shadowOf(sensors).listeners.isNotEmpty() }
        // The counter's total since the phone started: the first reading is the baseline.
        listOf(5000f, 5100f).forEach {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(it)).build())
        }
        // 100 steps of 0.45 x 1.70 m.
        runClockUntil { shows("76.5 m") }
        runClockUntil(1) { shows("Test Complete!") }
        tap("Save My Progress")
        waitUntil(20_000) { shows(text(R.string.workout_title_aerobic)) }
        assertSavedWithEvent(events, TestType.SixMinuteWalk, 76.5)
    }

    @Test
    fun withoutAStepCounterTheWalkSavesTheDistanceTheUserTypes() = with(compose) {
        waitForText(text(R.string.workout_title_aerobic))
        val events = Events("Test_Complete")
        begin(R.string.six_min_walk_test_button_text)
        runClockUntil(1) { shows("Test Complete!") }
        // Nothing counted: the field offers 0 m, and the user's figure replaces it.
        onNode(hasSetTextAction()).performTextReplacement("240")
        waitUntil(10_000) { onAllNodes(hasSetTextAction() and hasText("240 m")).fetchSemanticsNodes().isNotEmpty() }
        tap("Save My Progress")
        waitUntil(20_000) { shows(text(R.string.workout_title_aerobic)) }
        assertSavedWithEvent(events, TestType.SixMinuteWalk, 240.0)
    }
}
