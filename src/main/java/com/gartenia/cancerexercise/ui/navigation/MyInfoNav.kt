/*
 * Builds the profile questionnaire part of a Compose navigation graph and wires each screen's back
 * and forward callbacks to one shared NavController. Each destination gets its view model from
 * hiltViewModel, so the view model is scoped to that destination's back stack entry and is cleared
 * when the entry is popped. The screens from CANCERTREATMENTTYPE onward take a Boolean path
 * argument, isFromDashboard, read it from the entry and append it again to every forward route, so
 * the flag is carried down the chain. Routes are plain strings, so each navigate call must build a
 * string that fits a registered pattern.
 */
package com.gartenia.cancerexercise.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.hilt.navigation.compose.hiltViewModel
import com.gartenia.cancerexercise.ui.myinfo.age.AgeView
import com.gartenia.cancerexercise.ui.myinfo.age.AgeViewModel
import com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning.CancerExerciseWarningView
import com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning.CancerExerciseWarningViewModel
import com.gartenia.cancerexercise.ui.myinfo.cancerStage.CancerStageView
import com.gartenia.cancerexercise.ui.myinfo.cancerStage.CancerStageViewModel
import com.gartenia.cancerexercise.ui.myinfo.cancerType.CancerTypeView
import com.gartenia.cancerexercise.ui.myinfo.cancerType.CancerTypeViewModel
import com.gartenia.cancerexercise.ui.myinfo.exerciseDaysCardio.ExerciseDaysCardioView
import com.gartenia.cancerexercise.ui.myinfo.exerciseDaysCardio.ExerciseDaysCardioViewModel
import com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength.ExerciseDaysStrengthView
import com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength.ExerciseDaysStrengthViewModel
import com.gartenia.cancerexercise.ui.myinfo.gender.GenderChoiceView
import com.gartenia.cancerexercise.ui.myinfo.gender.GenderChoiceViewModel
import com.gartenia.cancerexercise.ui.myinfo.height.HeightView
import com.gartenia.cancerexercise.ui.myinfo.height.HeightViewModel
import com.gartenia.cancerexercise.ui.myinfo.name.NameView
import com.gartenia.cancerexercise.ui.myinfo.name.NameViewModel
import com.gartenia.cancerexercise.ui.myinfo.treatmentTime.TreatmentTimeView
import com.gartenia.cancerexercise.ui.myinfo.treatmentTime.TreatmentTimeViewModel
import com.gartenia.cancerexercise.ui.myinfo.treatmentType.TreatmentTypeView
import com.gartenia.cancerexercise.ui.myinfo.treatmentType.TreatmentTypeViewModel
import com.gartenia.cancerexercise.ui.myinfo.weight.WeightView
import com.gartenia.cancerexercise.ui.myinfo.weight.WeightViewModel

/**
 * Registers the onboarding chain GENDERCHOICE, WEIGHT, HEIGHT, NAME, AGE, CANCERTYPE, CANCERSTAGE,
 * then the treatment screens, ending at GROUPID. Each nextScreenToGoTo pushes the next route, and
 * navBack pops with navigateUp, so going back returns to the previous screen in the chain.
 */
fun NavGraphBuilder.myInfoNav(navController: NavController) {

    // GENDERCHOICE and CANCERTREATMENTTYPE are the two destinations here with their own
    // transitions. The enter lambda passes the route being left and the exit lambda passes the
    // route being entered, so the animation helpers can choose an animation based on that
    // neighbouring screen.
    composable(
        route = "GENDERCHOICE",
        enterTransition = {
            drawerSwitchEnterAnimation(initialState.destination.route)
        },
        exitTransition = {
            drawerSwitchExitAnimation(targetState.destination.route)
        }
    ) { backStackEntry ->

        val viewModel = hiltViewModel<GenderChoiceViewModel>()

        // navigateUp pops this entry and returns to whatever is below it, while the forward lambda
        // pushes WEIGHT on top. This entry and its view model stay on the back stack underneath.
        GenderChoiceView(
            viewModel = viewModel,
            navBack = {
                navController.navigateUp()
            },
            nextScreenToGoTo = {
                navController.navigate("WEIGHT")
            }
        )
    }

    composable(route = "WEIGHT") { backStackEntry ->

        val viewModel = hiltViewModel<WeightViewModel>()
        // Because navigate pushes instead of replacing, WEIGHT's entry and view model survive
        // while HEIGHT is shown. Going back therefore brings up the same WeightViewModel instance
        // with its state.
        WeightView(
            viewModel = viewModel,
            navBack = {
                navController.navigateUp()
            },
            nextScreenToGoTo = {
                navController.navigate("HEIGHT")
            }
        )
    }

    composable(route = "HEIGHT") { backStackEntry ->

        val viewModel = hiltViewModel<HeightViewModel>()

        HeightView(
            viewModel = viewModel,
            navBack = {
                navController.navigateUp()
            },
            nextScreenToGoTo = {
                navController.navigate("NAME")
            }
        )
    }

    composable(route = "NAME") { backStackEntry ->

        val viewModel = hiltViewModel<NameViewModel>()

        NameView(
            viewModel = viewModel,
            navBack = {
                navController.navigateUp()
            },
            nextScreenToGoTo = {
                navController.navigate("AGE")
            }
        )
    }

    composable(route = "AGE") { backStackEntry ->

        val viewModel = hiltViewModel<AgeViewModel>()

        AgeView(
            viewModel = viewModel,
            navBack = {
                navController.navigateUp()
            },
            nextScreenToGoTo = {
                navController.navigate("CANCERTYPE")
            }
        )
    }

    composable(route = "CANCERTYPE") { backStackEntry ->

        val viewModel = hiltViewModel<CancerTypeViewModel>()

        CancerTypeView(
            viewModel = viewModel,
            navBack = {
                navController.navigateUp()
            },
            nextScreenToGoTo = {
                navController.navigate("CANCERSTAGE")
            }
        )
    }

    composable(route = "CANCERSTAGE") { backStackEntry ->

        val viewModel = hiltViewModel<CancerStageViewModel>()

        // This is where the onboarding chain enters the treatment screens, and it always passes
        // the literal false. The string CANCERTREATMENTTYPE/false fits the pattern below and
        // yields isFromDashboard = false.
        CancerStageView(
            viewModel = viewModel,
            navBack = {
                navController.navigateUp()
            },
            nextScreenToGoTo = {
                navController.navigate("CANCERTREATMENTTYPE/false")
            }
        )
    }

    composable(
        route = "CANCERTREATMENTTYPE/{isFromDashboard}",
        arguments = listOf(navArgument("isFromDashboard") {
            // BoolType parses the path segment text, so only true or false fit. The argument sits
            // in the path and has no default, so a route without that segment does not match this
            // destination.
            type = NavType.BoolType
        }),
        enterTransition = {
            drawerSwitchEnterAnimation(initialState.destination.route)
        },
        exitTransition = {
            drawerSwitchExitAnimation(targetState.destination.route)
        }
    ) { backStackEntry ->

        val viewModel = hiltViewModel<TreatmentTypeViewModel>()

        // arguments is nullable, so the safe call yields Boolean?, and comparing with true turns
        // null into false. For example, CANCERTREATMENTTYPE/true gives true, and a missing bundle
        // gives false.
        val isFromDashboard = backStackEntry.arguments?.getBoolean("isFromDashboard", false) == true

        // The view decides which of its four forward exits to take. Each non-dashboard exit
        // appends the flag it received, so CANCERTREATMENTTYPE/true leads to, for example,
        // CANCERTREATMENTTIME/true. goToDashboard goes to the fixed DASHBOARD route without any
        // argument.
        TreatmentTypeView(
            viewModel = viewModel,
            isFromDashboard = isFromDashboard,
            navBack = {
                navController.navigateUp()
            },
            goToWarningScreen = {
                navController.navigate("CANCEREEXERCISEWARNING/$isFromDashboard")
            },
            goToTreatmentDetailsScreen = {
                navController.navigate("CANCERTREATMENTTIME/$isFromDashboard")
            },
            goToExerciseCardio = {
                navController.navigate("DAYSHEARTRATEINCREASE/$isFromDashboard")
            },
            goToDashboard = {
                navController.navigate("DASHBOARD")
            }
        )
    }

    // This route string must match the one built in goToWarningScreen exactly, because routes are
    // matched literally.
    composable(
        route = "CANCEREEXERCISEWARNING/{isFromDashboard}",
        arguments = listOf(navArgument("isFromDashboard") {
            type = NavType.BoolType
        })
    ) { backStackEntry ->
        val viewModel = hiltViewModel<CancerExerciseWarningViewModel>()
        val isFromDashboard = backStackEntry.arguments?.getBoolean("isFromDashboard", false) == true

        // Going forward from the warning screen leads straight to the cardio days screen, not to
        // the treatment time screen. The flag goes along unchanged, and the view also gets
        // goToDashboard so it can leave the chain.
        CancerExerciseWarningView(
            viewModel = viewModel,
            isFromDashboard = isFromDashboard,
            navBack = {
                navController.navigateUp()
            },
            nextScreenToGoTo = {
                navController.navigate("DAYSHEARTRATEINCREASE/$isFromDashboard")
            },
            goToDashboard = {
                navController.navigate("DASHBOARD")
            }
        )
    }

    composable(
        route = "CANCERTREATMENTTIME/{isFromDashboard}",
        arguments = listOf(navArgument("isFromDashboard") {
            type = NavType.BoolType
        })
    ) { backStackEntry ->

        val isFromDashboard = backStackEntry.arguments?.getBoolean("isFromDashboard", false) == true

        val viewModel = hiltViewModel<TreatmentTimeViewModel>()

        // Like the warning screen, this screen gets the flag both as a parameter and in its
        // forward route. Three screens (treatment type, warning and this one) all lead to the same
        // DAYSHEARTRATEINCREASE pattern, so that route string must stay the same in all three.
        TreatmentTimeView(
            viewModel = viewModel,
            isFromDashboard = isFromDashboard,
            navBack = {
                navController.navigateUp()
            },
            nextScreenToGoTo = {
                navController.navigate("DAYSHEARTRATEINCREASE/$isFromDashboard")
            },
            goToDashboard = {
                navController.navigate("DASHBOARD")
            }
        )
    }

    // This is where the three treatment branches join. From here the chain runs in a straight line
    // to strength days and then GROUPID.
    composable(
        route = "DAYSHEARTRATEINCREASE/{isFromDashboard}",
        arguments = listOf(navArgument("isFromDashboard") {
            type = NavType.BoolType
        })
    ) { backStackEntry ->

        val isFromDashboard = backStackEntry.arguments?.getBoolean("isFromDashboard", false) == true

        val viewModel = hiltViewModel<ExerciseDaysCardioViewModel>()

        // Unlike the screens before it, this view gets neither isFromDashboard nor a dashboard
        // callback. The flag reaches the next screen only through the route string built here.
        ExerciseDaysCardioView(
            viewModel = viewModel,
            navBack = {
                navController.navigateUp()
            },
            nextScreenToGoTo = {
                navController.navigate("DAYSSTRENGTHTRAING/$isFromDashboard")
            }
        )
    }

    // This route string must match the one built in the cardio screen's nextScreenToGoTo exactly.
    composable(
        route = "DAYSSTRENGTHTRAING/{isFromDashboard}",
        arguments = listOf(navArgument("isFromDashboard") {
            type = NavType.BoolType
        })
    ) { backStackEntry ->

        val isFromDashboard = backStackEntry.arguments?.getBoolean("isFromDashboard", false) == true

        val viewModel = hiltViewModel<ExerciseDaysStrengthViewModel>()

        // This is the last destination registered in this builder. Going forward builds GROUPID/
        // plus the flag, so a destination with a matching GROUPID pattern and Boolean argument
        // must be registered in the same NavHost for this navigate call to resolve.
        ExerciseDaysStrengthView(
            viewModel = viewModel,
            navBack = {
                navController.navigateUp()
            },
            nextScreenToGoTo = {
                navController.navigate("GROUPID/$isFromDashboard")
            }
        )
    }
}
