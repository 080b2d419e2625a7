/*
 * Names the vitals routes; three match route strings in vitalsNav.
 */
package com.gartenia.cancerexercise.ui.navigation

enum class VitalsRouteEnums {
    VITALS_NAV, WAISTMEASUREMENT, BLOODPRESSURE, VITALWEIGHT
}
