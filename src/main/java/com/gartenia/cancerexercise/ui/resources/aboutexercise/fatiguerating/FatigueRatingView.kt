/*
 * Shows the fatigue rating chart as a scrollable image under a centered top bar with a back arrow.
 * When the screen enters composition, it also reports one resource-viewed event to
 * FatigueRatingViewModel. FatigueRatingView resolves the localized title, passes it to
 * sendResourceViewedEvent inside a LaunchedEffect, and then builds a Scaffold whose content is
 * FatigueRatingContent. Navigating back is left to the caller's lambda.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise.fatiguerating

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.body1TextBold

@Composable
fun FatigueRatingView(goBackNavigation: () -> Unit, viewModel: FatigueRatingViewModel) {
    // The title is resolved here because stringResource is a composable call and cannot run inside
    // the LaunchedEffect coroutine.
    val title = stringResource(R.string.fatigue_ratings_title)
    // Because the effect is keyed on Unit, the event is sent once per entry into composition, not
    // on each recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.sendResourceViewedEvent(title)
    }
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.fatigue_ratings_title),
                        style = body1TextBold(),
                        textAlign = TextAlign.Center
                    )
                },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier.clickable {
                            goBackNavigation()
                        },
                        tint = Color.Gray
                    )
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    navigationIconContentColor = Color.Gray,
                    titleContentColor = Color.Gray,
                    actionIconContentColor = Color.Gray,
                    scrolledContainerColor = Color.White,
                )
            )
        },
        content = {
            FatigueRatingContent()
        }
    )
}

@Composable
fun FatigueRatingContent() {
    LazyColumn {
        item {
            // A single LazyColumn item lets the chart scroll, and its null contentDescription
            // marks it as decorative.
            Image(painter = painterResource(id = R.drawable.fatigue_rating_chart), contentDescription = null)
        }
    }
}
