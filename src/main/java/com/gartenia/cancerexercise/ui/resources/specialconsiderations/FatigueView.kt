/*
 * Shows the fatigue resource screen as a Scaffold with a centered gray-on-white top bar and a
 * scrolling body built by FatigueContent. The back arrow in the top bar calls goBackNavigation. On
 * first composition the screen reports itself as viewed through the view model. That report uses
 * the same localized title string that the top bar displays.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.gartenia.cancerexercise.R

@Composable
fun FatigueView(goBackNavigation: () -> Unit, viewModel: FatigueViewModel) {

    // Resolved here so that the viewed event carries the localized title text rather than a
    // resource id.
    val title = stringResource(R.string.fatique_title)

    // Keyed on Unit, so the event is sent once when the screen enters composition and not again on
    // recomposition; leaving and returning sends it anew.
    LaunchedEffect(Unit) {
        viewModel.sendResourceViewedEvent(title)
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.fatique_title),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier.clickable {
                            // Back navigation is left to the caller; the screen keeps no
                            // navigation state of its own.
                            goBackNavigation()
                        },
                        tint = Color.Gray
                    )
                }, colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    titleContentColor = Color.Gray,
                    navigationIconContentColor = Color.Gray,
                    actionIconContentColor = Color.Gray,
                    scrolledContainerColor = Color.White,
                )
            )
        },
        content = {
            FatigueContent()
        },
    )
}

@Composable
fun FatigueContent() {
    // A single lazy item holds the whole text resource, so the column only adds scrolling.
    LazyColumn() { item { HtmlView(R.string.fatigque_text) } }
}
