/*
 * Weight screen state: loading, error, or success carrying the field text, a numeric weight and a
 * progress value.
 */
package com.gartenia.cancerexercise.ui.myinfo.weight

import androidx.compose.ui.text.input.TextFieldValue

sealed class WeightUIState{

    data object WeightLoading : WeightUIState()
    data object WeightError : WeightUIState()
    data class WeightSuccess(
        val weightTextFieldValue: TextFieldValue = TextFieldValue(),
        val weightNumber: Int,
        val progressBarValue: Double
    ) : WeightUIState(){

        /**
         * Computed once at construction; blank text or a weight of 0 blocks progress.
         */
        val canProgress = weightTextFieldValue.text.isNotBlank() && weightNumber != 0
    }
}
