/*
 * Three exclusive states; only Success carries a DeveloperUIModel, while Loading and Failed hold
 * nothing.
 */
package com.gartenia.cancerexercise.ui.developer

sealed class DeveloperUIState {
    object Loading : DeveloperUIState()
    object Failed : DeveloperUIState()
    data class Success(val uiModel: DeveloperUIModel) : DeveloperUIState()
}
