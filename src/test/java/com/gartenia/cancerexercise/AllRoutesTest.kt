/*
 * Opens every destination that the app's navigation graph registers, one after another, starting
 * from the dashboard of a saved, onboarded user. The rule chain saves the user and starts the
 * manifest's providers before the activity launches. The test then replaces the activity's content
 * with a new MainNavHost so that it can hold the controller. leaves flattens nested graphs into
 * their destinations, and concrete turns each route pattern into a route that can be navigated to,
 * filling each path argument from values or by its type.
 */
package com.gartenia.cancerexercise

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.rememberNavController
import com.gartenia.cancerexercise.ui.MainActivity
import com.gartenia.cancerexercise.ui.navigation.MainNavHost
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AllRoutesTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * appStart sits outside compose, so the user is saved before MainActivity is created and the
     * app starts on the dashboard.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(appStart { saveOnboardedUser(it) }).around(compose)

    // A valid value for each path argument the graphs declare: by type, and by name for strings.
    private val values = mapOf(
        "exerciseType" to "Aerobic", "exerciseSetId" to "d1", "subtitleStart" to "1%2F2",
        "exerciseTestType" to "ThirtySecSitStand",
        "exerciseName" to "squats", "resourceTitle" to "Calf Stretch"
    )

    /**
     * Folds over the declared arguments and replaces each {name} placeholder in turn. For example,
     * a route with {exerciseName} and an Int argument {n} becomes one with squats and 1. A string
     * argument with no entry in values makes getValue throw. A destination with no route fails at
     * route!!.
     */
    private fun concrete(destination: NavDestination): String =
        destination.arguments.entries.fold(destination.route!!) { route, (name, argument) ->
            val value = when (argument.type) {
                NavType.StringType -> values.getValue(name)
                NavType.BoolType -> "true"
                NavType.FloatType -> "80.5"
                else -> "1"
            }
            route.replace("{$name}", value)
        }

    /**
     * Recurses into nested graphs, so only leaf destinations come back and a nested graph itself
     * is never navigated to.
     */
    private fun leaves(graph: NavGraph): List<NavDestination> =
        graph.flatMap { if (it is NavGraph) leaves(it) else listOf(it) }

    @Test
    fun everyRegisteredRouteOpens() {
        // The dashboard text shows that the start sequence has finished before the content is
        // swapped.
        compose.waitForText(compose.activity.getString(R.string.workout_title_aerobic))
        lateinit var controller: NavHostController
        compose.runOnUiThread {
            compose.activity.setContent {
                controller = rememberNavController()
                CancerExerciseTheme { MainNavHost(controller = controller, startDestination = "DASHBOARD") }
            }
        }
        compose.waitForIdle()
        // Keeps one destination per route pattern. The expected count of 61 must change whenever a
        // route is added or removed.
        val destinations = leaves(controller.graph).distinctBy { it.route }
        assertEquals(61, destinations.size)
        destinations.forEach { destination ->
            // A screen that fails to compose, or to load, throws here.
            compose.runOnUiThread { controller.navigate(concrete(destination)) }
            compose.waitForIdle()
        }
    }
}
