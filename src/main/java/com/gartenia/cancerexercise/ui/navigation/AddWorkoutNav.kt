package com.gartenia.cancerexercise.ui.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.gartenia.cancerexercise.ui.add.completeworkout.CompleteAddWorkoutView
import com.gartenia.cancerexercise.ui.add.completeworkout.CompleteAddWorkoutViewModel
import com.gartenia.cancerexercise.ui.add.exercise.aerobic.AddExerciseAerobicView
import com.gartenia.cancerexercise.ui.add.exercise.aerobic.AddExerciseAerobicViewModel
import com.gartenia.cancerexercise.ui.add.exercise.addyourown.AddYourOwnExerciseView
import com.gartenia.cancerexercise.ui.add.exercise.addyourown.AddYourOwnExerciseViewModel
import com.gartenia.cancerexercise.ui.add.exercise.editexercises.EditExercisesView
import com.gartenia.cancerexercise.ui.add.exercise.editexercises.EditExercisesViewModel
import com.gartenia.cancerexercise.ui.add.exercise.resistance.AddExerciseResistanceView
import com.gartenia.cancerexercise.ui.add.exercise.resistance.AddExerciseResistanceViewModel
import com.gartenia.cancerexercise.ui.add.saved.WorkoutSavedView
import com.gartenia.cancerexercise.ui.add.saved.WorkoutSavedViewModel
import com.gartenia.cancerexercise.ui.add.shared.AddWorkoutSharedViewModel
import com.gartenia.cancerexercise.ui.add.workout.AddWorkoutView
import com.gartenia.cancerexercise.ui.add.workout.AddWorkoutViewModel
import com.gartenia.datalayer.enums.WorkOutType

/**
 * Registers the add-workout flow as the nested graph "ADD_WORKOUT_NAV". The name of
 * startDestination must equal one of the routes below, such as "ADD_WORKOUT". The shared view
 * model is passed in, so every screen in the flow sees the same instance. Each hiltViewModel call
 * gets its own instance, scoped to that screen's back stack entry.
 */
fun NavGraphBuilder.addWorkoutNav(
    navController: NavHostController,
    startDestination: ViewAddWorkoutRouteEnums,
    sharedViewModel: AddWorkoutSharedViewModel
) {
    navigation(
        startDestination = startDestination.name,
        route = "ADD_WORKOUT_NAV",
        enterTransition = { standardEnterTransition() },
        exitTransition = { standardExitTransition() },
        popEnterTransition = { standardPopEnterTransition() },
        popExitTransition = { standardPopExitTransition() },
    ) {
        composable(route = "ADD_WORKOUT") {
            val viewModel = hiltViewModel<AddWorkoutViewModel>()
            AddWorkoutView(
                addWorkoutViewModel = viewModel,
                sharedViewModel = sharedViewModel,
                onClickRecordWorkoutButton = {
                    navController.navigate("ADD_WORKOUT_COMPLETE")
                },
                onClose = { navController.popBackStack() })
        }
        // Transitions set per route override the graph defaults. The drawer animation is given the
        // route being left or entered.
        composable(
            route = "ADD_WORKOUT_COMPLETE",
            enterTransition = { drawerSwitchEnterAnimation(route = initialState.destination.route) },
            exitTransition = { drawerSwitchExitAnimation(route = targetState.destination.route) }
        ) {
            val viewModel = hiltViewModel<CompleteAddWorkoutViewModel>()
            CompleteAddWorkoutView(addWorkoutViewModel = viewModel,
                sharedViewModel = sharedViewModel,
                onClickLogExercise = {
                    when (it) {
                        // Each workout type opens its own exercise screen.
                        WorkOutType.Aerobic -> navController.navigate("ADD_EXERCISE_AEROBIC")
                        WorkOutType.Resistance -> navController.navigate("ADD_EXERCISE_RESISTANCE")
                    }
                },
                onClickFinish = {
                    navController.navigate("ADD_WORKOUT_SAVED/$it")
                },
                onSkipExercise = {
                    cancelWorkoutCreation(navController)
                })
        }
        composable(
            route = "ADD_EXERCISE_RESISTANCE",
            enterTransition = { drawerSwitchEnterAnimation(route = initialState.destination.route) },
            exitTransition = { drawerSwitchExitAnimation(route = targetState.destination.route) }
        ) {
            // Name handed back from the "add your own" screen, if any
            val addedExerciseName =
                navController.currentBackStackEntry?.savedStateHandle?.get<String?>("addedName")
            val viewModel = hiltViewModel<AddExerciseResistanceViewModel>()
            AddExerciseResistanceView(viewModel = viewModel,
                sharedViewModel = sharedViewModel,
                addedName = addedExerciseName,
                onAddYourOwn = { navController.navigate("ADD_YOUR_OWN_TITLE/${WorkOutType.Resistance.value}") },
                onExercisesList = { navController.navigate("YOUR_EXERCISES_LIST/${WorkOutType.Resistance.value}") },
                onNavigateUp = { navController.navigateUp() },
                onPopBackStack = { navController.popBackStack() })
        }
        composable(
            route = "ADD_EXERCISE_AEROBIC",
            enterTransition = { drawerSwitchEnterAnimation(route = initialState.destination.route) },
            exitTransition = { drawerSwitchExitAnimation(route = targetState.destination.route) }
        ) {
            // Name handed back from the "add your own" screen, if any. It stays null until that
            // screen saves one.
            val addedExerciseName =
                navController.currentBackStackEntry?.savedStateHandle?.get<String?>("addedName")
            val viewModel = hiltViewModel<AddExerciseAerobicViewModel>()
            AddExerciseAerobicView(viewModel = viewModel,
                sharedViewModel = sharedViewModel,
                addedName = addedExerciseName,
                onAddYourOwn = { navController.navigate("ADD_YOUR_OWN_TITLE/${WorkOutType.Aerobic.value}") },
                onExercisesList = { navController.navigate("YOUR_EXERCISES_LIST/${WorkOutType.Aerobic.value}") },
                onNavigateUp = { navController.navigateUp() },
                onPopBackStack = { navController.popBackStack() })
        }
        composable(
            route = "YOUR_EXERCISES_LIST/{workoutType}",
            arguments = listOf(navArgument("workoutType") { type = NavType.IntType }),
            enterTransition = { drawerSwitchEnterAnimation(route = initialState.destination.route) },
            exitTransition = { drawerSwitchExitAnimation(route = targetState.destination.route) }
        ) {
            val viewModel = hiltViewModel<EditExercisesViewModel>()
            // The argument is declared as IntType, and a missing value falls back to 0 before the
            // lookup.
            val workoutType =
                WorkOutType.getTypeByValue(it.arguments?.getInt("workoutType", 0) ?: 0)
            EditExercisesView(viewModel = viewModel,
                workoutType = workoutType,
                onClickAddNew = { navController.navigate("ADD_YOUR_OWN_TITLE/${workoutType.value}") },
                onClickDone = { navController.popBackStack() },
            )
        }
        composable(
            route = "ADD_YOUR_OWN_TITLE/{typeId}",
            arguments = listOf(navArgument("typeId") { type = NavType.IntType }),
            enterTransition = { drawerSwitchEnterAnimation(route = initialState.destination.route) },
            exitTransition = { drawerSwitchExitAnimation(route = targetState.destination.route) }
        ) {
            val viewModel = hiltViewModel<AddYourOwnExerciseViewModel>()
            AddYourOwnExerciseView(viewModel = viewModel,
                workoutType = WorkOutType.getTypeByValue(
                    it.arguments?.getInt("typeId") ?: 0
                ),
                onClickSave = { newExercise ->
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "addedName", newExercise
                    )
                    navController.navigateUp()
                },
                onBackPressed = { navController.popBackStack() })
        }
        composable(
            route = "ADD_WORKOUT_SAVED/{workoutId}",
            arguments = listOf(navArgument("workoutId") { type = NavType.IntType }),
            enterTransition = { drawerSwitchEnterAnimation(route = initialState.destination.route) },
            exitTransition = { drawerSwitchExitAnimation(route = targetState.destination.route) }
        ) { navBackStackEntry ->
            val viewModel = hiltViewModel<WorkoutSavedViewModel>()
            // Falls back to 0 when the argument is missing.
            WorkoutSavedView(
                viewModel,
                workoutId = navBackStackEntry.arguments?.getInt("workoutId") ?: 0,
                onClickMoreExercises = {
                    navController.navigate("DASHBOARD")
                    navController.navigate("ADD_WORKOUT_NAV")
                },
                onClickFinish = { navController.navigate("DASHBOARD") })

        }
    }
}

/**
 * Returns to the dashboard and pops everything above it. The dashboard entry itself stays, because
 * inclusive is false, and no state from the popped screens is saved.
 */
private fun cancelWorkoutCreation(
    navController: NavHostController
) {
    navController.navigate(
        "DASHBOARD",
        navOptions = NavOptions.Builder()
            .setPopUpTo("DASHBOARD", false, false)
            .build()
    )
}
