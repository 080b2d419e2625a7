package com.gartenia.cancerexercise

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.gartenia.cancerexercise.ui.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start in its host, Robolectric (the README's start command runs this alone; its name
 * keeps it out of the test run): App from the manifest, MainActivity created, started and resumed,
 * the main looper run until the splash screen is gone. Prints the texts of the screen that shows
 * and writes its screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart()).around(compose)

    @Test
    fun start() {
        compose.waitUntil(20_000) { compose.screenTexts().isNotEmpty() }
        compose.waitForIdle()
        println("Screen texts:")
        compose.screenTexts().forEach { println("  $it") }
        val screenshot = File(System.getProperty("start.screenshot", "target/start-screen.png"))
        compose.activity.writeScreenshot(screenshot)
        println("Screenshot: ${screenshot.absolutePath}")
    }
}
