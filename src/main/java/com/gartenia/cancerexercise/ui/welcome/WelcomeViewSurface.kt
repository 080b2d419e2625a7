/*
 * Fills the whole screen with a Surface in the current theme's background color and hosts
 * WelcomeView inside it, handing it an empty trailing lambda.
 */
package com.gartenia.cancerexercise.ui.welcome

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun WelcomeViewSurface() {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background, content = { WelcomeView {}})
}
