/*
 * Sealed screen state in which Loading and Failed are data-free singletons, while Success wraps a
 * RateUIModel.
 */
package com.gartenia.cancerexercise.ui.rate

sealed class RateUIState {
    object Loading : RateUIState()
    data class  Success(val model: RateUIModel): RateUIState()
    object Failed : RateUIState()
}
