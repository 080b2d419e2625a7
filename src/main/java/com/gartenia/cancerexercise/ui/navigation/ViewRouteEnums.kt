/*
 * Main route names; renaming a constant changes the .name string that drawer fades match.
 */
package com.gartenia.cancerexercise.ui.navigation

enum class ViewRouteEnums{
    WELCOME,
    MYINFO,
    DASHBOARD,
    RESOURCES,
    EXERCISE,
    EXERCISETEST,
    PROGRESS,
    DEVELOPER,
    PAST_WORKOUTS,
    DONATE
}
