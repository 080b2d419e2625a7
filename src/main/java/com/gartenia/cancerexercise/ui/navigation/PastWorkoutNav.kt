/*
 * Builds a nested navigation graph for browsing past workouts, opening one, viewing its exercises
 * and adding exercises to it. Each destination reads its integer path arguments, gets its view
 * model from Hilt and passes the view lambdas that either navigate with a route string or pop the
 * back stack. A workout id moves from the list into "PAST_WORKOUT/{workoutId}", then on into the
 * exercise and add-exercise routes. The strings built in the navigate calls must therefore keep
 * matching the route patterns and argument names declared here, or navigation fails to resolve.
 */
package com.gartenia.cancerexercise.ui.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument

import com.gartenia.cancerexercise.ui.add.exercise.addyourown.AddYourOwnExerciseView
import com.gartenia.cancerexercise.ui.add.exercise.addyourown.AddYourOwnExerciseViewModel
import com.gartenia.cancerexercise.ui.add.exercise.aerobic.AddExerciseAerobicView
import com.gartenia.cancerexercise.ui.add.exercise.aerobic.AddExerciseAerobicViewModel
import com.gartenia.cancerexercise.ui.add.exercise.resistance.AddExerciseResistanceView
import com.gartenia.cancerexercise.ui.add.exercise.resistance.AddExerciseResistanceViewModel
import com.gartenia.cancerexercise.ui.add.shared.AddWorkoutSharedViewModel
import com.gartenia.cancerexercise.ui.pastworkouts.PastWorkoutsView
import com.gartenia.cancerexercise.ui.pastworkouts.PastWorkoutsViewModel
import com.gartenia.cancerexercise.ui.pastworkouts.aerobic.PastExerciseAerobicView
import com.gartenia.cancerexercise.ui.pastworkouts.aerobic.PastExerciseAerobicViewModel
import com.gartenia.cancerexercise.ui.pastworkouts.resistance.PastExerciseResistanceView
import com.gartenia.cancerexercise.ui.pastworkouts.resistance.PastExerciseResistanceViewModel
import com.gartenia.cancerexercise.ui.pastworkouts.workout.PastWorkoutView
import com.gartenia.cancerexercise.ui.pastworkouts.workout.PastWorkoutViewModel
import com.gartenia.cancerexercise.ui.sidedrawer.SideDrawerNavigation
import com.gartenia.datalayer.enums.WorkOutType

/**
 * The enum name of startDestination is used as the graph's start route. It must equal a route
 * registered below, which in practice is "PAST_WORKOUTS", the only one without argument
 * placeholders.
 */
fun NavGraphBuilder.pastWorkoutNav(
    navController: NavHostController,
    startDestination: ViewPastWorkoutsRouteEnums,
    sideDrawerNavigation: SideDrawerNavigation,
) {

    // These graph-level transitions apply wherever a destination sets none of its own. The child
    // routes below override only enter and exit, so their pop animations still come from these
    // standard ones.
    return navigation(
        startDestination = startDestination.name,
        route = "PAST_WORKOUTS_NAV",
        enterTransition = {
            standardEnterTransition(this)
        },
        exitTransition = {
            standardExitTransition(this)
        },
        popEnterTransition = {
            standardPopEnterTransition(this)
        },
        popExitTransition = {
            standardPopExitTransition(this)
        }
    )
    {

        // The list of past workouts is the entry point that every other route here is reached
        // from.
        composable("PAST_WORKOUTS")
        {
            val viewModel = hiltViewModel<PastWorkoutsViewModel>()
            // navToSelectedWorkout puts the chosen id into the path. For example, a selection of
            // 12 becomes "PAST_WORKOUT/12".
            PastWorkoutsView(
                viewModel,
                sideDrawerNavigation,
                navToCreateWorkout = { navController.navigate("ADD_WORKOUT") },
                navToSelectedWorkout = { selection ->
                    // Navigate to past workout details
                    val id = selection
                    navController.navigate("PAST_WORKOUT/$id")
                },
                navBack = { navController.popBackStack() })
        }

        // Because workoutId is declared IntType, a path segment that is not an integer does not
        // match this route.
        composable("PAST_WORKOUT/{workoutId}", arguments = listOf(
            navArgument("workoutId") { type = NavType.IntType }
        ),
            enterTransition = {
                drawerSwitchEnterAnimation(initialState.destination.route)
            },
            exitTransition = {
                drawerSwitchExitAnimation(targetState.destination.route)
            })
        {

            // getInt falls back to 0 when the key is absent, and the elvis operator covers a null
            // arguments bundle, so either case yields workout id 0.
            val id = it.arguments?.getInt("workoutId", 0) ?: 0
            val viewModel = hiltViewModel<PastWorkoutViewModel>()

            PastWorkoutView(
                viewModel = viewModel,
                argWorkoutID = id,
                addExerciseNav = {
                    when (it) {
                        // Any type other than Resistance, including anything besides Aerobic,
                        // opens the aerobic add screen. The same workout id is forwarded, so the
                        // new exercise attaches to this workout.
                        WorkOutType.Aerobic -> navController.navigate("PAST_WORKOUT_ADD_EXERCISE_AEROBIC/$id")
                        WorkOutType.Resistance -> navController.navigate("PAST_WORKOUT_ADD_EXERCISE_RESISTANCE/$id")
                        else -> navController.navigate("PAST_WORKOUT_ADD_EXERCISE_AEROBIC/$id")
                    }
                },
                navToSelectedExercise = { exerciseId, workoutId, workoutType ->
                    when (workoutType) {
                        // The exercise id comes first and the workout id second, matching the
                        // order in the route patterns. For example, exercise 5 of workout 12 gives
                        // "PAST_AEROBIC_EXERCISE/5/12". Non-Resistance types fall back to the
                        // aerobic detail route.
                        WorkOutType.Aerobic -> navController.navigate("PAST_AEROBIC_EXERCISE/${exerciseId}/${workoutId}")
                        WorkOutType.Resistance -> navController.navigate("PAST_RESISTANCE_EXERCISE/${exerciseId}/${workoutId}")
                        else -> navController.navigate("PAST_AEROBIC_EXERCISE/${exerciseId}/${workoutId}")
                    }
                },
                navBack = { navController.popBackStack() }
            )
        }

        // Both ids are typed as Int, so both path segments must be integers for this route to
        // match.
        composable("PAST_AEROBIC_EXERCISE/{exerciseId}/{workoutId}", arguments = listOf(
            navArgument("exerciseId") { type = NavType.IntType },
            navArgument("workoutId") { type = NavType.IntType }
        ),
            enterTransition = {
                drawerSwitchEnterAnimation(initialState.destination.route)
            },
            exitTransition = {
                drawerSwitchExitAnimation(targetState.destination.route)
            })
        {
            // Values are read by argument name rather than position. Missing values default to 0,
            // the same way as on the workout screen.
            val id = it.arguments?.getInt("workoutId", 0) ?: 0
            val exerciseId = it.arguments?.getInt("exerciseId", 0) ?: 0
            val viewModel = hiltViewModel<PastExerciseAerobicViewModel>()

            // Saving pops back to the workout detail entry, which is beneath this one on the
            // stack.
            PastExerciseAerobicView(
                viewModel = viewModel,
                workoutId = id,
                exerciseId = exerciseId,
                onSave = { navController.popBackStack() }
            )
        }

        // This mirrors the aerobic exercise route for resistance exercises, using the same
        // argument names and defaults.
        composable("PAST_RESISTANCE_EXERCISE/{exerciseId}/{workoutId}", arguments = listOf(
            navArgument("exerciseId") { type = NavType.IntType },
            navArgument("workoutId") { type = NavType.IntType }
        ),
            enterTransition = {
                drawerSwitchEnterAnimation(initialState.destination.route)
            },
            exitTransition = {
                drawerSwitchExitAnimation(targetState.destination.route)
            })
        {
            // Missing or null arguments yield 0 for both ids.
            val id = it.arguments?.getInt("workoutId", 0) ?: 0
            val exerciseId = it.arguments?.getInt("exerciseId", 0) ?: 0
            val viewModel = hiltViewModel<PastExerciseResistanceViewModel>()

            // onSave returns to the workout detail screen by popping this entry.
            PastExerciseResistanceView(
                viewModel = viewModel,
                workoutId = id,
                exerciseId = exerciseId,
                onSave = { navController.popBackStack() }
            )
        }

        // This add-exercise route is reached only from the workout detail screen, which supplies
        // the existing workout id.
        composable("PAST_WORKOUT_ADD_EXERCISE_AEROBIC/{workoutId}", arguments = listOf(
            navArgument("workoutId") { type = NavType.IntType }
        ),
            enterTransition = {
                drawerSwitchEnterAnimation(initialState.destination.route)
            },
            exitTransition = {
                drawerSwitchExitAnimation(targetState.destination.route)
            })
        { backStackEntry ->
            val id = backStackEntry.arguments?.getInt("workoutId", 0) ?: 0

            // Without an explicit owner, hiltViewModel scopes to the current back stack entry.
            // This view model therefore lives only as long as this destination stays on the stack.
            val viewModel = hiltViewModel<AddExerciseAerobicViewModel>()
            // Under the same default scoping, this shared view model belongs to this entry too. It
            // is a separate instance from one obtained on another destination.
            val sharedViewModel = hiltViewModel<AddWorkoutSharedViewModel>()

            // The "name your own" and exercise-list routes receive WorkOutType.Aerobic.value as a
            // path segment. The receiving destination turns that value back into a type. Saving
            // and cancelling both just pop back to the workout screen.
            AddExerciseAerobicView(
                viewModel = viewModel,
                sharedViewModel = sharedViewModel,
                existingWorkoutId = id,
                navToAddYourOwn = {
                    navController.navigate("PAST_WORKOUT_ADD_EXERCISE_NAME_YOUR_OWN/${WorkOutType.Aerobic.value}")
                },
                navToExercisesList = {
                    navController.navigate("YOUR_EXERCISES_LIST/${WorkOutType.Aerobic.value}")
                },
                navAfterSaveExercise = {
                    navController.popBackStack()
                },
                cancel = {
                    navController.popBackStack()
                }
            )
        }

        // This is the resistance counterpart of the aerobic add route and takes the same workoutId
        // argument.
        composable("PAST_WORKOUT_ADD_EXERCISE_RESISTANCE/{workoutId}", arguments = listOf(
            navArgument("workoutId") { type = NavType.IntType }
        ),
            enterTransition = {
                drawerSwitchEnterAnimation(initialState.destination.route)
            },
            exitTransition = {
                drawerSwitchExitAnimation(targetState.destination.route)
            })
        { backStackEntry ->
            val id = backStackEntry.arguments?.getInt("workoutId", 0) ?: 0

            // Scoped to this back stack entry, so the view model is recreated each time the route
            // is pushed anew.
            val viewModel = hiltViewModel<AddExerciseResistanceViewModel>()
            // The shared view model is likewise scoped to this entry, not to the whole graph.
            val sharedViewModel = hiltViewModel<AddWorkoutSharedViewModel>()

            // Navigation targets carry WorkOutType.Resistance.value so the next screen knows which
            // kind of exercise is being defined.
            AddExerciseResistanceView(
                viewModel = viewModel,
                sharedViewModel = sharedViewModel,
                argExistingWorkoutId = id,
                navToAddYourOwn = {
                    navController.navigate("PAST_WORKOUT_ADD_EXERCISE_NAME_YOUR_OWN/${WorkOutType.Resistance.value}")
                },
                navToExercisesList = {
                    navController.navigate("YOUR_EXERCISES_LIST/${WorkOutType.Resistance.value}")
                },
                navAfterSaveExercise = {
                    navController.popBackStack()
                },
                cancel = {
                    navController.popBackStack()
                }
            )
        }

        // typeId carries the integer value of a WorkOutType from the add screens, rather than a
        // workout id.
        composable("PAST_WORKOUT_ADD_EXERCISE_NAME_YOUR_OWN/{typeId}", arguments = listOf(
            navArgument("typeId") { type = NavType.IntType }
        ),
            enterTransition = {
                drawerSwitchEnterAnimation(initialState.destination.route)
            },
            exitTransition = {
                drawerSwitchExitAnimation(targetState.destination.route)
            })
        { backStackEntry ->
            val typeId = backStackEntry.arguments?.getInt("typeId", 0) ?: 0



            // The typeId read above defaults to 0 when the argument or the bundle is missing.
            val viewModel = hiltViewModel<AddYourOwnExerciseViewModel>()
            // getTypeByValue converts the integer from the path back into the enum the view
            // expects.
            val type =  WorkOutType.getTypeByValue(typeId)
            // Both saving and cancelling pop back to whichever add-exercise screen opened this
            // one.
            AddYourOwnExerciseView(
                viewModel = viewModel,
                workOutType =  type,
                navAfterSaveExercise = {
                    navController.popBackStack()
                },
                cancel = {
                    navController.popBackStack()
                }
            )
        }

    }


}
