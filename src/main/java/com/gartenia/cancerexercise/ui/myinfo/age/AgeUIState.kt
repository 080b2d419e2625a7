/*
 * States the age screen renders: loading, failure, or the current age text with its progress
 * value.
 */
package com.gartenia.cancerexercise.ui.myinfo.age

sealed class AgeUIState {

    data object Loading : AgeUIState()

    data class Success(
        val age: String?,
        val progressBarValue: Double,
    ) : AgeUIState() {

        /**
         * False for null, empty or whitespace-only age text.
         */
        val canProgress = !(this.age.isNullOrBlank())
    }

    data object Failed : AgeUIState()
}
