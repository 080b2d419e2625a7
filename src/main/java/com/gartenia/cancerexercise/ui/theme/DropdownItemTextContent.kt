/*
 * Wraps one dropdown label string in a composable that draws it through
 * WorkoutDropDownSelectionTextView at a fixed minimum size.
 */
package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DropdownItemTextContent(
    private val itemString: String
) {
    @Composable
    operator fun invoke() {
        WorkoutDropDownSelectionTextView(
            text = itemString,
            modifier = Modifier.defaultMinSize(
                minWidth = 112.dp,
                minHeight = 50.dp
            )
        )
    }
}
