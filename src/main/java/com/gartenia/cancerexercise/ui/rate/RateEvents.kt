/*
 * Sealed event hierarchy in which SendSelectedValue carries a selected index together with its
 * RateViewType.
 */
package com.gartenia.cancerexercise.ui.rate

import com.gartenia.datalayer.enums.RateViewType

sealed class RateEvents {
    data class  SendSelectedValue(val index: Int, val type: RateViewType): RateEvents()
}
