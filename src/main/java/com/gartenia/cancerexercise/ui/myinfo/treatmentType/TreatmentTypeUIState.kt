/*
 * Loading, failure or loaded state holding one optional treatment type.
 */
package com.gartenia.cancerexercise.ui.myinfo.treatmentType

import com.gartenia.datalayer.enums.TreatmentType

sealed class TreatmentTypeUIState {
    data class Success(
        val treatmentType: TreatmentType?,
        val progressBarValue: Double,
        val showCongratsModal: Boolean,
    ): TreatmentTypeUIState() {
        /**
         * Recomputed for each copy(); stays false until a type is picked.
         */
        val canProgress = treatmentType != null
    }
    data object Loading: TreatmentTypeUIState()
    data object Failure: TreatmentTypeUIState()
}
