/*
 * Shows the ostomy resource screen: a white top bar with a centered gray title and a back arrow,
 * above a scrolling block of body text. On first composition, OstomyView reports the view through
 * the view model. It then builds the Scaffold and passes the Scaffold's inner padding to a Column
 * that hosts OstomyContent. Going back is handled entirely by the caller's goBackNavigation
 * lambda, which runs when the arrow is tapped.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gartenia.cancerexercise.R

@Composable
fun OstomyView(
    goBackNavigation: () -> Unit,
    viewModel: OstomyViewModel
) {
    // The title is read here, in composition, because stringResource is composable and cannot be
    // called inside the LaunchedEffect block. The same text then names the event.
    val title = stringResource(R.string.ostomy_title)
    // Reports the resource view once when the screen is first shown
    LaunchedEffect(key1 = Unit, block = {
        viewModel.sendResourceViewedEvent(title)
    })

    // The content lambda receives paddingValues that account for the top bar. Applying them to the
    // Column keeps the start of the body from being drawn under the bar.
    Scaffold (
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        stringResource(R.string.ostomy_title),
                        color = Color.Gray,
                        modifier = Modifier
                            .padding(end = 50.dp)
                            .fillMaxSize(),
                        textAlign = TextAlign.Center,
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
                    actionIconContentColor = Color.Gray
                )
            )
        },
        content = { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                OstomyContent()
            }
        }
    )
}

@Composable
fun OstomyContent() {
    // A LazyColumn with a single item makes the long body text scroll vertically without adding an
    // explicit scroll modifier.
    LazyColumn {
        item {
            Text(
                text = stringResource(R.string.ostomy_body),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                style = TextStyle(fontWeight = FontWeight.Normal)
            )
        }
    }

}
