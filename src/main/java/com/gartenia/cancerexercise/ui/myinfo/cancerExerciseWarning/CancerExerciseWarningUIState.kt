package com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning

// MARK: - CancerExerciseWarning UI State
/**
 * UI State for the Cancer Exercise Warning Screen
 */
sealed class CancerExerciseWarningUIState {
    data object Loading : CancerExerciseWarningUIState()
    /**
     * progressBarValue is the same on every Success, because the view model computes it once.
     */
    data class Success(val progressBarValue: Double, val showCongratsModal: Boolean) :
        CancerExerciseWarningUIState()

    data object Failure : CancerExerciseWarningUIState()
}
