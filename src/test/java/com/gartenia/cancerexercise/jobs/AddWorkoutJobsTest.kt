package com.gartenia.cancerexercise.jobs

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.appStart
import com.gartenia.cancerexercise.saveOnboardedUser
import com.gartenia.cancerexercise.screenTexts
import com.gartenia.cancerexercise.ui.MainActivity
import com.gartenia.cancerexercise.waitForText
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.hiltmodules.DatabaseModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A tall screen: Robolectric's default one (320x470dp) hides the add-workout form under its bottom
 * bar, and a phone's height cuts the exercise-name menu before its last row, "Add your own".
 */
private const val TALL = "w411dp-h1200dp"

/** Waits until an enabled node shows [text], as a label or a field's value. */
private fun AndroidComposeTestRule<*, *>.await(text: String) = try {
    waitUntil(20_000) { onAllNodes(hasText(text, ignoreCase = true) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
} catch (e: Throwable) {
    println("SCREEN: " + screenTexts()); throw e
}

/** Taps the first enabled node that shows [text] once it shows. */
private fun AndroidComposeTestRule<*, *>.tap(text: String) {
    await(text)
    onAllNodes(hasText(text, ignoreCase = true) and isEnabled())[0].performClick()
    waitForIdle()
}

private fun AndroidComposeTestRule<*, *>.shows(matcher: SemanticsMatcher) =
    onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

/**
 * The app's selection boxes (intensity, fatigue, exercise name): material3 anchors of the
 * DropdownList role. A tap on one opens its menu in a popup, whose rows show their text as a
 * (disabled) field's value.
 */
private val dropdown = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.DropdownList)

private fun inMenu(text: String) = hasText(text) and hasAnyAncestor(isPopup())

/** Opens the [index]th selection box on the screen and taps its row [item]. */
private fun AndroidComposeTestRule<*, *>.choose(index: Int, item: String) {
    waitUntil(20_000) { onAllNodes(dropdown).fetchSemanticsNodes().size > index }
    onAllNodes(dropdown)[index].performClick()
    waitUntil(20_000) { shows(inMenu(item)) }
    onNode(inMenu(item)).performClick()
    waitUntil(20_000) { !shows(isPopup()) }
}

/** Types [text] into the [index]th text field and presses the keyboard's Done once it shows. */
private fun AndroidComposeTestRule<*, *>.type(index: Int, text: String) {
    onAllNodes(hasSetTextAction())[index].performTextReplacement(text)
    waitUntil(20_000) { shows(hasSetTextAction() and hasText(text, substring = true)) }
    onAllNodes(hasSetTextAction())[index].performImeAction()
    waitForIdle()
}

private fun AndroidComposeTestRule<*, *>.openDrawer() {
    waitUntil(20_000) { shows(hasContentDescription("Open side menu")) }
    onNodeWithContentDescription("Open side menu").performClick()
}

/** From the dashboard's drawer: a workout of [type] for today, up to the complete-workout screen. */
private fun AndroidComposeTestRule<*, *>.startWorkout(type: WorkOutType) {
    openDrawer()
    tap("Add Workout")
    // The date field is a disabled text field inside a clickable surface.
    waitUntil(20_000) { onAllNodesWithText("Select date").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("Select date").performClick()
    tap("Set Date")
    waitUntil(20_000) { onAllNodesWithText("Set Date").fetchSemanticsNodes().isEmpty() }
    tap(type.name.uppercase())
    tap("Next")
    waitForText("${type.name} workout")
}

/** Intensity [intensity] (the list runs from 10 down to 1) and fatigue [fatigue] on the workout form. */
private fun AndroidComposeTestRule<*, *>.rate(intensity: String, fatigue: String) {
    choose(0, intensity)
    choose(1, fatigue)
}

/** On the aerobic exercise screen: a name from the list, a typed duration and distance, then added. */
private fun AndroidComposeTestRule<*, *>.addAerobic(name: String, duration: String, distance: String) {
    await("Aerobic exercise")
    choose(0, name)
    type(0, duration)
    type(1, distance)
    tap("Add to workout")
}

/** On the resistance exercise screen: a name from the list, typed sets and reps, then added. */
private fun AndroidComposeTestRule<*, *>.addResistance(name: String, sets: String, reps: String) {
    await("Resistance exercise")
    choose(0, name)
    // A field that a late state update put back to its old count takes the number again.
    fun typed() = listOf(sets, reps).withIndex().all { (index, value) ->
        shows(hasSetTextAction() and hasText(value)) ||
            run { onAllNodes(hasSetTextAction())[index].performTextReplacement(value); false }
    }
    try { waitUntil(20_000) { typed() } } catch (e: Throwable) {
        throw AssertionError("fields: " + onAllNodes(hasSetTextAction()).fetchSemanticsNodes().map { it.config }, e)
    }
    tap("Add to workout")
}

/** From the saved screen: Finish, then the drawer's past workouts and the workout titled [title]. */
private fun AndroidComposeTestRule<*, *>.openPastWorkout(title: String) {
    tap("Finish")
    openDrawer()
    tap("Past Workouts")
    tap(title)
    await("Delete workout")
}

/** Saved exercises, names and workouts navigate from collected events: effects run on the test's main dispatcher. */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
private fun mainActivityRule() = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL)
class AddWorkoutTest {
    private val compose = mainActivityRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart { saveOnboardedUser(it) }).around(compose)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db by lazy { DatabaseModule.provideDatabase(context) }
    private val workouts by lazy { DatabaseModule.provideUserWorkoutDAO(db) }
    private val exercises by lazy { DatabaseModule.provideUserExerciseDAO(db) }
    private val fatigues by lazy { DatabaseModule.provideUserFatigueDAO(db) }
    private val names by lazy { DatabaseModule.provideUserCustomExerciseNameRepository(db) }

    @After
    fun closeDatabase() = db.close()

    private fun <T> read(query: () -> T): T = runBlocking(Dispatchers.IO) { query() }

    /**
     * Job 1 with an aerobic exercise, to the new workout and then to it as a past workout: the
     * workout, its exercises and the fatigue are saved, the saved screen shows, and the workout is
     * listed among past workouts. A typed duration is hours, minutes and seconds, a part of one
     * filled out with zeros, and is saved in minutes.
     */
    @Test
    fun aWorkoutLoggedByHandIsSavedAndAnAerobicExerciseIsAddedNewAndPast() {
        compose.startWorkout(WorkOutType.Aerobic)
        compose.rate(intensity = "7", fatigue = "3 - Mild")
        assertTrue(compose.shows(hasText("SAVE WORKOUT") and isNotEnabled())) // no exercise yet
        compose.tap("Add exercise")
        compose.addAerobic("Cycling", "00:30:00", "2.5")
        compose.await("0 Hours, 30 Min")
        compose.tap("Save workout")
        compose.await(context.getString(R.string.workout_saved_for))

        val workout = read { workouts.getAllUserWorkout() }.single()
        assertEquals(listOf(WorkOutType.Aerobic.value, 7), listOf(workout.workoutType, workout.intensityValue))
        val fatigue = read { fatigues.getAllUserFatigues() }.single()
        assertEquals(listOf(3, fatigue.id), listOf(fatigue.value, workout.preWorkoutFatigueId))
        val saved = read { exercises.getUserExerciseByWorkout(workout.id) }.single()
        // 2.5 miles (the US locale's unit) are saved as kilometres.
        assertEquals(listOf("Cycling", 30.0, 4.02), listOf(saved.exerciseName, saved.duration, saved.distance))

        compose.openPastWorkout("Aerobic: Cycling")
        compose.tap("Add exercise")
        compose.addAerobic("Dancing", "01:15:3", "1")
        compose.waitUntil(20_000) { read { exercises.getUserExerciseByWorkout(workout.id) }.size == 2 }
        val added = read { exercises.getUserExerciseByWorkout(workout.id) }.last()
        assertEquals(listOf("Dancing", 1.61), listOf(added.exerciseName, added.distance))
        assertEquals(75.05, added.duration!!, 1e-9) // 01:15:03
        compose.await("Delete workout")
    }

    /** Job 2 with a resistance exercise: to a new resistance workout, then to it as a past workout. */
    @Test
    fun aResistanceExerciseIsSavedWithItsSetsAndRepsNewAndPast() {
        compose.startWorkout(WorkOutType.Resistance)
        compose.tap("Add exercise")
        compose.addResistance("Calf Raises", "3", "12")
        compose.await("3 sets of 12 reps")
        compose.rate(intensity = "4", fatigue = "1 - Very little")
        compose.tap("Save workout")
        compose.await(context.getString(R.string.workout_saved_for))

        val workout = read { workouts.getAllUserWorkout() }.single()
        assertEquals(listOf(WorkOutType.Resistance.value, 4), listOf(workout.workoutType, workout.intensityValue))
        val saved = read { exercises.getUserExerciseByWorkout(workout.id) }.single()
        assertEquals(listOf("Calf Raises", 3, 12, 0.0), listOf(saved.exerciseName, saved.sets, saved.reps, saved.duration))

        compose.openPastWorkout("Strength: Calf Raises")
        compose.tap("Add exercise")
        compose.addResistance("Bird Dog", "2", "8")
        compose.waitUntil(20_000) { read { exercises.getUserExerciseByWorkout(workout.id) }.size == 2 }
        val added = read { exercises.getUserExerciseByWorkout(workout.id) }.last()
        assertEquals(listOf("Bird Dog", 2, 8, 0.0), listOf(added.exerciseName, added.sets, added.reps, added.distance))
        compose.await("Delete workout")
    }

    /**
     * Job 3: a name of one's own is saved for the workout type, chosen on return and offered in the
     * list; the edit list deletes it and the list offers it no more.
     */
    @Test
    fun anExerciseNamedByTheUserIsOfferedUntilTheEditListDeletesIt() {
        compose.startWorkout(WorkOutType.Aerobic)
        compose.tap("Add exercise")
        compose.await("Aerobic exercise")
        compose.choose(0, "Add your own")
        compose.await("Add your own exercise")
        compose.onNode(hasSetTextAction()).performTextReplacement("Aqua Jog")
        compose.tap("Add to workout")

        compose.await("Aerobic exercise")
        compose.waitUntil(20_000) { compose.shows(dropdown and hasText("Aqua Jog")) }
        assertEquals(listOf("Aqua Jog" to WorkOutType.Aerobic.value), read { names.getAllUserCustomExerciseName() }.map { it.name to it.workoutType })
        compose.choose(0, "Aqua Jog")

        compose.tap("View exercises")
        compose.await("Aerobic exercises")
        compose.await("Aqua Jog")
        compose.onNodeWithContentDescription(context.getString(R.string.delete_exercise)).performClick()
        compose.tap(context.getString(R.string.yes))
        compose.waitUntil(20_000) { read { names.getAllUserCustomExerciseName() }.isEmpty() }
        compose.waitUntil(20_000) { !compose.shows(hasText("Aqua Jog")) }

        compose.tap(context.getString(R.string.back))
        compose.await("Aerobic exercise")
        compose.onAllNodes(dropdown)[0].performClick()
        compose.waitUntil(20_000) { compose.shows(inMenu("Cycling")) && !compose.shows(inMenu("Aqua Jog")) }
    }

    /** The harmless mistake the name screen checks: an empty name can't be added, and nothing is saved. */
    @Test
    fun anEmptyOwnNameIsNotAdded() {
        compose.startWorkout(WorkOutType.Aerobic)
        compose.tap("Add exercise")
        compose.await("Aerobic exercise")
        assertTrue(compose.shows(hasText("ADD TO WORKOUT") and isNotEnabled())) // no name or duration yet
        compose.choose(0, "Add your own")
        compose.await("Add your own exercise")
        val field = compose.onNode(hasSetTextAction())
        field.performTextReplacement("Step Ups")
        compose.await("ADD TO WORKOUT")
        field.performTextReplacement("")
        compose.waitUntil(20_000) { compose.shows(hasText("ADD TO WORKOUT") and isNotEnabled()) }
        assertTrue(read { names.getAllUserCustomExerciseName() }.isEmpty())
    }
}
