/*
 * Route names for past workouts; of these, only PAST_WORKOUTS.name is matched exactly by the
 * drawer fade animations.
 */
package com.gartenia.cancerexercise.ui.navigation

enum class ViewPastWorkoutsRouteEnums {
    PAST_WORKOUTS_NAV,
    PAST_WORKOUTS,
    PAST_WORKOUT,
    PAST_AEROBIC_EXERCISE,
    PAST_RESISTANCE_EXERCISE,
    PAST_WORKOUT_ADD_EXERCISE_AEROBIC,
    PAST_WORKOUT_ADD_EXERCISE_RESISTANCE,
    PAST_WORKOUT_ADD_EXERCISE_NAME_YOUR_OWN
}
