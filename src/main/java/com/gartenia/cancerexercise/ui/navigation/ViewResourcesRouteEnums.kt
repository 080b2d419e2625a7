/*
 * Route names for the resources section, split by blank lines into three sets: reading topics,
 * workout and stretch libraries with their details, and breathing exercises; none is matched by
 * the drawer fades.
 */
package com.gartenia.cancerexercise.ui.navigation

enum class ViewResourcesRouteEnums {
    ABOUTEXERCISE,
    PRINCIPALSOFEXERCISE,
    INTENSITY,
    FATIGUERATINGS,
    SURVIVORSGUIDELINES,
    BENIFITSOFEXERCISE,
    EXERCISESAFELY,
    SPECIALCONSIDERATION,
    BONEMETASTASIS,
    FATIGUE,
    LYMPHEDEMA,
    OLDERADULTS,
    OSTOMY,
    PERIPHERALNEUROPATHY,
    SYMPTOMMANGERMENT,

    WORKOUTLIBRARY,
    WORKOUTDETAILS,
    STRETCHLIBARY,
    STRETCHDETAILS,

    BREATHINGEXERCISE,
    LONGBREATHINGEXERCISE,
    QUICKBREATHINGEXERCISE
}
