/*
 * Models the cancer-type screen as loading, failed, or showing every type with the current choice
 * and a progress value.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerType

import com.gartenia.datalayer.enums.CancerType
import kotlinx.collections.immutable.PersistentList

sealed class CancerTypeUIState {

    data object Loading : CancerTypeUIState()
    data object Error : CancerTypeUIState()

    data class Success(
        val cancerType: CancerType?,
        val cancerTypeList: PersistentList<CancerType>,
        val progressBarValue: Double,
    ) : CancerTypeUIState() {
        /**
         * This is true once any type is chosen; a null choice keeps it false.
         */
        val canProgress: Boolean = cancerType != null
    }

}
