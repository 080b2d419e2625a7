/*
 * Builds the nested navigation graph for creating a workout: starting it, completing its details,
 * adding aerobic or resistance exercises, naming a custom exercise, listing exercises and
 * confirming the save. The single AddWorkoutSharedViewModel passed in is given to the workout,
 * completion and both exercise screens, so they all work on the same in-progress workout. Each
 * screen also gets its own Hilt view model, scoped to its back-stack entry. Screens pass data
 * through integer route arguments and through the "addedName" saved-state key, and every exit from
 * the flow goes through cancelWorkoutCreation.
 */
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
 * The name of the startDestination enum constant is used as the start route. That name must
 * therefore equal one of the route strings registered below, or the graph has no valid start.
 */
fun NavGraphBuilder.addWorkoutNav(
    navController: NavHostController,
    startDestination: ViewAddWorkoutRouteEnums,
    sharedViewModel: AddWorkoutSharedViewModel
) {
    // Calling navigate("ADD_WORKOUT_NAV") opens this graph again at its start destination, which
    // is how "create another" restarts the flow. The transitions set here apply to every screen
    // that does not override them.
    navigation(
        startDestination = startDestination.name,
        route = "ADD_WORKOUT_NAV",
        enterTransition = { standardEnterTransition(this) },
        exitTransition = { standardExitTransition(this) },
        popEnterTransition = { standardPopEnterTransition(this) },
        popExitTransition = { standardPopExitTransition(this) },
    ) {
        // AddWorkoutView is the entry screen. Cancelling pops it, returning to whatever was on the
        // back stack before the flow.
        composable(route = "ADD_WORKOUT") {
            val viewModel = hiltViewModel<AddWorkoutViewModel>()
            AddWorkoutView(
                viewModel = viewModel,
                sharedViewModel = sharedViewModel,
                navToCompleteWorkout = {
                    navController.navigate("ADD_WORKOUT_COMPLETE")
                },
                cancel = { navController.popBackStack() })
        }
        // This screen and the ones after it replace the graph's transitions with drawer
        // animations. These animations receive the route of the screen being left or being
        // entered.
        composable(
            route = "ADD_WORKOUT_COMPLETE",
            enterTransition = { drawerSwitchEnterAnimation(previousScreen = initialState.destination.route) },
            exitTransition = { drawerSwitchExitAnimation(nextScreen = targetState.destination.route) }
        ) {
            val viewModel = hiltViewModel<CompleteAddWorkoutViewModel>()
            CompleteAddWorkoutView(viewModel = viewModel,
                sharedViewModel = sharedViewModel,
                addExerciseNav = {
                    when (it) {
                        // Each workout type opens its own exercise screen. Both exercise screens
                        // return here with navigateUp after saving.
                        WorkOutType.Aerobic -> navController.navigate("ADD_EXERCISE_AEROBIC")
                        WorkOutType.Resistance -> navController.navigate("ADD_EXERCISE_RESISTANCE")
                    }
                },
                navAfterSavedWorkout = {
                    navController.navigate("ADD_WORKOUT_SAVED/$it")
                },
                cancel = {
                    cancelWorkoutCreation(navController)
                })
        }
        composable(
            route = "ADD_EXERCISE_RESISTANCE",
            enterTransition = { drawerSwitchEnterAnimation(previousScreen = initialState.destination.route) },
            exitTransition = { drawerSwitchExitAnimation(nextScreen = targetState.destination.route) }
        ) {
            // Name handed back from the "add your own" screen, if any
            val addedExerciseName =
                navController.currentBackStackEntry?.savedStateHandle?.get<String?>("addedName")
            // When this screen regains focus after the custom-exercise screen stored a name in
            // this entry's handle, the read above picks it up. Nothing here removes the key, so
            // the same name is read again on every recomposition.
            val viewModel = hiltViewModel<AddExerciseResistanceViewModel>()
            // Resistance passes WorkOutType.Resistance.value as the integer type argument, so the
            // list and custom-exercise screens know which kind to show or create.
            AddExerciseResistanceView(viewModel = viewModel,
                sharedViewModel = sharedViewModel,
                addedExerciseName = addedExerciseName,
                navToAddYourOwn = { navController.navigate("ADD_YOUR_OWN_TITLE/${WorkOutType.Resistance.value}") },
                navToExercisesList = { navController.navigate("YOUR_EXERCISES_LIST/${WorkOutType.Resistance.value}") },
                navAfterSaveExercise = { navController.navigateUp() },
                cancel = { navController.popBackStack() })
        }
        composable(
            route = "ADD_EXERCISE_AEROBIC",
            enterTransition = { drawerSwitchEnterAnimation(previousScreen = initialState.destination.route) },
            exitTransition = { drawerSwitchExitAnimation(nextScreen = targetState.destination.route) }
        ) {
            // This mirrors the resistance screen. The name comes from this entry's own saved
            // state, written there by ADD_YOUR_OWN_TITLE just before it navigates up.
            val addedExerciseName =
                navController.currentBackStackEntry?.savedStateHandle?.get<String?>("addedName")
            val viewModel = hiltViewModel<AddExerciseAerobicViewModel>()
            AddExerciseAerobicView(viewModel = viewModel,
                sharedViewModel = sharedViewModel,
                addedExerciseName = addedExerciseName,
                navToAddYourOwn = { navController.navigate("ADD_YOUR_OWN_TITLE/${WorkOutType.Aerobic.value}") },
                navToExercisesList = { navController.navigate("YOUR_EXERCISES_LIST/${WorkOutType.Aerobic.value}") },
                navAfterSaveExercise = { navController.navigateUp() },
                cancel = { navController.popBackStack() })
        }
        composable(
            route = "YOUR_EXERCISES_LIST/{workoutType}",
            arguments = listOf(navArgument("workoutType") { type = NavType.IntType }),
            enterTransition = { drawerSwitchEnterAnimation(previousScreen = initialState.destination.route) },
            exitTransition = { drawerSwitchExitAnimation(nextScreen = targetState.destination.route) }
        ) {
            val viewModel = hiltViewModel<EditExercisesViewModel>()
            // A missing argument falls back to 0 before being mapped by getTypeByValue. The same
            // type is then forwarded when adding a new exercise name.
            val workoutType =
                WorkOutType.getTypeByValue(it.arguments?.getInt("workoutType", 0) ?: 0)
            // If ADD_YOUR_OWN_TITLE is opened from this list, the list becomes the previous entry.
            // The new name is therefore written into the list's saved state, not into the exercise
            // screen's.
            EditExercisesView(viewModel = viewModel,
                workOutType = workoutType,
                navToAddExerciseName = { navController.navigate("ADD_YOUR_OWN_TITLE/${workoutType.value}") },
                goBack = { navController.popBackStack() },
            )
        }
        composable(
            route = "ADD_YOUR_OWN_TITLE/{typeId}",
            arguments = listOf(navArgument("typeId") { type = NavType.IntType }),
            enterTransition = { drawerSwitchEnterAnimation(previousScreen = initialState.destination.route) },
            exitTransition = { drawerSwitchExitAnimation(nextScreen = targetState.destination.route) }
        ) {
            val viewModel = hiltViewModel<AddYourOwnExerciseViewModel>()
            // The type comes from the typeId route argument, with 0 used if it is absent.
            AddYourOwnExerciseView(viewModel = viewModel,
                workOutType = WorkOutType.getTypeByValue(
                    it.arguments?.getInt("typeId") ?: 0
                ),
                navAfterSaveExercise = { newExercise ->
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "addedName", newExercise
                    )
                    navController.navigateUp()
                },
                cancel = { navController.popBackStack() })
        }
        composable(
            route = "ADD_WORKOUT_SAVED/{workoutId}",
            arguments = listOf(navArgument("workoutId") { type = NavType.IntType }),
            enterTransition = { drawerSwitchEnterAnimation(previousScreen = initialState.destination.route) },
            exitTransition = { drawerSwitchExitAnimation(nextScreen = targetState.destination.route) }
        ) { navBackStackEntry ->
            val viewModel = hiltViewModel<WorkoutSavedViewModel>()
            // A missing workoutId becomes 0. For "create another", the app first returns to the
            // dashboard, which removes this flow's entries and their view models, and then opens
            // the graph's start screen fresh.
            WorkoutSavedView(
                viewModel,
                workoutIdArg = navBackStackEntry.arguments?.getInt("workoutId") ?: 0,
                navToCreateAnother = {
                    cancelWorkoutCreation(navController)
                    navController.navigate("ADD_WORKOUT_NAV")
                },
                finish = { cancelWorkoutCreation(navController) })

        }
    }
}

private fun cancelWorkoutCreation(
    navController: NavHostController
) {
    // This goes to DASHBOARD while popping every entry above the existing dashboard entry, keeping
    // that entry (inclusive false) without saving the popped state. launchSingleTop reuses the
    // dashboard rather than pushing a second copy.
    navController.navigate(
        "DASHBOARD",
        navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo("DASHBOARD", false, false)
            .build()
    )
}
