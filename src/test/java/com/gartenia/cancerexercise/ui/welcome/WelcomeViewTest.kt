/*
 * Renders WelcomeView alone inside the app theme and checks that each of its resource strings is
 * on screen. A custom rule chain registers ComponentActivity with Robolectric's package manager
 * before the compose rule starts it as the host.
 */
package com.gartenia.cancerexercise.ui.welcome

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeViewTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val composeRule = createComposeRule()

    /** The app's manifest does not declare ComponentActivity, the rule's host: register it first. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                // This must run before base.evaluate(), because the compose rule wrapped inside
                // starts the host activity there.
                shadowOf(context.packageManager)
                    .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(composeRule)

    @Test
    fun welcomeScreenShowsItsTextsFromTheResources() {
        // The empty lambda is WelcomeView's callback. No button is tapped here.
        composeRule.setContent { CancerExerciseTheme { WelcomeView {} } }

        listOf(
            R.string.header_text, R.string.welcome_to, R.string.cancer_exercise_exclamation,
            R.string.welcome_screen_sub_header_part_one, R.string.welcome_screen_sub_header_part_two,
            R.string.custom_exercise_header, R.string.tailored_list_items, R.string.find_exercise_button_text
        ).forEach { composeRule.onNodeWithText(context.getString(it), substring = true).assertExists() }
    }
}
