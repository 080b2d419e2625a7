/*
 * Builds the app's navigation graph. Onboarding runs WELCOME, then the MYINFO nested graph, then
 * GROUPID, EXERCISEONOWN and finally DASHBOARD. Once there, the screens reach each other through
 * one set of side drawer callbacks that all drive the same controller. A single
 * AddWorkoutSharedViewModel is created at host level and handed to the add workout graph, so the
 * screens in that flow share its state. Destinations without their own transitions use the
 * standard* helpers, while the drawer screens swap in drawerSwitch* animations keyed on the route
 * they come from or go to.
 */
package com.gartenia.cancerexercise.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import com.gartenia.cancerexercise.ui.add.shared.AddWorkoutSharedViewModel
import com.gartenia.cancerexercise.ui.dashboard.DashboardView
import com.gartenia.cancerexercise.ui.developer.DeveloperView
import com.gartenia.cancerexercise.ui.donate.DonateView
import com.gartenia.cancerexercise.ui.exercise.ExerciseView
import com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn.ExerciseOnOwnView
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestView
import com.gartenia.cancerexercise.ui.groupId.GroupIdView
import com.gartenia.cancerexercise.ui.progress.ProgressView
import com.gartenia.cancerexercise.ui.resources.ResourcesView
import com.gartenia.cancerexercise.ui.sidedrawer.SideDrawerNavigation
import com.gartenia.cancerexercise.ui.welcome.WelcomeView

// Root navigation host holding the app's top level routes and nested graphs
@Composable
fun MainNavHost(
        modifier:Modifier = Modifier,
        controller: NavHostController = rememberNavController(),
        startDestination:String = "WELCOME"
        ){


    // hiltViewModel() is called outside any destination, so the instance belongs to the
    // ViewModelStoreOwner around MainNavHost rather than to a back stack entry, and it stays alive
    // as add workout screens come and go.
    val addWorkoutSharedViewModel: AddWorkoutSharedViewModel = hiltViewModel()
    // remember has no keys, so the callbacks are built once and keep the controller seen on first
    // composition; a different controller passed in later would not reach them.
    val sideDrawerNavigation: SideDrawerNavigation = remember{
        // Each callback is a bare navigate with no popUpTo or launchSingleTop, so every drawer tap
        // pushes a new entry. The boolean argument travels as a path segment: "GROUPID/true"
        // matches "GROUPID/{isFromDashboard}" with isFromDashboard = true.
        SideDrawerNavigation(
            dashboardNavigation = {
                controller.navigate(route = "DASHBOARD")
            },
            progressNavigation = {
                controller.navigate(route = "PROGRESS")
            },
            vitalsNavigation = {
                controller.navigate(route = "VITALS_NAV")
            },
            addWorkoutNavigation = {
                controller.navigate(route = "ADD_WORKOUT_NAV")
            },
            pastWorkoutsNavigation = {
                controller.navigate(route = "PAST_WORKOUTS_NAV")
            },
            resourceNavigation = {
                controller.navigate(route = "RESOURCES")
            },
            treatmentNavigation = {
                controller.navigate(route = "CANCERTREATMENTTYPE/true")
            },
            groupIdNavigation = {
                controller.navigate(route = "GROUPID/true")
            },
            myInfoNavigation = {
                controller.navigate(route = "MYINFO")
            },
            donateNavigation = {
                controller.navigate(route = "DONATE")
            },
            developerNavigation = {
                controller.navigate(route = "DEVELOPER")
            }
        )
    }

    // Each transition lambda forwards its AnimatedContentTransitionScope (this) to a helper, and
    // any destination that does not set its own transition falls back to these.
    NavHost(
        navController = controller ,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = {standardEnterTransition(this)},
        exitTransition = {standardExitTransition(this)},
        popEnterTransition = {standardPopEnterTransition(this)},
        popExitTransition = {standardPopExitTransition(this)}

    ){
        composable(
            route = "WELCOME"
        ){
            // "MYINFO" is a nested graph route, so this lands on that graph's start destination,
            // GENDERCHOICE.
            WelcomeView(
                nextScreenToGoTo = {
                    controller.navigate("MYINFO")
                }
            )
        }

        //region MYINFO_NAV
        navigation(
            route = "MYINFO",
            startDestination = "GENDERCHOICE"
        ){
            // myInfoNav must register a GENDERCHOICE destination inside this graph, or building
            // the graph fails when it looks for its start destination.
            myInfoNav(controller)
        }
        //endregion

        //region ADD_WORKOUT_NAV
        addWorkoutNav(controller, ViewAddWorkoutRouteEnums.ADD_WORKOUT,addWorkoutSharedViewModel)
        //endregion

        //region PAST_WORKOUTS_NAV
        pastWorkoutNav(controller, ViewPastWorkoutsRouteEnums.PAST_WORKOUTS,sideDrawerNavigation)
        //endregion

        //region MY_VITALS_NAV
        navigation(
            route = "VITALS_NAV",
            startDestination = "WAISTMEASUREMENT"
        ){
            // The drawer is handed down so vitals screens can jump straight to other top level
            // routes. The destinations added here must include WAISTMEASUREMENT.
            vitalsNav(controller,sideDrawerNavigation)
        }
        //endregion

        //region EXERCISE_SETTINGS_NAV
        composable(
            route = "GROUPID/{isFromDashboard}",
            arguments = listOf(
                navArgument("isFromDashboard"){ type = NavType.BoolType }
            )
        ){ backStackEntry ->
            GroupIdView(
                viewModel = hiltViewModel(),
                navBack = { controller.navigateUp() },
                nextScreenToGoTo = { controller.navigate("EXERCISEONOWN") }
            )
        }
        //endregion

        //region EXERCISE_ON_OWN_SCREEN
        composable(
            route = "EXERCISEONOWN"
        ){
            // DASHBOARD is pushed on top of the onboarding entries without popping them, so back
            // from the dashboard returns through the onboarding screens.
            ExerciseOnOwnView(viewModel = hiltViewModel(), nextScreenToGoTo = { controller.navigate("DASHBOARD") })
        }
        //endregion

        //region DASHBOARD_SCREEN
        composable(
            route = "DASHBOARD",
            enterTransition = { drawerSwitchEnterAnimation(initialState.destination.route) },
            exitTransition = { drawerSwitchExitAnimation(targetState.destination.route) }
        ){
            // Only the dashboard and resources screens get the controller as well as the drawer,
            // so they can reach routes the drawer does not offer, such as the exercise routes.
            DashboardView(sideDrawerNavigation = sideDrawerNavigation, navController = controller)
        }
        //endregion

        //region DONATE
        composable(
            route = "DONATE"
        ){
            // Donate sets no transitions, so the host defaults apply, and it receives no drawer or
            // controller.
            DonateView()
        }
        //endregion


        //region RESOURCES
        composable(
            route = "RESOURCES",
            enterTransition = { drawerSwitchEnterAnimation(initialState.destination.route) },
            exitTransition = { drawerSwitchExitAnimation(targetState.destination.route) }
        ){
            // RESOURCES is a single screen, while the resourcesNav graph registered below supplies
            // the routes that lead off it.
            ResourcesView(sideDrawerNavigation = sideDrawerNavigation, navController = controller)
        }
        //endregion

        //region RESOURCES_NAV_GRAPH
        resourcesNav(controller )
        //endregion

        //region EXERCISE_SCREEN
        composable(
            route = "EXERCISE/{week}/{exerciseType}/{exerciseSetId}/{subtitleStart}/{preExerciseFatigueId}",
            arguments = listOf(
                navArgument("week"){ type = NavType.IntType },
                navArgument("exerciseType"){ type = NavType.StringType },
                navArgument("exerciseSetId"){ type = NavType.StringType },
                navArgument("subtitleStart"){ type = NavType.StringType },
                navArgument("preExerciseFatigueId"){ type = NavType.IntType }
            )
        ){ backStackEntry ->
            val arguments = backStackEntry.arguments
            // The five path segments are parsed by the declared types. For example,
            // "EXERCISE/3/A/s1/Intro/7" gives week 3 and preExerciseFatigueId 7. The fallbacks
            // after ?: apply only when the whole arguments bundle is null, and string values
            // cannot hold a bare "/" or they will not match the pattern.
            ExerciseView(
                navBack = { controller.popBackStack() },
                weekArg = arguments?.getInt("week") ?: 0,
                exerciseTypeArg = arguments?.getString("exerciseType") ?: "",
                exerciseSetIdArg = arguments?.getString("exerciseSetId") ?: "",
                subtitleStart = arguments?.getString("subtitleStart") ?: "",
                preExerciseFatigueId = arguments?.getInt("preExerciseFatigueId") ?: 0
            )
        }
        //endregion

        //REGION EXERCISE TEST
        composable(
            route = "EXERCISETEST/{exerciseTestType}/{week}",
            arguments = listOf(
                navArgument("exerciseTestType"){ type = NavType.StringType },
                navArgument("week"){ type = NavType.IntType }
            ),
            enterTransition = null,
            exitTransition = null
        ){ backStackEntry ->
            val arguments = backStackEntry.arguments
            // This destination passes null for both transitions, which leaves the host-level ones
            // in effect. popBackStack returns to whatever entry pushed the test.
            ExerciseTestView(
                navBack = { controller.popBackStack() },
                exerciseTestType = arguments?.getString("exerciseTestType") ?: "",
                weekArg = arguments?.getInt("week") ?: 0
            )
        }

        //region PROGRESS_SCREEN

        composable(
            route = "PROGRESS",
            enterTransition = { drawerSwitchEnterAnimation(initialState.destination.route) },
            exitTransition = { drawerSwitchExitAnimation(targetState.destination.route) }
        ){
            // Progress gets only the drawer, so it can leave only through the drawer callbacks or
            // the system back stack.
            ProgressView(sideDrawerNavigation = sideDrawerNavigation)
        }
        //endregion

        //region DEVELOPER_SCREEN

        composable(
            route = "DEVELOPER",
            enterTransition = { drawerSwitchEnterAnimation(initialState.destination.route) },
            exitTransition = { drawerSwitchExitAnimation(targetState.destination.route) }
        ){
            // Like progress, the developer screen moves only through drawer callbacks and uses the
            // drawer switch animations.
            DeveloperView(sideDrawerNavigation = sideDrawerNavigation)
        }

        //region ONBOARD_FALLBACK
        composable(
            route = "WELCOME"
        ){
            WelcomeView(
                nextScreenToGoTo = {
                    controller.navigate("MYINFO")
                }
            )
        }

        //endregion


    }

}
