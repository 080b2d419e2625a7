/*
 * Registers three chained vitals screens on a navigation graph: waist measurement, then blood
 * pressure, then weight, then the dashboard. Each screen's values are passed forward as path
 * segments of the next route. The next destination reads them back from its back-stack arguments
 * and hands them to its Hilt-provided view model before drawing its view. Every destination uses
 * the drawer-switch transitions, keyed by the route being left or entered.
 */
package com.gartenia.cancerexercise.ui.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.gartenia.cancerexercise.ui.sidedrawer.SideDrawerNavigation
import com.gartenia.cancerexercise.ui.vitals.bloodPressure.BloodPressureView
import com.gartenia.cancerexercise.ui.vitals.bloodPressure.BloodPressureViewModel
import com.gartenia.cancerexercise.ui.vitals.waistMeasurement.WaistMeasurementView
import com.gartenia.cancerexercise.ui.vitals.waistMeasurement.WaistMeasurementViewModel
import com.gartenia.cancerexercise.ui.vitals.weight.VitalsWeightView
import com.gartenia.cancerexercise.ui.vitals.weight.VitalsWeightViewModel

fun NavGraphBuilder.vitalsNav(
    navController: NavController,
    sideDrawerNavigation: SideDrawerNavigation
) {
    // This first step takes no arguments, so it is reached by the plain route name. Its forward
    // callback writes the measured value into the path, e.g. 85.5 gives "BLOODPRESSURE/85.5".
    composable(route = "WAISTMEASUREMENT",
        enterTransition = {
            drawerSwitchEnterAnimation(initialState.destination.route)
        },
        exitTransition = {
            drawerSwitchExitAnimation(targetState.destination.route)
        }) {
        val waistMeasurementViewModel: WaistMeasurementViewModel = hiltViewModel()
        WaistMeasurementView(sideDrawerNavigation,
            { navController.navigateUp() },
            { waistMeasurement ->
                navController.navigate("BLOODPRESSURE/${waistMeasurement}")
            },
            waistMeasurementViewModel)
    }
    composable(route = "BLOODPRESSURE/{waistMeasurement}",
        arguments = listOf(navArgument("waistMeasurement") { type = NavType.FloatType }),
        enterTransition = {
            drawerSwitchEnterAnimation(initialState.destination.route)
        },
        exitTransition = {
            drawerSwitchExitAnimation(targetState.destination.route)
        }) { backStackEntry ->
        val bloodPressureViewModel: BloodPressureViewModel = hiltViewModel()
        // Falls back to 1f when the entry has no argument bundle.
        val waistMeasurement = backStackEntry.arguments?.getFloat("waistMeasurement") ?: 1f
        // Assigned on each recomposition, so the view model keeps the value from the route.
        bloodPressureViewModel.waistMeasurement = waistMeasurement
        // The first callback value fills the {waistMeasurement} slot of the next route, e.g.
        // (80.0, 120, 80) gives "VITALWEIGHT/80.0/120/80".
        BloodPressureView(sideDrawerNavigation,
            { navController.navigateUp() },
            { weight, systolicValue, diastolicValue ->
                navController.navigate("VITALWEIGHT/${weight}/${systolicValue}/${diastolicValue}")
            },
            bloodPressureViewModel)
    }
    // The three segments are parsed as a float and two integers, in the order the blood pressure
    // step writes them.
    composable(
        route = "VITALWEIGHT/{waistMeasurement}/{systolicValue}/{diastolicValue}",
        arguments = listOf(
            navArgument("waistMeasurement") { type = NavType.FloatType },
            navArgument("systolicValue") { type = NavType.IntType },
            navArgument("diastolicValue") { type = NavType.IntType }),
        enterTransition = {
            drawerSwitchEnterAnimation(initialState.destination.route)
        },
        exitTransition = {
            drawerSwitchExitAnimation(targetState.destination.route)
        }
    ) { backStackEntry ->
        val vitalsWeightViewModel: VitalsWeightViewModel = hiltViewModel()
        // Each missing value defaults to 1, or 1f for the float.
        val waistMeasurement = backStackEntry.arguments?.getFloat("waistMeasurement") ?: 1f
        val systolicValue = backStackEntry.arguments?.getInt("systolicValue") ?: 1
        val diastolicValue = backStackEntry.arguments?.getInt("diastolicValue") ?: 1
        // Runs on each recomposition and pushes the same route values again.
        vitalsWeightViewModel.setWaistMeasurementAndBloodPressure(
            waistMeasurement = waistMeasurement,
            systolicValue = systolicValue,
            diastolicValue = diastolicValue,
        )
        // Finishing navigates to "DASHBOARD" without popping, so the vitals screens stay on the
        // back stack.
        VitalsWeightView(sideDrawerNavigation,
            navController::navigateUp,
            { navController.navigate("DASHBOARD") },
            vitalsWeightViewModel)
    }
}
