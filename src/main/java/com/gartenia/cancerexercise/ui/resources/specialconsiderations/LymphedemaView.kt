/*
 * Shows a fixed lymphedema reference screen: a centered gray-on-white top bar with a back arrow,
 * above a scrollable body made of one localized text block. LymphedemaView reports a single viewed
 * event through its view model when it first composes. It then places LymphedemaContent inside the
 * Scaffold. What the back arrow does is left to the caller's lambda.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.gartenia.cancerexercise.R

/**
 * View that acts as reference content to a cancer survivor
 */
@Composable
fun LymphedemaView(
    goBackNavigation: () -> Unit,
    viewModel: LymphedemaViewModel,
) {
    // The localized title is looked up here so that the analytics event carries the same string
    // the top bar shows.
    val title: String = stringResource(id = R.string.lymphedema_title)
    // Keying on Unit sends the event once each time the screen enters composition, not on every
    // recomposition, so leaving the screen and coming back sends it again.
    LaunchedEffect(Unit) {
        viewModel.sendResourceViewedEvent(title)
    }
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(stringResource(id = R.string.lymphedema_title)) },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier.clickable { goBackNavigation.invoke() },
                        tint = Color.Gray
                    )
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    scrolledContainerColor = Color.White,
                    navigationIconContentColor = Color.Gray,
                    titleContentColor = Color.Gray,
                    actionIconContentColor = Color.Gray,
                ),
            )
        }
    ) {
        LymphedemaContent()
    }

}

@Composable
fun LymphedemaContent() {
    // A LazyColumn holding a single item lets the long body text scroll, and the 20dp padding sits
    // inside the full width.
    LazyColumn {
        item {
            Text(
                text = stringResource(R.string.lymphedema_body),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                style = TextStyle(fontWeight = FontWeight.Normal)
            )
        }
    }
}
