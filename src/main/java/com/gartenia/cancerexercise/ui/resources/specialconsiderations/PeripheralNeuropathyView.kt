/*
 * Shows the peripheral neuropathy resource screen: a Scaffold with a centered white top bar, whose
 * gray back arrow calls goBackNavigation, above a scrolling body of one localized text block. On
 * first composition it resolves the screen title and passes it to the view model's
 * sendResourceViewedEvent. The caller supplies the view model. The body composable holds no state
 * and can be shown on its own.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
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

@Composable
fun PeripheralNeuropathyView(
    goBackNavigation: () -> Unit,
    viewModel: PeripheralNeuropathyViewModel,
) {
    // Resolved here during composition because stringResource is a composable call and cannot run
    // inside the LaunchedEffect coroutine below.
    val resourceTitle = stringResource(id = R.string.peripheral_neuropathy_title)

    // Keyed on Unit, so the event is sent once each time the screen enters composition, not on
    // every recomposition; leaving and returning sends it again.
    LaunchedEffect(Unit) {
        viewModel.sendResourceViewedEvent(resourceTitle)
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = stringResource(id = R.string.peripheral_neuropathy_title)) },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier
                            .clickable { goBackNavigation() },
                        tint = Color.Gray
                    )
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    scrolledContainerColor = Color.White,
                    navigationIconContentColor = Color.Gray,
                    titleContentColor = Color.Gray,
                    actionIconContentColor = Color.Gray
                )
            )
        },
    ) {
        PeripheralNeuropathyContent()
    }
}

@Composable
fun PeripheralNeuropathyContent() {
    // A single item holds the whole body, so the LazyColumn only provides vertical scrolling for
    // long text.
    LazyColumn {
        item {
            Text(
                text = stringResource(R.string.peripheral_neuropathy_body),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                style = TextStyle(fontWeight = FontWeight.Normal)
            )
        }
    }
}
