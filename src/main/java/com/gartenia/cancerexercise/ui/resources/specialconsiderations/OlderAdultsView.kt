/*
 * Renders a screen with a centered top app bar and a scrolling list holding one expandable card of
 * description text and an image. OlderAdultsView owns the bar and back navigation, and delegates
 * the body to OlderAdultsContent. When the screen enters composition, it reports a single viewed
 * event to the view model, labelled with the localized title string.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.R

@Composable
fun OlderAdultsView(
    goBackNavigation: () -> Unit,
    viewModel: OlderAdultsViewModel,
) {
    // The title is resolved here because stringResource is composable and cannot be called inside
    // the LaunchedEffect coroutine below.
    val title = stringResource(id = R.string.older_adults_title)

    // The Unit key never changes, so the event is sent once each time this screen enters
    // composition, not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.sendResourceViewedEvent(title)
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = stringResource(id = R.string.older_adults_title),
                        fontSize = 20.sp,
                    )
                },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier
                            .clickable { goBackNavigation() },
                        tint = Color.Gray,
                    )
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    scrolledContainerColor = Color.White,
                    navigationIconContentColor = Color.Gray,
                    titleContentColor = Color.Gray,
                    actionIconContentColor = Color.Gray
                ),
            )
        },
        content = {
            OlderAdultsContent()
        }
    )
}

/**
 * Body of the screen. It is a LazyColumn with exactly one item, and the whole description sits
 * inside that one card.
 */
@Composable
fun OlderAdultsContent() {
    LazyColumn {
        item {
            ExpandableCardView(
                headerText = stringResource(id = R.string.older_adults_header),
                content = {
                    Column {
                        Text(
                            text = stringResource(id = R.string.older_adults_description),
                        )
                        // FillWidth together with fillMaxWidth stretches the image to the card's
                        // width, so its height follows its aspect ratio. The 16dp top padding
                        // separates it from the text above.
                        Image(painter = painterResource(id = R.drawable.img_olderadults_overview),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
            )
        }
    }
}
