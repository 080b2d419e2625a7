/*
 * Hosts the fixed success content in a full-size Surface with the theme background, matching the
 * loading surface's layout.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ExerciseOnOwnSuccessSurface() {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background,
    ) {
        ExerciseOnOwnSuccessContent()
    }
}
