/*
 * Drives the app's side drawer through Compose UI tests under Robolectric, starting from the
 * dashboard of a saved, onboarded user. It checks four jobs: the resource pages and their view
 * events, the workout and stretch libraries, every drawer destination plus the donation link, and
 * the developer screen's diagnostics and actions. Private helpers wrap the compose rule. await
 * polls the screen's texts until one text shows and another is gone, tap and drawerItem wait for
 * clickable nodes, and drawerTo opens the drawer and moves the clock past its delayed navigation.
 * Stored events are read through storedEvents and narrowed to those written after a snapshot the
 * test takes first.
 */
package com.gartenia.cancerexercise.jobs

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.click
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.appStart
import com.gartenia.cancerexercise.saveOnboardedUser
import com.gartenia.cancerexercise.screenTexts
import com.gartenia.cancerexercise.storedEvents
import com.gartenia.cancerexercise.ui.MainActivity
import com.gartenia.cancerexercise.ui.progress.ProgressTab
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.hiltmodules.CacheModule
import com.gartenia.datalayer.hiltmodules.DatabaseModule
import com.gartenia.datalayer.hiltmodules.RepositoryModule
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

/**
 * Each helper takes a rule over MainActivity, so it can reach the activity for back presses.
 */
private typealias Screen = AndroidComposeTestRule<*, MainActivity>

/**
 * A getter, so each use returns the application of the Robolectric test that is running.
 */
private val app: Application get() = ApplicationProvider.getApplicationContext()

private fun text(id: Int) = app.getString(id)

/**
 * Collects the flow on Default to its last emission and casts that to Success. Any other final
 * result throws ClassCastException and fails the test.
 */
private fun <T> Flow<DataResource<T>>.result(): T = runBlocking(Dispatchers.Default) {
    (last() as DataResource.Success<T>).data
}

/**
 * A substring match over every text node, so a label also matches any longer text that contains
 * it.
 */
private fun Screen.shows(text: String) = screenTexts().any { it.contains(text) }

/** Waits until the screen shows [text] (if any) and no longer [gone], naming what it shows when it never does. */
private fun Screen.await(text: String?, gone: String? = null) = try {
    // A null argument skips its condition. For example, await(dashboard, vitals) waits until the
    // dashboard shows and the vitals title is gone, which confirms the previous screen has left.
    waitUntil(20_000) { (text == null || shows(text)) && (gone == null || !shows(gone)) }
} catch (e: ComposeTimeoutException) {
    // The timeout becomes an assertion that lists the screen's texts, and that list is what a
    // failing run reports.
    throw AssertionError("'$text' not shown or '$gone' still shown; the screen shows ${screenTexts()}")
}

/**
 * Back goes through the activity's OnBackPressedDispatcher on the UI thread, so the app's back
 * handlers run as they would for a real back press.
 */
private fun Screen.back() = runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }

/** The last clickable node with [title]: the drawer is composed over the screen, whose tiles may share its titles. */
private fun Screen.drawerItem(title: String) = try {
    // Waits 5 seconds, less than the other waits, because the drawer is already opening when this
    // is called.
    waitUntil(5_000) { onAllNodes(hasText(title) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(hasText(title) and hasClickAction()).onLast()
} catch (e: ComposeTimeoutException) {
    throw AssertionError("No drawer entry '$title'; the screen shows ${screenTexts()}")
}

private fun Screen.openDrawer() {
    // The menu icon is found by its content description from string resources, not by a literal.
    onNodeWithContentDescription(text(R.string.open_side_menu)).performClick()
    waitForIdle()
}

/** Opens the drawer and taps [title]; the items navigate 300 ms after they start closing the drawer. */
private fun Screen.drawerTo(title: String) {
    openDrawer()
    // A tap while the drawer still slides in may miss its row.
    waitUntil(5_000) { runCatching { drawerItem(title).assertIsDisplayed() }.isSuccess }
    drawerItem(title).performClick()
    // Moves the compose clock 500 ms, past the items' 300 ms delay, so the navigation has run
    // before the next wait starts.
    mainClock.advanceTimeBy(500)
}

/** Taps the node with [text] once it shows and takes taps. */
private fun Screen.tap(text: String) {
    try {
        // Only clickable nodes count, so plain text with the same words does not end the wait.
        waitUntil(20_000) { onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("No '$text' to tap; the screen shows ${screenTexts()}")
    }
    // onNode needs exactly one match, so two clickable nodes showing the text fail here.
    onNode(hasText(text) and hasClickAction()).performClick()
}

/**
 * Checks for any node with the Image role, which Compose gives to images that have a content
 * description.
 */
private fun Screen.showsImage() =
    onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image)).fetchSemanticsNodes().isNotEmpty()

/** The events of [collection] written since [before] was read: the store outlives a test, and each write stores a new map. */
private fun newEvents(collection: String, before: List<Map<String, Any?>>) =
    storedEvents(collection).filter { event -> before.none { it === event } }

/**
 * The resourceIdentifier field of each new Resource_Viewed event, against which the tests check
 * the titles they expect.
 */
private fun viewedResources(before: List<Map<String, Any?>>) =
    newEvents("Resource_Viewed", before).map { it["resourceIdentifier"] }

/**
 * A 411 by 891 dp screen for the whole class. The library test overrides it with a taller one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DrawerJobsTest {
    // The libraries and the developer screen navigate from events collected in effects: the effects
    // run queued on the main thread, as the app's do.
    @OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
    private val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    /**
     * appStart sits outside compose, so the user exists before MainActivity is created and the app
     * starts on the dashboard.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart { saveOnboardedUser(it) }).around(compose)

    /**
     * The aerobic workout title, used throughout as the sign that the dashboard shows.
     */
    private val dashboard = text(R.string.workout_title_aerobic)

    /**
     * Goes through the drawer from the dashboard to Resources. The second argument makes sure the
     * dashboard has left.
     */
    private fun toResources() {
        compose.await(dashboard)
        compose.drawerTo("Resources")
        compose.await(text(R.string.resources_subtitle), dashboard)
    }

    /** Job 1: every information page opens from its hub with its text; each page with a view model records its view. */
    @Test
    fun resourcesOpenEveryInformationPageAndRecordTheViews() {
        // The snapshot is taken before any navigation, so viewedResources counts only this test's
        // views.
        val before = storedEvents("Resource_Viewed")
        toResources()
        // Hub row on the resources screen, the hub's title, and its rows: (row, texts on the page).
        val hubs = listOf(
            Triple(
                R.string.about_exercise, R.string.about_exercise_library, listOf(
                    text(R.string.principles_of_exercise_title) to listOf(text(R.string.principles_of_exercise_body)),
                    text(R.string.intensity_and_intervals_title) to
                        listOf(text(R.string.intensity_and_intervals_title), text(R.string.intensity_and_intervals_body)),
                    text(R.string.fatigue_ratings_title) to listOf(text(R.string.fatigue_ratings_title)),
                    text(R.string.survivor_guidelines_title) to listOf(text(R.string.survivors_guidelines_resources_title)),
                    text(R.string.benefits_of_exercise_title) to listOf("Improved strength and endurance"),
                    text(R.string.exercise_safely_title) to listOf("• Go slowly.")
                )
            ),
            Triple(
                R.string.special_consideration, R.string.special_considerations_library, listOf(
                    text(R.string.bone_metastasis_title) to listOf(text(R.string.bone_metastasis_intro)),
                    text(R.string.fatique_title) to listOf(text(R.string.fatigque_text)),
                    text(R.string.lymphedema_title) to listOf(text(R.string.lymphedema_body)),
                    text(R.string.older_adults_title) to listOf(text(R.string.older_adults_header)),
                    text(R.string.ostomy_title) to listOf(text(R.string.ostomy_body)),
                    text(R.string.peripheral_neuropathy_title) to listOf(text(R.string.peripheral_neuropathy_body)),
                    text(R.string.symptom_management_title) to listOf(text(R.string.symptom_management_title))
                )
            ),
            Triple(
                R.string.breathing_exercise, R.string.breathing_exercises_library, listOf(
                    text(R.string.quick_breathing_exercise) to listOf(text(R.string.quick_breathing_exercise_info)),
                    text(R.string.longer_breathing_exercise) to listOf(text(R.string.longer_breathing_exercise_body))
                )
            )
        )
        val resources = text(R.string.resources_subtitle)
        // For each hub, opens it and then opens and closes every page. While a page shows, the hub
        // title must be gone, and it must return after back. Then the test goes back to Resources.
        hubs.forEach { (row, hub, pages) ->
            compose.tap(text(row))
            compose.await(text(hub), resources)
            pages.forEach { (page, pageTexts) ->
                compose.tap(page)
                // Each expected text must show while the hub's title is gone, which rules out a
                // match on the hub's own list.
                pageTexts.forEach { compose.await(it, text(hub)) }
                compose.back()
                compose.await(text(hub))
            }
            compose.back()
            compose.await(resources, text(hub))
        }

        // The expected identifiers include the resources screen and each hub. They leave out the
        // survivor guidelines, benefits and exercise-safely pages, and they use the breathing
        // pages' title strings rather than their row labels.
        val viewed = viewedResources(before)
        listOf(
            R.string.resources_title, R.string.about_exercise_library, R.string.principles_of_exercise_title,
            R.string.intensity_and_intervals_title, R.string.fatigue_ratings_title,
            R.string.special_considerations_library, R.string.bone_metastasis_title, R.string.fatique_title,
            R.string.lymphedema_title, R.string.older_adults_title, R.string.ostomy_title,
            R.string.peripheral_neuropathy_title, R.string.symptom_management_title,
            R.string.breathing_exercises_library, R.string.quick_breathing_exercise_title,
            R.string.longer_breathing_exercise_title
        ).forEach { assertTrue("${text(it)} not in $viewed", text(it) in viewed) }
    }

    /**
     * Job 2: the libraries list every exercise and stretch of the data files; a detail shows its
     * instructions and image, one tab per level of the exercise (none for a single level).
     */
    @Test
    @Config(qualifiers = "w411dp-h3200dp")
    fun workoutAndStretchLibrariesListTheDataFilesAndOpenADetail() {
        // Loads the exercise and stretch lists from the same repositories the app uses, so the
        // checks follow the data files.
        val exercises = RepositoryModule.provideExerciseDetailsRepository(app, CacheModule.provideExerciseDetailsCache())
            .getExerciseDetails().result()
        val stretches = RepositoryModule.provideStretchDetailsRepository(app, CacheModule.provideStretchDetailsCache())
            .getStretchDetails().result()
        // Snapshot of the view events, so that only this test's views count.
        val before = storedEvents("Resource_Viewed")
        toResources()

        compose.tap(text(R.string.workout_library))
        compose.await(exercises.first().resourceTitle, text(R.string.resources_subtitle))
        // Each title must be among the screen's texts, so every row has to be on screen at this
        // test's 3200 dp height.
        exercises.forEach { assertTrue(it.resourceTitle, compose.shows(it.resourceTitle)) }
        // single fails unless exactly one entry is named dead_bug. Its advanced level must exist,
        // or the !! below throws.
        val deadBug = exercises.single { it.exerciseName == "dead_bug" }
        compose.tap(deadBug.resourceTitle)
        // Beginner instructions show first. Waiting for another exercise's title to go confirms
        // the detail has replaced the list.
        compose.await(deadBug.beginner.onInstructions, exercises.first { it != deadBug }.resourceTitle)
        assertTrue(compose.showsImage())
        compose.onNodeWithText("Advanced").performClick()
        // Tapping the Advanced tab swaps the beginner instructions for the advanced ones.
        compose.await(deadBug.advanced!!.onInstructions, deadBug.beginner.onInstructions)
        compose.back()
        // An exercise with no intermediate level is taken as single-level, and its detail must
        // show no Beginner tab.
        val single = exercises.first { it.intermediate == null }
        compose.tap(single.resourceTitle)
        compose.await(single.beginner.onInstructions, deadBug.resourceTitle)
        assertTrue(compose.screenTexts().none { it == "Beginner" })
        compose.back()
        // The first back returns from the detail to the list. The back below returns from the list
        // to Resources.
        compose.await(deadBug.resourceTitle)
        compose.back()

        compose.tap(text(R.string.stretch_library))
        compose.await(stretches.first().name, text(R.string.resources_subtitle))
        stretches.forEach { assertTrue(it.name, compose.shows(it.name)) }
        // The last stretch of the data file is opened, and its instructions and image are checked.
        val stretch = stretches.last()
        compose.tap(stretch.name)
        compose.await(stretch.instructions, stretches.first().name)
        assertTrue(compose.showsImage())

        val viewed = viewedResources(before)
        // Each of the library, both exercise details and the stretch must have recorded a view.
        listOf(text(R.string.workout_library), deadBug.resourceTitle, single.resourceTitle, stretch.name)
            .forEach { assertTrue("$it not in $viewed", it in viewed) }
    }

    /** Job 3: each drawer entry opens its screen; Donate opens the donation page in the browser, again from its button. */
    @Test
    fun sideDrawerReachesEachDestinationAndDonateOpensTheDonationPage() {
        compose.await(dashboard)
        // One tap locks the drawer until its navigation has run: a double tap opens Vitals once.
        val vitals = text(R.string.vitals_waist_measurement_title)
        compose.openDrawer()
        // Two clicks 100 ms apart on the Vitals row. The single back press below leads straight to
        // the dashboard, which shows that only one Vitals screen was pushed.
        compose.drawerItem("Vitals").performTouchInput { click(); advanceEventTime(100); click() }
        compose.mainClock.advanceTimeBy(500)
        compose.await(vitals, dashboard)
        compose.back()
        compose.await(dashboard, vitals)

        // Pairs each entry with a text that only its screen shows. After back, the dashboard must
        // return and that text must be gone.
        listOf(
            "Add Workout" to text(R.string.select_workout_date),
            "Past Workouts" to text(R.string.empty_week),
            "Resources" to text(R.string.stretch_library),
            "Treatment" to text(R.string.treatment_type_title),
            "Group ID" to text(R.string.group_id_title),
            "My Info" to text(R.string.gender_title)
        ).forEach { (item, shown) ->
            compose.drawerTo(item)
            compose.await(shown, dashboard)
            compose.back()
            compose.await(dashboard, shown)
        }
        // Progress takes no back press: its drawer's Dashboard entry leads back.
        compose.drawerTo("Progress")
        // The Progress screen is recognised by its blood-pressure tab name.
        compose.await(ProgressTab.BloodPressure.tabName, dashboard)
        compose.drawerTo("Dashboard")
        compose.await(dashboard, ProgressTab.BloodPressure.tabName)

        compose.openDrawer()
        compose.drawerItem("Donate").performClick()
        // Robolectric records started activities instead of launching them. peek waits without
        // consuming, and nextStartedActivity then removes the intent, so the second check sees
        // only the button's intent.
        compose.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Checks the view intent's address only by its prefix.
        assertTrue(intent.dataString, intent.dataString!!.startsWith("https://www.paypal.com/donate"))
        // A Donate button on the screen that shows must start a view intent with the same address.
        compose.tap("Donate")
        compose.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(intent.data, shadowOf(app).nextStartedActivity.data)
    }

    /**
     * Job 4: a long press on the drawer's Dashboard entry shows the Developer entry (a second one
     * hides it again); the developer screen shows the week's diagnostics, adds workouts, resets
     * them and sends the user back to onboarding.
     */
    @Test
    fun developerScreenShowsDiagnosticsAndRunsItsActions() {
        compose.await(dashboard)
        compose.openDrawer()
        // A long press on Dashboard shows Developer, a second one hides it, and a third shows it
        // again.
        compose.drawerItem("Dashboard").performTouchInput { longClick() }
        compose.await("Developer")
        compose.drawerItem("Dashboard").performTouchInput { longClick() }
        // shows matches substrings, so no text on screen may contain Developer.
        compose.waitUntil(5_000) { !compose.shows("Developer") }
        compose.drawerItem("Dashboard").performTouchInput { longClick() }
        compose.await("Developer")
        compose.drawerItem("Developer").performClick()
        compose.mainClock.advanceTimeBy(500)
        compose.await("aerobicNumberThisWeek", dashboard)
        // Diagnostics show as a label followed by its value, in layout order, so the value is the
        // next text. A missing label gives index −1 + 1 = 0, which is the screen's first text.
        fun diagnostic(label: String) = compose.screenTexts().let { it[it.indexOf(label) + 1] }
        // These values match the saved user: cancer type Other, a plan started three days before,
        // and no aerobic workout logged yet.
        assertEquals(listOf("Other", "1", "0"), listOf("cancerType", "planWeekIndex", "aerobicNumberThisWeek").map(::diagnostic))

        // A separate handle on the app's database for reading what the screen writes. It is closed
        // in finally even when a wait fails.
        val db = DatabaseModule.provideDatabase(app)
        val workouts = DatabaseModule.provideUserWorkoutDAO(db)
        fun saved() = runBlocking(Dispatchers.IO) { workouts.getAllUserWorkout() }
        // Snapshot of the Workout_Complete events before either button is tapped.
        val events = storedEvents("Workout_Complete")
        try {
            compose.tap("Add Aerobic Exercise")
            // Each button saves one workout, and each wait polls the database on IO until the
            // count grows.
            compose.waitUntil(20_000) { saved().size == 1 }
            compose.tap("Add Resistance Exercise")
            compose.waitUntil(20_000) { saved().size == 2 }
            assertEquals(setOf(WorkOutType.Aerobic.value, WorkOutType.Resistance.value), saved().map { it.workoutType }.toSet())
            // Each is sent as a completed workout, with no exercises.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); newEvents("Workout_Complete", events).size == 2 }
            assertEquals(listOf("", ""), newEvents("Workout_Complete", events).map { it["exercises"] })
            // The diagnostic updates after the save, so it is polled as well.
            compose.waitUntil(20_000) { diagnostic("aerobicNumberThisWeek") == "1" }

            compose.tap("Reset Exercise Data")
            // Reset clears every workout from the database, and the aerobic count falls back to 0.
            compose.waitUntil(20_000) { saved().isEmpty() }
            compose.waitUntil(20_000) { diagnostic("aerobicNumberThisWeek") == "0" }
        } finally {
            db.close()
        }

        compose.tap("Redo Onboarding")
        // Redo Onboarding must reach the onboarding gender screen, with the developer diagnostics
        // gone.
        compose.await(text(R.string.gender_title), "aerobicNumberThisWeek")
    }
}
