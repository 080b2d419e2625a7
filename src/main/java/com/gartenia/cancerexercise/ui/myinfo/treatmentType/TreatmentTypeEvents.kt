/*
 * Navigation events; the detail and warning routes also carry whether the flow began from the
 * dashboard.
 */
package com.gartenia.cancerexercise.ui.myinfo.treatmentType

sealed class TreatmentTypeEvents {
    object GoToExerciseCardio: TreatmentTypeEvents()
    data class GoToTreatmentDetails(val isFromDashboard: Boolean): TreatmentTypeEvents()
    data class GoToWarning(val isFromDashboard: Boolean): TreatmentTypeEvents()
}
