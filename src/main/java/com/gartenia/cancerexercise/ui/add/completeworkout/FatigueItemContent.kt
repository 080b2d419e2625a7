/*
 * Holds a fatigue rating, which may be null, and its change callback, and passes both unchanged to
 * FatigueContent inside a lazy item.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class FatigueItemContent(
    private val selectedRating : Int?,
    private val fatigueChanged : (Int)->Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        FatigueContent(selectedRating, fatigueChanged)
    }
}
