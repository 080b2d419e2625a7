/*
 * Adds the resource screens to a navigation graph, with each route string taken from a
 * ViewResourcesRouteEnums constant's name. Three callbacks built on the NavHostController are made
 * once per call and shared by the screens: two pop the back stack and one pushes another
 * constant's route. The list screens push a detail route with the chosen item appended, and the
 * matching detail destinations read it back from their back stack entry. View models come from
 * hiltViewModel(), which inside a composable destination is scoped to that destination's back
 * stack entry.
 */
package com.gartenia.cancerexercise.ui.navigation

import android.net.Uri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.gartenia.cancerexercise.ui.resources.BenefitsOfExerciseView
import com.gartenia.cancerexercise.ui.resources.ExerciseSafelyView
import com.gartenia.cancerexercise.ui.resources.SurvivorsGuidelinesView
import com.gartenia.cancerexercise.ui.resources.aboutexercise.AboutExerciseView
import com.gartenia.cancerexercise.ui.resources.aboutexercise.fatiguerating.FatigueRatingView
import com.gartenia.cancerexercise.ui.resources.aboutexercise.intensity.IntensityView
import com.gartenia.cancerexercise.ui.resources.aboutexercise.principlesofexercise.PrincipalsOfExerciseView
import com.gartenia.cancerexercise.ui.resources.breathingexercises.BreathingExerciseView
import com.gartenia.cancerexercise.ui.resources.breathingexercises.LongerBreathingExerciseView
import com.gartenia.cancerexercise.ui.resources.breathingexercises.QuickBreathingExerciseView
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.BoneMetastasisView
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.FatigueView
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.LymphedemaView
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.OlderAdultsView
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.OstomyView
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.PeripheralNeuropathyView
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.SpecialConsiderationsView
import com.gartenia.cancerexercise.ui.resources.specialconsiderations.SymptomManagementView
import com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchdetail.StretchDetailsView
import com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchlibrarylist.StretchLibraryListView
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail.WorkoutDetailsView
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist.WorkoutLibraryListView

/**
 * Registers one destination per ViewResourcesRouteEnums constant, each under the constant's name.
 * The two detail routes carry the item's name as a path segment; it is Uri-encoded when
 * navigating, so names with spaces or '/' still match, and Navigation decodes it again.
 */
fun NavGraphBuilder.resourcesNav(navController: NavHostController) {

    // popBackStack returns whether anything was popped. goBack drops that Boolean so it fits
    // screens that take () -> Unit, while navBack keeps it for the library screens.
    val goBack: () -> Unit = { navController.popBackStack() }
    val navBack: () -> Boolean = { navController.popBackStack() }
    // Pushes the route named after the constant, so a constant passed here only leads somewhere if
    // a destination below is registered under the same name; for example, INTENSITY pushes the
    // route "INTENSITY".
    val navigateTo: (ViewResourcesRouteEnums) -> Unit = { navController.navigate(it.name) }

    //region ABOUT_EXERCISE
    composable(ViewResourcesRouteEnums.ABOUTEXERCISE.name) {
        // Hub screens such as this one also get navigateTo so they can open further routes; the
        // other screens in this region get only goBack.
        AboutExerciseView(goBack, navigateTo, hiltViewModel())
    }
    composable(ViewResourcesRouteEnums.PRINCIPALSOFEXERCISE.name) {
        PrincipalsOfExerciseView(goBack, hiltViewModel())
    }
    composable(ViewResourcesRouteEnums.INTENSITY.name) {
        IntensityView(goBack, hiltViewModel())
    }
    composable(ViewResourcesRouteEnums.FATIGUERATINGS.name) {
        FatigueRatingView(goBack, hiltViewModel())
    }
    // These three screens take only goBack and no view model.
    composable(ViewResourcesRouteEnums.SURVIVORSGUIDELINES.name) {
        SurvivorsGuidelinesView(goBack)
    }
    composable(ViewResourcesRouteEnums.BENIFITSOFEXERCISE.name) {
        BenefitsOfExerciseView(goBack)
    }
    composable(ViewResourcesRouteEnums.EXERCISESAFELY.name) {
        ExerciseSafelyView(goBack)
    }
    //endregion

    //region SPECIAL_CONSIDERATIONS
    composable(ViewResourcesRouteEnums.SPECIALCONSIDERATION.name) {
        // The second hub, which also receives navigateTo alongside goBack.
        SpecialConsiderationsView(goBack, navigateTo, hiltViewModel())
    }
    composable(ViewResourcesRouteEnums.BONEMETASTASIS.name) {
        BoneMetastasisView(goBack, hiltViewModel())
    }
    composable(ViewResourcesRouteEnums.FATIGUE.name) {
        FatigueView(goBack, hiltViewModel())
    }
    composable(ViewResourcesRouteEnums.LYMPHEDEMA.name) {
        LymphedemaView(goBack, hiltViewModel())
    }
    composable(ViewResourcesRouteEnums.OLDERADULTS.name) {
        OlderAdultsView(goBack, hiltViewModel())
    }
    composable(ViewResourcesRouteEnums.OSTOMY.name) {
        OstomyView(goBack, hiltViewModel())
    }
    composable(ViewResourcesRouteEnums.PERIPHERALNEUROPATHY.name) {
        PeripheralNeuropathyView(goBack, hiltViewModel())
    }
    composable(ViewResourcesRouteEnums.SYMPTOMMANGERMENT.name) {
        SymptomManagementView(goBack, hiltViewModel())
    }
    //endregion

    //region LIBRARIES
    composable(ViewResourcesRouteEnums.WORKOUTLIBRARY.name) {
        // The trailing lambda gets the tapped exercise name. For a name "Chest Press" it pushes
        // "WORKOUTDETAILS/Chest%20Press", because Uri.encode turns the space into %20.
        WorkoutLibraryListView(hiltViewModel(), navBack) { exerciseName ->
            navController.navigate("${ViewResourcesRouteEnums.WORKOUTDETAILS.name}/${Uri.encode(exerciseName)}")
        }
    }
    // The {exerciseName} placeholder, the navArgument name and the key read below must all be the
    // same string. If the argument is absent, the view gets an empty name.
    composable(
        "${ViewResourcesRouteEnums.WORKOUTDETAILS.name}/{exerciseName}",
        arguments = listOf(navArgument("exerciseName") { type = NavType.StringType })
    ) { backStackEntry ->
        WorkoutDetailsView(
            hiltViewModel(),
            backStackEntry.arguments?.getString("exerciseName") ?: "",
            navBack
        )
    }
    composable(ViewResourcesRouteEnums.STRETCHLIBARY.name) {
        // Same pattern as the workout library, with the stretch's title as the path segment.
        StretchLibraryListView(hiltViewModel(), navBack) { resourceTitle ->
            navController.navigate("${ViewResourcesRouteEnums.STRETCHDETAILS.name}/${Uri.encode(resourceTitle)}")
        }
    }
    // Matches STRETCHDETAILS/<title>. The title is read under resourceTitle and falls back to an
    // empty string.
    composable(
        "${ViewResourcesRouteEnums.STRETCHDETAILS.name}/{resourceTitle}",
        arguments = listOf(navArgument("resourceTitle") { type = NavType.StringType })
    ) { backStackEntry ->
        StretchDetailsView(
            hiltViewModel(),
            backStackEntry.arguments?.getString("resourceTitle") ?: "",
            navBack
        )
    }
    //endregion

    //region BREATHING_EXERCISES
    composable(ViewResourcesRouteEnums.BREATHINGEXERCISE.name) {
        // The breathing hub gets navigateTo; the longer and quick exercises registered after it
        // only go back.
        BreathingExerciseView(goBack, navigateTo, hiltViewModel())
    }
    composable(ViewResourcesRouteEnums.LONGBREATHINGEXERCISE.name) {
        LongerBreathingExerciseView(goBack, hiltViewModel())
    }
    composable(ViewResourcesRouteEnums.QUICKBREATHINGEXERCISE.name) {
        QuickBreathingExerciseView(goBack, hiltViewModel())
    }
    //endregion
}
