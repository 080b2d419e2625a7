/*
 * Add-workout route names; ADD_WORKOUT.name is one of the routes that drawer fades match.
 */
package com.gartenia.cancerexercise.ui.navigation

enum class ViewAddWorkoutRouteEnums {
    ADD_WORKOUT_NAV,
    ADD_WORKOUT,
    ADD_WORKOUT_COMPLETE,
    ADD_WORKOUT_SAVED,
    ADD_EXERCISE_RESISTANCE,
    ADD_EXERCISE_AEROBIC,
    ADD_YOUR_OWN_TITLE,
    YOUR_EXERCISES_LIST
}
