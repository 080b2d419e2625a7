/*
 * Wraps the modal preview in a Surface with the theme background; unlike the loading and success
 * surfaces, it does not fill the screen.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
fun ExerciseCongratsSurface() {
    Surface(
        color = MaterialTheme.colors.background,
    ) {
        ExerciseCongratsModalPreview()
    }
}
