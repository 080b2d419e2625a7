/*
 * Height screen state is loading, failed or success; only success holds the feet and inches
 * inputs, their numbers and a progress value.
 */
package com.gartenia.cancerexercise.ui.myinfo.height

import androidx.compose.ui.text.input.TextFieldValue

sealed class HeightUIState {
    data object HeightLoadingState : HeightUIState()
    data class HeightSuccessState(
        val feetTextFieldValue: TextFieldValue = TextFieldValue(),
        val inchesTextFieldValue: TextFieldValue = TextFieldValue(),
        val feetNumber: Int,
        val inchesNumber: Int,
        val progressBarValue: Double,
    ) : HeightUIState() {
        /**
         * Computed once at construction: both fields must be non-blank and the numbers not both
         * zero, so 0 ft 5 in passes but 0 ft 0 in fails.
         */
        val canProgress: Boolean =
            feetTextFieldValue.text.isNotBlank() && inchesTextFieldValue.text.isNotBlank() &&
                    (feetNumber != 0 || inchesNumber != 0)
    }

    data object HeightFailedState : HeightUIState()
}
