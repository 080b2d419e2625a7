/*
 * Drives MainActivity under Robolectric through its side drawer and checks what reaches storage
 * and the view model. One class fills in the waist, blood pressure and weight pages, then reads
 * the saved row back through the vitals repository and reads the recorded Vitals_Entered events.
 * The other stores dated tests and vitals before launch, then opens Progress and reads the chart
 * points held by its view model. In both classes an appStart rule wraps the compose rule and is
 * handed the data to store. Shared helpers block on repository flows and locate drawer rows, the
 * Next button and editable fields.
 */
package com.gartenia.cancerexercise.jobs

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.performTextReplacement
import com.gartenia.cancerexercise.storedEvents
import com.gartenia.cancerexercise.tap
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.robolectric.annotation.Config
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelStore
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.appStart
import com.gartenia.cancerexercise.saveOnboardedUser
import com.gartenia.cancerexercise.ui.MainActivity
import com.gartenia.cancerexercise.ui.progress.ProgressTab
import com.gartenia.cancerexercise.ui.progress.ProgressUIState
import com.gartenia.cancerexercise.ui.progress.ProgressViewModel
import com.gartenia.cancerexercise.ui.progress.TabData
import com.gartenia.cancerexercise.waitForText
import com.gartenia.datalayer.DataResource
import com.gartenia.datalayer.enums.TestType
import com.gartenia.datalayer.hiltmodules.CacheModule
import com.gartenia.datalayer.hiltmodules.DatabaseModule
import com.gartenia.datalayer.hiltmodules.RepositoryModule
import com.gartenia.datalayer.models.UserTestModel
import com.gartenia.datalayer.models.UserVitalsModel
import com.gartenia.datalayer.models.UserVitalsModel.BloodPressureModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Blocks on a Default-dispatcher coroutine until the flow completes, then casts its last emission
 * to Success and returns the data. A final Error or Loading fails with a ClassCastException, and
 * an empty flow fails in last() with NoSuchElementException.
 */
private fun <T> Flow<DataResource<T>>.result(): T = runBlocking(Dispatchers.Default) {
    (last() as DataResource.Success<T>).data
}

/**
 * Resolves through the running activity, so expected texts come from the same resources and
 * configuration the screen uses.
 */
private fun AndroidComposeTestRule<*, MainActivity>.text(id: Int) = activity.getString(id)

/** Opens the side drawer and taps its entry [title]: the drawer's rows are clickable without a role. */
private fun AndroidComposeTestRule<*, MainActivity>.openFromDrawer(title: String) {
    // waitForIdle lets the opened drawer finish composing before its rows are searched.
    onNodeWithContentDescription(text(R.string.open_side_menu)).performClick()
    waitForIdle()
    // onNode demands exactly one match. Excluding nodes that carry a Role keeps a role-bearing
    // clickable node with the same text out of the match.
    onNode(hasText(title) and hasClickAction() and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Role))
        .performClick()
}

/**
 * Requiring a click action separates the button from any plain text node that shows the same
 * string.
 */
private fun AndroidComposeTestRule<*, MainActivity>.next() = onNode(hasText(text(R.string.next_title)) and hasClickAction())

/**
 * The index counts editable nodes in semantics-tree order. performTextInput appends to whatever
 * the field already holds.
 */
private fun AndroidComposeTestRule<*, MainActivity>.typeInField(index: Int, text: String) =
    onAllNodes(hasSetTextAction())[index].performTextInput(text)

/**
 * The opt-ins admit the experimental compose-test and coroutine-test APIs used here. The
 * qualifiers fix the screen at 411 by 891 dp, so every run lays out at the same size.
 */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VitalsJobsTest {
    // Effects of the rule run on a StandardTestDispatcher, which queues coroutines until they are
    // advanced rather than starting them eagerly.
    private val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    // outerRule wraps the compose rule, which launches MainActivity, inside the appStart rule.
    // appStart receives the context through its lambda and saves an onboarded user.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart { saveOnboardedUser(it) }).around(compose)

    // Path: dashboard, drawer, the waist, blood pressure and weight pages, then back to the
    // dashboard, followed by checks on the database and on the stored events.
    @Test
    fun drawerVitalsSavesWaistBloodPressureAndWeightThenReturnsToTheDashboard() = with(compose) {
        // The aerobic workout title marks the dashboard as shown, so the drawer button exists
        // before it is tapped.
        waitForText(text(R.string.workout_title_aerobic))
        openFromDrawer("Vitals")

        waitForText(text(R.string.vitals_waist_measurement_title))
        // An empty field, then text that is not a number, leave Next disabled.
        next().assertIsNotEnabled()
        typeInField(0, "abc")
        waitForIdle()
        next().assertIsNotEnabled()
        // Replacement swaps the whole "abc" for "90". typeInField would append and give "abc90".
        onAllNodes(hasSetTextAction())[0].performTextReplacement("90")
        tap(text(R.string.next_title))

        waitForText(text(R.string.vitals_blood_pressure_title))
        // Field 0 is the systolic value and field 1 the diastolic value, as the later mapping of
        // 120 and 80 confirms.
        typeInField(0, "120")
        typeInField(1, "80")
        tap(text(R.string.next_title))

        waitForText(text(R.string.vitals_weight_title))
        typeInField(0, "72")
        // The weight page finishes with Continue rather than Next, and that returns to the
        // dashboard awaited below.
        tap(text(R.string.button_continue))

        waitForText(text(R.string.workout_title_aerobic))
        val context = activity
        // The repository is assembled from the same provider functions the app's modules use, with
        // a new cache. useCache = false makes the read go to the DAO, so the check sees what was
        // written to the database.
        val vitals = RepositoryModule.provideUserVitalsRepository(
            DatabaseModule.provideUserVitalsDAO(DatabaseModule.provideDatabase(context)), CacheModule.provideUserVitalsCache()
        ).getUserVitals(1, useCache = false).result()
        // The expected list mixes types on purpose. Waist and weight compare as Doubles (90.0,
        // 72.0) and pressures as Ints (120, 80). List equality uses each element's equals, so an
        // Int 90 would not match 90.0.
        assertEquals(listOf(90.0, 120, 80, 72.0), with(vitals) {
            listOf(waistMeasurement, bloodPressureModel.systolicValue, bloodPressureModel.diastolicValue, weight)
        })
        // Wrapping in a one-element list asserts that exactly one Vitals_Entered event was stored,
        // with the same four values and types.
        assertEquals(listOf(listOf(90.0, 120, 80, 72.0)), storedEvents("Vitals_Entered").map {
            listOf(it["waist"], it["systolic"], it["diastolic"], it["weight"])
        })
    }
}

/**
 * Seeds a history of fitness tests and vitals before launch, opens Progress from the drawer and
 * reads the chart points straight from ProgressViewModel's state.
 */
@RunWith(RobolectricTestRunner::class)
class ProgressJobsTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The multiplication runs left to right. days * 24 * 3600 stays an Int and only then meets
     * 1000L, so 31 days gives 2,678,400 seconds and then 2,678,400,000 ms as a Long.
     */
    private fun daysAgo(days: Int) = Date(System.currentTimeMillis() - days * 24 * 3600 * 1000L)

    /** Saves tests and vitals through the app's repositories, the newest first. */
    private fun saveHistory(context: Context) {
        // The user is saved and read back first, so every test and vitals row is stored under its
        // generated id.
        saveOnboardedUser(context)
        val db = DatabaseModule.provideDatabase(context)
        val userId = RepositoryModule.provideUserRepository(
            DatabaseModule.provideUserDAO(db), CacheModule.provideUserCache(), CacheModule.provideOnboardingCache()
        ).getUser().result().id
        val tests = RepositoryModule.provideUserTestRepository(DatabaseModule.provideUserTestDAO(db), CacheModule.provideUserTestCache())
        // The walks are saved newest first (1 day, then 8 days ago). The ascending 400-then-450
        // order asserted later must therefore come from the dates, not from insertion order.
        listOf(
            UserTestModel(0, true, daysAgo(1), TestType.SixMinuteWalk, 450.0, userId, 1),
            UserTestModel(0, true, daysAgo(8), TestType.SixMinuteWalk, 400.0, userId, 1),
            UserTestModel(0, true, daysAgo(2), TestType.SitToStand, 12.0, userId, 1),
        ).forEach { tests.saveUserTest(it).result() }
        val vitals = RepositoryModule.provideUserVitalsRepository(DatabaseModule.provideUserVitalsDAO(db), CacheModule.provideUserVitalsCache())
        // Two readings 30 days apart: 88 cm and 120/80 one day ago, 90 cm and 130/85 thirty-one
        // days ago.
        listOf(
            UserVitalsModel(0, userId, daysAgo(1), 88.0, BloodPressureModel(120, 80), 70.0),
            UserVitalsModel(0, userId, daysAgo(31), 90.0, BloodPressureModel(130, 85), 72.0),
        ).forEach { vitals.saveUserVitals(it).result() }
    }

    /**
     * The whole history is written by the outer rule, through the lambda appStart is given.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart { saveHistory(it) }).around(compose)

    /** The view model the Progress screen shows, from its back stack entry's store. */
    @Suppress("UNCHECKED_CAST")
    private fun progressViewModel(): ProgressViewModel {
        val stores = compose.activity.viewModelStore
        // The activity's store holds the navigation controller's view model. It is found by simple
        // class name, and single() fails if there is none or more than one.
        val navStores = stores.keys().mapNotNull { stores[it] }.single { it.javaClass.simpleName == "NavControllerViewModel" }
        // viewModelStores is a private field, so reflection with isAccessible is needed. Its value
        // is cast unchecked to a map of back-stack entry stores, which is why the warning is
        // suppressed.
        val entryStores = navStores.javaClass.getDeclaredField("viewModelStores")
            .apply { isAccessible = true }.get(navStores) as Map<String, ViewModelStore>
        // All back-stack entries' stores are flattened. single() fails unless exactly one
        // ProgressViewModel is on the stack.
        return entryStores.values.flatMap { store -> store.keys().mapNotNull { store[it] } }
            .filterIsInstance<ProgressViewModel>().single()
    }

    /**
     * Each point becomes (dataPointValue, backGroundDataPointValue). The !! fails the test when a
     * tab's data is null.
     */
    private fun TabData?.points() = this!!.lineDataList.map { it.dataPointValue to it.backGroundDataPointValue }

    @Test
    fun progressShowsSavedTestsAndVitalsOverTimeInItsTabs() {
        compose.waitForText(compose.text(R.string.workout_title_aerobic))
        compose.openFromDrawer("Progress")
        // The blood pressure tab name appearing marks the Progress screen as composed, so its view
        // model is on the back stack.
        compose.waitForText(ProgressTab.BloodPressure.tabName)
        val viewModel = progressViewModel()
        // The state starts in a non-Success state, and the casts below would throw until Success
        // arrives.
        compose.waitUntil { viewModel.uiState.value is ProgressUIState.Success }

        // Each tab is clicked in reverse declaration order, and the loop waits until the state's
        // selectedTab follows, so every tab is proven selectable. The first tab ends up selected.
        ProgressTab.entries.reversed().forEach { tab ->
            compose.onNodeWithText(tab.tabName).performClick()
            compose.waitUntil { (viewModel.uiState.value as ProgressUIState.Success).selectedTab == tab }
        }
        val state = viewModel.uiState.value as ProgressUIState.Success
        // Walk points run oldest first: 400 from 8 days ago, then 450 from 1 day ago. None has a
        // background value.
        assertEquals(listOf(400.0 to null, 450.0 to null), state.walkData.points())
        assertEquals(listOf(12.0 to null), state.sitStandData.points())
        // Waist follows the same order: 90 from 31 days ago, then 88.
        assertEquals(listOf(90.0 to null, 88.0 to null), state.waistMeasurementData.points())
        // Each blood pressure point pairs diastolic as the value with systolic as the background:
        // (85, 130) from 31 days ago, then (80, 120).
        assertEquals(listOf(85.0 to 130.0, 80.0 to 120.0), state.bloodPressureData.points())
        // maxResult equals the higher of the two systolic readings, 130 against 120.
        assertEquals(130.0, state.bloodPressureData!!.maxResult, 0.0)
    }
}
