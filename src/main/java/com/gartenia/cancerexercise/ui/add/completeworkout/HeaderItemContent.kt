/*
 * Holds a subtitle string and a workout type, and renders HeaderContent with them as a lazy list
 * item's content.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.gartenia.datalayer.enums.WorkOutType

internal class HeaderItemContent(
    private val headerSubtitle : String,
    private val workoutType: WorkOutType,
) {

    @Composable
    fun LazyItemScope.Content() {
        HeaderContent(headerSubtitle, workoutType)
    }
}
