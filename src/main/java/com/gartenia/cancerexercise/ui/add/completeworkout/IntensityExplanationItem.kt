/*
 * Renders one lazy-list item that pairs a title with the explanation string at a fixed position.
 */
package com.gartenia.cancerexercise.ui.add.completeworkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class IntensityExplanationItem(
    private val title: String,
    private val exertionExplanationList: List<String>,
    private val index: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // index is fixed at construction and must be below exertionExplanationList.size, or
        // composition throws.
        IntensityExplanationItemContent(title, exertionExplanationList[index])
    }
}
