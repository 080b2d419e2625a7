/*
 * Builds navigation transitions: four helpers slide screens over 700 ms, leftward when going
 * forward and rightward on pop, while the drawer pair return a 700 ms fade only when the other
 * route string matches a listed screen or prefix. The drawer functions return null otherwise, so
 * the caller must fall back to some other transition, such as the slides. Matching works on route
 * strings, so renaming an enum constant changes which routes fade.
 */
package com.gartenia.cancerexercise.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Forward navigation: the new screen comes in from the right edge moving left, in step with
 * standardExitTransition pushing the old screen out the same way.
 */
fun standardEnterTransition(enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    enterTransition.slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Left,
        tween(700)
    )

fun standardExitTransition(exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    exitTransition.slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.Left,
        tween(700)
    )

/**
 * On pop the direction flips, so the revealed screen slides back in from the left.
 */
fun standardPopEnterTransition(enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    enterTransition.slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Right,
        tween(700)
    )

fun standardPopExitTransition(exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    exitTransition.slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.Right,
        tween(700)
    )

// fade instead of sliding
fun drawerSwitchEnterAnimation(previousScreen: String?): EnterTransition? {
    // Matching is by exact string, so a route with arguments only matches in the form written:
    // CANCERTREATMENTTYPE/true fades, CANCERTREATMENTTYPE/false does not.
    return when (previousScreen) {
        ViewRouteEnums.DASHBOARD.name,
        ViewRouteEnums.MYINFO.name,
        ViewMyInfoRouteEnums.CANCERTREATMENTTYPE.name + "/true",
        ViewRouteEnums.PROGRESS.name,
        ViewRouteEnums.DEVELOPER.name,
        ViewAddWorkoutRouteEnums.ADD_WORKOUT.name,
        ViewPastWorkoutsRouteEnums.PAST_WORKOUTS.name,
        ViewRouteEnums.RESOURCES.name,
        "WAISTMEASUREMENT",
        "VITALWEIGHT",
        "VITALS_NAV"
        -> fadeIn(tween(700))
        else -> {
            // Prefix checks catch routes with any suffix: plain BLOODPRESSURE, not in the list
            // above, fades here too; a null previousScreen makes both checks false and gives null.
            if(previousScreen?.startsWith("BLOODPRESSURE") == true ||
                previousScreen?.startsWith("VITALWEIGHT") == true)  {
               return fadeIn(tween(700))
            }
            null
        }
    }
}

fun drawerSwitchExitAnimation(nextScreen: String?): ExitTransition? {
    return when (nextScreen) {
        // Unlike the enter list, BLOODPRESSURE is listed exactly here, though the prefix check
        // below would match it anyway, so both functions treat it alike.
        ViewRouteEnums.DASHBOARD.name,
        ViewRouteEnums.MYINFO.name,
        ViewMyInfoRouteEnums.CANCERTREATMENTTYPE.name + "/true",
        ViewRouteEnums.PROGRESS.name,
        ViewRouteEnums.DEVELOPER.name,
        ViewAddWorkoutRouteEnums.ADD_WORKOUT.name,
        ViewPastWorkoutsRouteEnums.PAST_WORKOUTS.name,
        ViewRouteEnums.RESOURCES.name,
        "WAISTMEASUREMENT",
        "VITALWEIGHT",
        "VITALS_NAV",
        "BLOODPRESSURE"
        -> fadeOut(tween(700))
        else -> {
            if(nextScreen?.startsWith("BLOODPRESSURE") == true ||
                nextScreen?.startsWith("VITALWEIGHT") == true)  {
                return fadeOut(tween(700))
            }
            // No fade chosen; the caller decides the exit.
            null
        }
    }
}
