/*
 * Defines the breathing exercise hub: the quick and the longer exercise rows, handed to
 * ResourceHubView, which draws them and sends the viewed event.
 */
package com.gartenia.cancerexercise.ui.resources.breathingexercises

import androidx.compose.runtime.Composable
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.navigation.ViewResourcesRouteEnums
import com.gartenia.cancerexercise.ui.resources.ResourceEntry
import com.gartenia.cancerexercise.ui.resources.ResourceHubView

/**
 * Quick comes first on screen, and both rows carry a description.
 */
private val breathingExerciseEntries = listOf(
    ResourceEntry(R.string.quick_breathing_exercise, R.string.quick_breathing_exercise_body, ViewResourcesRouteEnums.QUICKBREATHINGEXERCISE),
    ResourceEntry(R.string.longer_breathing_exercise, R.string.longer_breathing_exercise_body, ViewResourcesRouteEnums.LONGBREATHINGEXERCISE)
)

/**
 * Lists the breathing exercises; the caller decides where each route and the back arrow lead.
 */
@Composable
fun BreathingExerciseView(
    goBackNavigation: () -> Unit,
    navigation: (ViewResourcesRouteEnums) -> Unit,
    viewModel: BreathingExerciseViewModel
) {
    // Back and row taps pass straight through to the caller's lambdas.
    ResourceHubView(
        title = R.string.breathing_exercises_library,
        entries = breathingExerciseEntries,
        goBackNavigation = goBackNavigation,
        navigation = navigation,
        viewModel = viewModel
    )
}
