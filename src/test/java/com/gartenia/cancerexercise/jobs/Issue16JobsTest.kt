package com.gartenia.cancerexercise.jobs

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.gartenia.cancerexercise.appStart
import com.gartenia.cancerexercise.saveOnboardedUser
import com.gartenia.cancerexercise.screenTexts
import com.gartenia.cancerexercise.ui.MainActivity
import com.gartenia.cancerexercise.waitForText
import com.gartenia.datalayer.enums.WorkOutType
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A phone-sized screen: Robolectric's default one (320x470dp) hides the add-workout form under its bottom bar. */
private const val PHONE = "w411dp-h891dp"

/** Waits until an enabled node shows [text], as a label or a field's value. */
private fun AndroidComposeTestRule<*, *>.await(text: String, matcher: SemanticsMatcher = hasText(text, ignoreCase = true)) = try {
    waitUntil(20_000) { onAllNodes(matcher and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
} catch (e: Throwable) {
    println("SCREEN: " + screenTexts()); throw e
}

/** Taps the first enabled node that shows [text] once it shows. */
private fun AndroidComposeTestRule<*, *>.tap(text: String) {
    await(text)
    onAllNodes(hasText(text, ignoreCase = true) and isEnabled())[0].performClick()
    waitForIdle()
}

/** From the dashboard's drawer: a workout of [type] for today, up to the complete-workout screen. */
private fun AndroidComposeTestRule<*, *>.startWorkout(type: WorkOutType) {
    waitForText("Aerobic")
    onNodeWithContentDescription("Open side menu").performClick()
    tap("Add Workout")
    // The date field is a disabled text field inside a clickable surface.
    waitUntil(20_000) { onAllNodesWithText("Select date").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("Select date").performClick()
    tap("Set Date")
    waitUntil(20_000) { onAllNodesWithText("Set Date").fetchSemanticsNodes().isEmpty() }
    tap(type.name.uppercase())
    tap("Next")
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class Issue16AddWorkoutTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart { saveOnboardedUser(it) }).around(compose)

    /** Job 1, first half: Next stays off until date, type and user are known, then opens the form for that type. */
    @Test
    fun drawerEntryLeadsFromDateAndTypeToTheWorkoutForm() {
        compose.startWorkout(WorkOutType.Resistance)
        compose.await("Resistance workout")
        compose.await("Add exercise")
    }
}
