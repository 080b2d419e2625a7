/*
 * Defines the about exercise hub: six titled rows, each with a description, handed to
 * ResourceHubView under the about exercise library title. The view only forwards the caller's back
 * and navigation lambdas and its view model, which ResourceHubView uses to send the viewed event.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise

import androidx.compose.runtime.Composable
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.navigation.ViewResourcesRouteEnums
import com.gartenia.cancerexercise.ui.resources.ResourceEntry
import com.gartenia.cancerexercise.ui.resources.ResourceHubView

/**
 * List order is on-screen order, and every row has a body, so each shows a description under its
 * title.
 */
private val aboutExerciseEntries = listOf(
    ResourceEntry(R.string.principles_of_exercise_title, R.string.principles_of_exercise_body, ViewResourcesRouteEnums.PRINCIPALSOFEXERCISE),
    ResourceEntry(R.string.intensity_and_intervals_title, R.string.intensity_and_intervals_body, ViewResourcesRouteEnums.INTENSITY),
    ResourceEntry(R.string.fatigue_ratings_title, R.string.fatigue_ratings_body, ViewResourcesRouteEnums.FATIGUERATINGS),
    ResourceEntry(R.string.survivor_guidelines_title, R.string.survivor_guidelines_body, ViewResourcesRouteEnums.SURVIVORSGUIDELINES),
    ResourceEntry(R.string.benefits_of_exercise_title, R.string.benefits_of_exercise_body, ViewResourcesRouteEnums.BENIFITSOFEXERCISE),
    ResourceEntry(R.string.exercise_safely_title, R.string.exercise_safely_body, ViewResourcesRouteEnums.EXERCISESAFELY)
)

/**
 * Lists the about exercise resources; the caller decides where each route and the back arrow
 * lead.
 */
@Composable
fun AboutExerciseView(
    goBackNavigation: () -> Unit,
    navigation: (ViewResourcesRouteEnums) -> Unit,
    viewModel: AboutExerciseViewModel
) {
    // AboutExerciseViewModel is passed where a BaseResourceViewModel is expected, so it has to be
    // a subtype of it.
    ResourceHubView(
        title = R.string.about_exercise_library,
        entries = aboutExerciseEntries,
        goBackNavigation = goBackNavigation,
        navigation = navigation,
        viewModel = viewModel
    )
}
