/*
 * Route names for the MYINFO flow; only CANCERTREATMENTTYPE, suffixed with "/true", is matched by
 * the drawer fades.
 */
package com.gartenia.cancerexercise.ui.navigation

enum class ViewMyInfoRouteEnums {
    GENDERCHOICE,
    WEIGHT,
    HEIGHT,
    NAME,
    AGE,
    CANCERTYPE,
    CANCERSTAGE,
    CANCEREEXERCISEWARNING,
    CANCERTREATMENTTYPE,
    CANCERTREATMENTTIME,
    DAYSHEARTRATEINCREASE,
    DAYSSTRENGTHTRAING,
    EXERCISEONOWN,
    GROUPID
}
