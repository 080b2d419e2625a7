/*
 * Sets the app's Material theme: a light palette built from the app's blue and green colors,
 * together with the shared Typography and Shapes, wraps any composable content passed in. A
 * separate Material 3 helper gives the top app bar colors.
 */
package com.gartenia.cancerexercise.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colors not set here, such as background and surface, keep the lightColors defaults.
 */
private val LightColorPalette = lightColors(
    primary = fitnessBlue,
    primaryVariant = fitnessDarkBlue,
    secondary = FitnessGreen
)

@Composable
fun CancerExerciseTheme(content: @Composable() () -> Unit) {
    // Child composables read these values through MaterialTheme, as VitalsSurface does for its
    // background.
    MaterialTheme(
        colors = LightColorPalette,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}

/**
 * White top app bar, scrolled or not, with grey title and icons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun cancerAppBarTopDefaults(): TopAppBarColors {
    return TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = Color.White,
        scrolledContainerColor = Color.White,
        navigationIconContentColor = Color.Gray,
        titleContentColor = Color.Gray,
        actionIconContentColor = Color.Gray
    )
}
