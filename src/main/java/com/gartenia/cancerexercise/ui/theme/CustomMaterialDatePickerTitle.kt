/*
 * Shows Material 3's stock date picker title for the calendar picker display mode, padded 24dp on
 * every side; being internal, it is callable only within this module.
 */
package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object CustomMaterialDatePickerTitle {
    @Composable
    operator fun invoke() {
        DatePickerDefaults.DatePickerTitle(
            displayMode = DisplayMode.Picker,
            modifier = Modifier.padding(24.dp)
        )
    }
}
