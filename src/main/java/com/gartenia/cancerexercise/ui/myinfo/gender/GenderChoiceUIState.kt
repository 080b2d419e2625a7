/*
 * States the gender choice screen renders: loading, failed, or loaded with the current selection
 * and progress fraction.
 */
package com.gartenia.cancerexercise.ui.myinfo.gender

import com.gartenia.datalayer.enums.Gender

sealed class GenderChoiceUIState {

    data class GenderChoiceSuccess(

        val genderSelection: Gender?,
        val progressBarValue: Double

    ): GenderChoiceUIState() {

        /**
         * A null selection gives false.
         */
        val canProgress = genderSelection != null
    }

    data object GenderChoiceFailed: GenderChoiceUIState()

    data object GenderChoiceLoading: GenderChoiceUIState()
}
