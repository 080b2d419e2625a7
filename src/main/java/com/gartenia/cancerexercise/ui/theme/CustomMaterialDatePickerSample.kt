/*
 * Composes CustomMaterialDatePickerDialog with two empty lambdas, so neither callback has any
 * effect.
 */
package com.gartenia.cancerexercise.ui.theme

import androidx.compose.runtime.Composable

object CustomMaterialDatePickerSample {
    @Composable
    operator fun invoke() {
        CustomMaterialDatePickerDialog({ }, {  })
    }
}
