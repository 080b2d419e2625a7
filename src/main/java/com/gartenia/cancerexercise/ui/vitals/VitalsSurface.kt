/*
 * Shows the vitals header on a surface painted with the current theme's background color.
 */
package com.gartenia.cancerexercise.ui.vitals

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
fun VitalsSurface() {
    Surface(color = MaterialTheme.colors.background) {
        VitalsHeaderView()
    }
}
