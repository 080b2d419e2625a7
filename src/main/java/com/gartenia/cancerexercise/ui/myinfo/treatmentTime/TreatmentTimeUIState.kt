/*
 * Screen state is loading, failed, or loaded with selectable frequencies, chosen values, progress
 * and dialog flags.
 */
package com.gartenia.cancerexercise.ui.myinfo.treatmentTime

import com.gartenia.datalayer.enums.TreatmentFrequency
import kotlinx.collections.immutable.PersistentList

sealed class TreatmentTimeUIState {
    data class Success(
        val treatmentFrequencyList: PersistentList<TreatmentFrequency>,
        val treatmentFrequency: TreatmentFrequency?,
        val treatmentNextDate: String?,
        val treatmentEndDate: String?,
        val progressBarValue: Double,
        val showCongratsModal: Boolean,
        val showNextDateDialog: Boolean,
        val showLastDateDialog: Boolean
    ): TreatmentTimeUIState() {
        /**
         * Computed per instance, so each copy() recomputes it; all three choices must be non-null,
         * e.g. a missing end date blocks progress.
         */
        val canProgress = treatmentFrequency != null && treatmentNextDate != null && treatmentEndDate != null
    }
    data object Loading: TreatmentTimeUIState()
    data object Failure: TreatmentTimeUIState()
}
