/*
 * Drives MainActivity under Robolectric through whole user journeys by tapping and typing on the
 * Compose screens, then checks the outcome in the database and the stored events as well as on
 * screen. The private Compose extensions handle waiting for a text, opening a dropdown, typing
 * into the nth text field and reaching the Dashboard or its drawer. savedUser builds the user
 * repository by hand and reads past the cache. Each test class chains appStart outside the compose
 * rule, so any setup it is given is in place before the activity opens. OnboardingTest covers a
 * full onboarding and a restart, DrawerEditTest edits a saved user from the drawer, and
 * OnboardingRulesTest checks disabled buttons and a skipped step.
 */
package com.gartenia.cancerexercise.jobs

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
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
import com.gartenia.datalayer.enums.CancerStage
import com.gartenia.datalayer.enums.CancerType
import com.gartenia.datalayer.enums.Gender
import com.gartenia.datalayer.enums.ProgramConfirmation
import com.gartenia.datalayer.enums.TreatmentFrequency
import com.gartenia.datalayer.enums.TreatmentType
import com.gartenia.datalayer.hiltmodules.CacheModule
import com.gartenia.datalayer.hiltmodules.DatabaseModule
import com.gartenia.datalayer.hiltmodules.RepositoryModule
import com.gartenia.datalayer.models.UserModel
import com.gartenia.datalayer.preferences.PreferencesUtil
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Shorthand for the rule type the helpers below extend, so each helper can reach both the running
 * MainActivity and the semantics tree.
 */
private typealias Compose = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/**
 * Resolves a string resource through the running activity, so the tests match the same text the
 * screens show in the test's configuration.
 */
private fun Compose.text(id: Int): String = activity.getString(id)

/** Touches the first field showing [text]: a read-only dropdown field that its box opens on a touch. */
private fun Compose.touch(text: String) {
    // Waits up to 20 seconds for the text to appear, since the screen may still be composing;
    // onFirst then picks one node when several show the same text.
    waitUntil(20_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(hasText(text)).onFirst().performClick()
    // Lets the opened menu compose before the caller taps one of its entries.
    waitForIdle()
}

/** Types into the screen's [index]th text field once the screen shows [title]. */
private fun Compose.type(title: String, value: String, index: Int = 0) {
    // A missing title fails with the screen's texts in the message, which shows the step where the
    // flow stopped.
    try { waitForText(title) } catch (e: Throwable) { throw AssertionError("no '$title' in ${screenTexts()}", e) }
    // The index counts text fields in semantics order, so index 1 is the screen's second field;
    // performTextReplacement clears whatever the field held first.
    onAllNodes(hasSetTextAction())[index].performTextReplacement(value)
    // Waits until a field shows the typed value, so the following tap acts on the updated state
    // rather than before recomposition.
    waitUntil(10_000) { onAllNodes(hasSetTextAction() and hasText(value)).fetchSemanticsNodes().isNotEmpty() }
}

/** The saved user, read through the app's repository straight from the database. */
private fun savedUser(): UserModel? = runBlocking {
    val context: Context = ApplicationProvider.getApplicationContext()
    val db = DatabaseModule.provideDatabase(context)
    // The repository is built from the Hilt modules' provide functions directly, outside
    // injection. useCache = false makes getUser go to the database, last() waits for the flow's
    // final emission, and anything other than Success gives null.
    val users = RepositoryModule.provideUserRepository(
        DatabaseModule.provideUserDAO(db), CacheModule.provideUserCache(), CacheModule.provideOnboardingCache()
    )
    (users.getUser(useCache = false).last() as? DataResource.Success)?.data
}

/** Dashboard: the drawer opened and [item] chosen. */
private fun Compose.fromDrawer(item: String) {
    // The aerobic workout title marks the Dashboard as shown before the drawer button is looked
    // for.
    waitForText(text(R.string.workout_title_aerobic))
    onAllNodes(androidx.compose.ui.test.hasContentDescription(text(R.string.open_side_menu))).onFirst().performClick()
    tap(item)
}

/** The confirmation screen's accept, then the modal's button that leads to the Dashboard. */
private fun Compose.confirmExerciseOnOwn() {
    tap(text(R.string.exercise_on_own_button_text))
    tap(text(R.string.exercise_on_own_modal_button_text))
    // The Dashboard may take up to 30 seconds to appear after confirming.
    waitForText(text(R.string.workout_title_aerobic), 30_000)
}

/**
 * Runs a new user through every onboarding screen, checks each answer in the saved user and the
 * completion event, then restarts the activity.
 */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OnboardingTest {
    /**
     * Given a StandardTestDispatcher, which is why ExperimentalCoroutinesApi is opted in on the
     * class.
     */
    private val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    /**
     * appStart is the outer rule, so its setup runs before the compose rule launches MainActivity,
     * and its teardown runs after the activity is gone.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart()).around(compose)

    @Test
    fun newUserOnboardsToDashboardAndNextStartSkipsWelcome() = with(compose) {
        tap(text(R.string.find_exercise_button_text))
        tap(text(R.string.female_option)); tap("Continue")
        type(text(R.string.weight_title), "150"); tap("Next")
        // Only the second field gets a value here; the saved height checked below is 67.0.
        type(text(R.string.height_title), "7", index = 1); tap(text(R.string.save_and_continue))
        type(text(R.string.name_title), "Grace"); tap(text(R.string.next))
        type(text(R.string.age_view_title), "61"); tap("Continue")
        // The cancer type menu shows enum names, so CancerType.Lung.name is the entry's text.
        touch(text(R.string.select)); tap(CancerType.Lung.name); tap(text(R.string.next))
        tap(text(R.string.three)); tap(text(R.string.next))
        tap(text(R.string.surgery_option)); tap(text(R.string.next))
        // Choosing surgery brings up a warning that Proceed accepts; OnboardingRulesTest shows
        // that no treatment skips it.
        tap("Proceed")
        type(text(R.string.exercise_cardo_title), "3"); tap(text(R.string.continue_))
        type(text(R.string.exercise_strength_title), "2"); tap(text(R.string.next))
        type(text(R.string.group_id_title), "G-14"); tap("SAVE")
        confirmExerciseOnOwn()

        // !! fails the test when no user was saved or the read was not a Success.
        val user = savedUser()!!
        // Comparing two lists reports every field's expected and actual value in one failure.
        // Weight 150 and height 67.0 are compared as doubles, while age 61 and the day counts 3
        // and 2 are compared as Ints.
        assertEquals(
            listOf(Gender.Female, 150.0, 67.0, "Grace", 61, CancerType.Lung, CancerStage.Three,
                TreatmentType.JustHadSurgery, 3, 2, "G-14", ProgramConfirmation.Confirmed),
            with(user) {
                listOf(gender, weight, height, name, age, cancerType, cancerStage, treatmentType,
                    daysExercisedForAerobic, daysExercisedForStrength, groupId, programConfirmation)
            }
        )
        // Exactly one Onboarding_Complete event is expected, with the uuid from PreferencesUtil as
        // userId and the group id typed above.
        val uuid = PreferencesUtil(activity).uuid
        assertEquals(listOf(uuid to "G-14"), storedEvents("Onboarding_Complete").map { it["userId"] to it["groupId"] })

        // The next start: this activity gone, a new one (with a new MainActivityViewModel) opens
        // on the Dashboard.
        runOnUiThread { activity.finish() }
        waitForIdle()
        // Launches a second MainActivity outside the compose rule; use closes its scenario when
        // the block ends.
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(text(R.string.workout_title_aerobic))
            // The welcome screen's text is absent once the Dashboard shows, so a saved user skips
            // onboarding.
            assertEquals(false, screenTexts().contains(text(R.string.cancer_exercise_exclamation)))
        }
    }
}

/**
 * Starts with an onboarded user already saved, then changes the group id and the treatment through
 * the drawer; the name must stay the saved user's.
 */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DrawerEditTest {
    private val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart { saveOnboardedUser(it) }).around(compose)

    @Test
    fun savedUserChangesGroupIdThenTreatment() = with(compose) {
        // Saving a group id leads through the same confirmation screen as onboarding, back to the
        // Dashboard.
        fromDrawer("Group ID")
        type(text(R.string.group_id_title), "NEW-9"); tap("SAVE")
        confirmExerciseOnOwn()

        fromDrawer("Treatment")
        // Chemotherapy, unlike no treatment, leads on to the treatment time screen.
        tap(text(R.string.chemotherapy_option)); tap(text(R.string.next))
        waitForText(text(R.string.treatment_time_title))
        // The frequency field shows the saved one (None); both dates start at today.
        touch(TreatmentFrequency.None.displayName); tap(TreatmentFrequency.EveryWeek.displayName)
        tap(text(R.string.continue_text))
        // Polls the database until the new treatment type is stored, so the reads below follow the
        // save.
        waitUntil(20_000) { savedUser()?.treatmentType == TreatmentType.InChemotherapy }

        val user = savedUser()!!
        assertEquals(
            listOf(TreatmentType.InChemotherapy, TreatmentFrequency.EveryWeek, "NEW-9", "Ada"),
            listOf(user.treatmentType, user.treatmentFrequency, user.groupId, user.name)
        )
        waitUntil(10_000) { storedEvents("Treatment_Updated").isNotEmpty() }
        // single() fails on zero or several events; the event holds the type's display text, not
        // its enum name.
        assertEquals("In Chemotherapy", storedEvents("Treatment_Updated").single()["treatmentType"])
    }
}

/**
 * Checks that blank answers leave the step's button disabled and that no treatment skips straight
 * to the cardio days.
 */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OnboardingRulesTest {
    private val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart()).around(compose)

    /**
     * Exactly one node with the button text must be disabled once the screen shows its title.
     */
    private fun Compose.nextIsDisabled(title: String, next: String) {
        waitForText(title)
        assertEquals(1, onAllNodes(hasText(next) and isNotEnabled()).fetchSemanticsNodes().size)
    }

    @Test
    fun emptyAnswersHoldTheStepAndNoTreatmentSkipsTreatmentTime() = with(compose) {
        tap(text(R.string.find_exercise_button_text))
        tap(text(R.string.male_option)); tap("Continue")
        nextIsDisabled(text(R.string.weight_title), "Next")
        type(text(R.string.weight_title), "180"); tap("Next")
        // Here the height goes into the first field, index 0.
        type(text(R.string.height_title), "6"); tap(text(R.string.save_and_continue))
        nextIsDisabled(text(R.string.name_title), text(R.string.next))
        type(text(R.string.name_title), "Alan"); tap(text(R.string.next))
        type(text(R.string.age_view_title), "70"); tap("Continue")
        touch(text(R.string.select)); tap(CancerType.Lung.name); tap(text(R.string.next))
        tap(text(R.string.two)); tap(text(R.string.next))
        tap(text(R.string.no_treatment_option)); tap(text(R.string.next))

        // Straight to the cardio days: neither the surgery warning nor the treatment time.
        waitForText(text(R.string.exercise_cardo_title))
    }
}
