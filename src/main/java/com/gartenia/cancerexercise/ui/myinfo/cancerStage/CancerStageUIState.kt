/*
 * Screen states: Loading, Failure, or Success with the possibly null chosen stage and progress
 * fraction.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerStage

import com.gartenia.datalayer.enums.CancerStage

sealed class CancerStageUIState {
    data class Success(
        val stage: CancerStage?,
        val progressBarValue: Double
    ) : CancerStageUIState() {
        /**
         * True once any stage is chosen.
         */
        val canProgress = stage != null
    }

    data object Failure : CancerStageUIState()
    data object Loading : CancerStageUIState()
}
