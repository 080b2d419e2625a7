/*
 * Models the name screen's state as loading, failed, or showing the current name and progress.
 */
package com.gartenia.cancerexercise.ui.myinfo.name

sealed class NameUIState {

    data class Success(
        val name: String?,
        val progressBarValue: Double,
    ) : NameUIState() {
        /**
         * This is computed once per instance, so a null, empty or whitespace-only name blocks
         * progress.
         */
        val canProgress: Boolean = !name.isNullOrBlank()
    }

    data object Loading : NameUIState()

    data object Failed : NameUIState()
}
