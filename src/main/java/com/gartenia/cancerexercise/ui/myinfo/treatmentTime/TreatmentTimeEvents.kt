/*
 * Closed set of one-shot events; its only event requests the next screen.
 */
package com.gartenia.cancerexercise.ui.myinfo.treatmentTime

sealed class TreatmentTimeEvents {
    object GoToNextScreen : TreatmentTimeEvents()
}
