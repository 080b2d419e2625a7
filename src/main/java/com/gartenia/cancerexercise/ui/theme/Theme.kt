package com.gartenia.cancerexercise.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Only primary, primaryVariant and secondary are overridden; every other color keeps the
 * lightColors default.
 */
private val LightColorPalette = lightColors(
    primary = FitnessBlue,
    primaryVariant = FitnessDarkBlue,
    secondary = FitnessGreen
)

@Composable
fun CancerExerciseTheme(content: @Composable() () -> Unit) {
    MaterialTheme(
        colors = LightColorPalette,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
