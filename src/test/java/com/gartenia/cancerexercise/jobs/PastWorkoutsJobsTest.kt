/*
 * Opens MainActivity under Robolectric with an onboarded user and three saved workouts, then
 * checks the Past Workouts list and detail screens against the database. saveWorkouts runs inside
 * the appStart rule, before the activity launches. It saves through the same use case the app
 * uses, so the workouts, exercises, fatigue row and completion event all exist at launch. Each
 * test reaches a workout through the Dashboard's drawer and reads or edits it on screen. It then
 * polls the DAOs on the IO dispatcher until the change is stored. Texts are matched ignoring case
 * because buttons show theirs in capitals.
 */
package com.gartenia.cancerexercise.jobs

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.appStart
import com.gartenia.cancerexercise.saveOnboardedUser
import com.gartenia.cancerexercise.screenTexts
import com.gartenia.cancerexercise.startManifestProviders
import com.gartenia.cancerexercise.ui.MainActivity
import com.gartenia.cancerexercise.waitForText
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.daos.UserExerciseDAO
import com.gartenia.datalayer.daos.UserWorkoutDAO
import com.gartenia.datalayer.enums.ExerciseIntensity
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.hiltmodules.CacheModule
import com.gartenia.datalayer.hiltmodules.DatabaseModule
import com.gartenia.datalayer.hiltmodules.RepositoryModule
import com.gartenia.datalayer.hiltmodules.UseCaseModule
import com.gartenia.datalayer.models.CompleteUserWorkoutModel
import com.gartenia.datalayer.models.UserExerciseModel
import com.gartenia.datalayer.models.UserFatigueModel
import com.gartenia.datalayer.models.UserWorkoutModel
import com.gartenia.datalayer.preferences.PreferencesUtil
import com.gartenia.datalayer.utils.DateUtil
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Three workouts saved as the app saves them (SaveCompleteUserWorkout): workout 1, strength, in the
 * week of March 3, 2024, with exercises 1 to 3; workout 2, aerobic, today, with exercise 4;
 * workout 3, aerobic, on December 30, 2024, which lies in the week of December 29, the first week
 * of 2025. The exercise ids differ from the workout ids, so a swap of the two in a route shows.
 */
private fun saveWorkouts(context: Context) = runBlocking(Dispatchers.Default) {
    startManifestProviders(context) // the complete event goes to the event store
    val db = DatabaseModule.provideDatabase(context)
    // The save use case is assembled by hand from the Hilt modules' provide functions, with one
    // repository each for workouts, exercises and fatigue, plus PreferencesUtil.
    val save = UseCaseModule.provideSaveUserWorkoutWithExercises(
        RepositoryModule.provideUserWorkoutRepository(DatabaseModule.provideUserWorkoutDAO(db), CacheModule.provideUserWorkoutCache()),
        RepositoryModule.provideUserExerciseRepository(DatabaseModule.provideUserExerciseDAO(db), CacheModule.provideUserExerciseCache()),
        RepositoryModule.provideUserFatigueRepository(DatabaseModule.provideUserFatigueDAO(db), CacheModule.provideUserFatigueCache()),
        PreferencesUtil(context)
    )
    // Every workout is completed, with plan week 1 and user id 1. Each is saved with id 0, and the
    // check at the end expects the returned ids 1, 2 and 3, in save order.
    fun workout(type: WorkOutType, date: Date, intensity: ExerciseIntensity) = UserWorkoutModel(
        id = 0, completed = true, date = date, hadTreatmentInLastTwoDays = false, planWeek = 1,
        workoutType = type, userId = 1, postWorkoutFatigueId = 0, intensity = intensity, preWorkoutFatigueId = null
    )
    // A resistance exercise in which only the name, reps and sets vary; reps 10 and sets 2 show on
    // screen as 2 sets of 10 reps.
    fun resistance(name: String, reps: Int, sets: Int) = UserExerciseModel(0, true, "", 0.0, 0.0, 1, reps, sets, name, 0)
    // Noon local time keeps the date on March 6 in the device's zone; set with five fields leaves
    // the seconds and milliseconds of the current instant.
    val march6 = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 6, 12, 0) }.time
    val december30 = Calendar.getInstance().apply { set(2024, Calendar.DECEMBER, 30, 12, 0) }.time
    // Each save's flow is read to its last emission, and the cast throws unless that emission is a
    // Success, whose data is the new workout's id.
    val saved = listOf(
        CompleteUserWorkoutModel(
            workout(WorkOutType.Resistance, march6, ExerciseIntensity.Four),
            listOf(resistance("Sit to Stand", 10, 2), resistance("Wall Push Up", 8, 3), resistance("Bicep Curl", 12, 1)),
            UserFatigueModel(0, march6, 3, 1)
        ),
        CompleteUserWorkoutModel(
            workout(WorkOutType.Aerobic, Date(), ExerciseIntensity.Six),
            listOf(UserExerciseModel(0, true, "Easy pace", 30.0, 2.0, 0, 0, 0, "Walking", 0)),
            null
        ),
        CompleteUserWorkoutModel(
            workout(WorkOutType.Aerobic, december30, ExerciseIntensity.Four),
            listOf(UserExerciseModel(0, true, "", 20.0, 5.0, 0, 0, 0, "Cycling", 0)),
            null
        )
    ).map { (save(it).last() as DataResource.Success).data }
    // check throws if the ids are not 1, 2 and 3, which fails the rule before any test runs; the
    // tests' DAO reads rely on those ids.
    check(saved == listOf(1, 2, 3))
}

/**
 * The rule chain saves the user and the three workouts before each test's activity launches.
 */
@RunWith(RobolectricTestRunner::class)
// A screen tall enough to list the three weeks of workouts at once.
@Config(qualifiers = "w411dp-h891dp")
class PastWorkoutsJobsTest {
    /**
     * Unlike the onboarding tests, this rule is created without a test dispatcher.
     */
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart { saveOnboardedUser(it); saveWorkouts(it) }).around(compose)

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Opened on first use and closed after each test; exercises and workouts are DAOs on this same
     * database.
     */
    private val db by lazy { DatabaseModule.provideDatabase(context) }
    private val exercises: UserExerciseDAO by lazy { DatabaseModule.provideUserExerciseDAO(db) }
    private val workouts: UserWorkoutDAO by lazy { DatabaseModule.provideUserWorkoutDAO(db) }
    @After
    fun closeDatabase() = db.close()

    /**
     * Runs a DAO query on Dispatchers.IO and blocks the test until it returns its result.
     */
    private fun <T> read(query: () -> T): T = runBlocking(Dispatchers.IO) { query() }

    /** Shows [text] (buttons show theirs in capitals) as a text or a field's text. */
    private fun shows(text: String, matcher: SemanticsMatcher = hasText(text, ignoreCase = true)) =
        compose.onAllNodes(hasText(text, ignoreCase = true) and matcher).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = compose.waitUntil(20_000) { shows(text) }

    /**
     * onNodeWithText needs exactly one matching node, so the text must be unique on screen.
     */
    private fun click(text: String) {
        waitFor(text)
        compose.onNodeWithText(text, ignoreCase = true).performClick()
    }

    /** From the dashboard, the drawer's Past Workouts entry, then one workout of the list. */
    private fun openWorkout(title: String) {
        // The aerobic workout title marks the Dashboard, and the delete workout button marks the
        // workout's detail screen.
        compose.waitForText(context.getString(R.string.workout_title_aerobic))
        compose.onNodeWithContentDescription(context.getString(R.string.open_side_menu)).performClick()
        click("Past Workouts")
        click(title)
        waitFor(context.getString(R.string.delete_workout))
    }

    /** Scrolls the workout's exercise list to [text]. */
    private fun scrollTo(text: String) {
        // There must be exactly one scrollable node; scrolling brings a row further down into view
        // so it can be found or clicked.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
    }

    @Test
    fun pastWorkoutsAreListedByWeekAndOneOpensWithItsExercisesAndIntensity() {
        openWorkout("Strength: Sit to Stand, Wall Push Up, Bicep Curl")
        // The detail shows workout 1's type, its intensity Four, and the first exercise's sets and
        // reps.
        listOf("Resistance workout", "Intensity", ExerciseIntensity.Four.displayName, "Sit to Stand", "2 sets of 10 reps")
            .forEach { waitFor(it) }
        scrollTo("Bicep Curl")
        // Bicep Curl was saved with reps 12 and sets 1, hence 1 sets of 12 reps.
        assertTrue(shows("Wall Push Up") && shows("1 sets of 12 reps"))

        // Back on the list: this week first, then the older weeks newest first, each with its workout.
        click(context.getString(R.string.back))
        // The oldest week's header comes last, so once it shows, the whole list is there.
        waitFor("WEEK OF MARCH 3, 2024")
        // Only week headers and workout titles are kept. This week holds today's walk, December 30
        // falls under the week of December 29, 2024, and March 6 falls under the week of March 3.
        assertEquals(
            listOf(
                "THIS WEEK", "Aerobic: Walking", "WEEK OF DECEMBER 29, 2024", "Aerobic: Cycling",
                "WEEK OF MARCH 3, 2024", "Strength: Sit to Stand, Wall Push Up, Bicep Curl"
            ),
            compose.screenTexts().filter { it.startsWith("THIS") || it.startsWith("WEEK") || it.contains(": ") }
        )
    }

    @Test
    fun pastAerobicExerciseShowsItsValuesAndAnEditedDistanceIsSaved() {
        openWorkout("Aerobic: Walking")
        // Opens the workout's only exercise.
        click("Walking")
        // Exercise 4 of workout 2: its name, duration and notes, and the workout's date.
        listOf("00:30:00", "Walking", "Easy pace", "Aerobic workout", DateUtil.formatDateShort(Date())!!).forEach { waitFor(it) }

        click(context.getString(R.string.edit))
        waitFor(context.getString(R.string.save)) // the fields take input once editing
        // The second field is used as the distance, which was saved as 2.0.
        val distance = compose.onAllNodes(hasSetTextAction())[1]
        distance.performTextReplacement("3.5")
        waitFor("3.5")
        distance.performImeAction()
        // Save is enabled once the typed distance counts as a change.
        compose.waitUntil(5_000) { shows(context.getString(R.string.save), isEnabled()) }
        click(context.getString(R.string.save))

        // Polls until the stored distance is no longer the saved 2.0.
        compose.waitUntil(20_000) { read { exercises.getUserExerciseById(4) }.distance != 2.0 }
        val saved = read { exercises.getUserExerciseById(4) }
        // The edit leaves the name, the 30.0 duration and the link to workout 2 unchanged.
        assertEquals(listOf("Walking", 30.0, 2), listOf(saved.exerciseName, saved.duration, saved.workoutId))
        // After saving, the screen returns to the workout's detail.
        waitFor(context.getString(R.string.delete_workout))
    }

    @Test
    fun pastResistanceExerciseIsEditedAndAnotherIsDeleted() {
        openWorkout("Strength: Sit to Stand, Wall Push Up, Bicep Curl")
        // Exercise 2 of workout 1.
        scrollTo("Wall Push Up")
        click("Wall Push Up")
        // Sets 3, reps 8, and March 6, 2024 in month/day/year form.
        listOf("Wall Push Up", "3", "8", "03/06/2024").forEach { waitFor(it) }

        click(context.getString(R.string.edit))
        waitFor(context.getString(R.string.save)) // the fields take input once editing
        // The first field is taken as the sets, so 3 becomes 4.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("4")
        compose.waitUntil(20_000) { shows(context.getString(R.string.save), isEnabled()) }
        click(context.getString(R.string.save))
        compose.waitUntil(20_000) { read { exercises.getUserExerciseById(2) }.sets == 4 }
        // The workout's detail lists the edited row as 4 sets of 8 reps.
        waitFor("4 sets of 8 reps")

        scrollTo("Bicep Curl")
        click("Bicep Curl")
        click(context.getString(R.string.delete_exercise))
        // The delete goes through only after yes is chosen in the confirmation.
        click(context.getString(R.string.yes))
        // Polls until workout 1 keeps only its first two exercises, in their saved order.
        compose.waitUntil(20_000) { read { exercises.getUserExerciseByWorkout(1) }.map { it.exerciseName } == listOf("Sit to Stand", "Wall Push Up") }
        waitFor(context.getString(R.string.delete_workout))
        // Scrolls to the edited row, so the check below looks at the list where Bicep Curl stood.
        scrollTo("4 sets of 8 reps")
        assertTrue(!shows("Bicep Curl"))
    }

    @Test
    fun deletedWorkoutGoesWithItsExercisesAndItsEvent() {
        // The workout's Workout_Complete event in Firestore; waiting for it first means its
        // absence below comes from the delete.
        val event = Firebase.firestore.collection("Workout_Complete").document("uuid-test-1")
        compose.waitUntil(5_000) { event.get().result.exists() }

        openWorkout("Strength: Sit to Stand, Wall Push Up, Bicep Curl")
        click(context.getString(R.string.delete_workout))
        click(context.getString(R.string.yes))

        // Deleting workout 1 leaves 2 and 3, and its exercises go with it, so only the exercises
        // of workouts 2 and 3 remain.
        compose.waitUntil(20_000) { read { workouts.getAllUserWorkout() }.map { it.id } == listOf(2, 3) }
        assertEquals(listOf(2, 3), read { exercises.getAllUserExercises() }.map { it.workoutId })
        // EventsUtil removes the workout's complete event from a Task listener on the main thread.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); !event.get().result.exists() }
        // Back on the list, which keeps the other workouts.
        waitFor("Aerobic: Walking")
        // No Strength title remains on the list.
        assertTrue(compose.screenTexts().none { it.startsWith("Strength") })
    }
}
