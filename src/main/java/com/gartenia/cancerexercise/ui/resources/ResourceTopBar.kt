/*
 * Builds the shared white top bar for the resource list screens, which ResourceHubView fills with
 * the resolved screen title. The bar shows the title centered in bold body text, and a tap on the
 * back arrow goes straight to the caller's goBackNavigation.
 */
package com.gartenia.cancerexercise.ui.resources

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.gartenia.cancerexercise.ui.theme.body1TextBold

/**
 * The white top bar of the resource screens: a title and a back arrow that calls goBackNavigation.
 */
@Composable
fun ResourceTopBar(title: String, goBackNavigation: () -> Unit) {
    // The container and scrolled container are both white, so the bar keeps one color when content
    // scrolls under it; title and icons are gray.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                style = body1TextBold(),
                textAlign = TextAlign.Center
            )
        },
        navigationIcon = {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "",
                modifier = Modifier.clickable { goBackNavigation() },
                tint = Color.Gray
            )
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.White,
            scrolledContainerColor = Color.White,
            navigationIconContentColor = Color.Gray,
            titleContentColor = Color.Gray,
            actionIconContentColor = Color.Gray,
        )
    )
}
