/*
 * Shows the intensity and intervals resource screen. IntensityView wraps a scaffold with a
 * centered top bar, whose back arrow calls goBackNavigation, and fills the body with
 * IntensityContent. IntensityContent is a lazy column holding the body text and an image. When the
 * screen first enters composition, the localized title is passed once to the view model's
 * sendResourceViewedEvent. IntensityContent takes no state, so it renders the same content every
 * time.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise.intensity

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.gartenia.cancerexercise.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IntensityView(
    goBackNavigation: () -> Unit,
    viewModel: IntensityViewModel
) {
    // The title is resolved here, outside LaunchedEffect, because stringResource is composable and
    // cannot be called inside the effect's coroutine.
    val resourceTitle = stringResource(R.string.intensity_and_intervals_title)
    // Keyed on Unit, the effect runs once when IntensityView enters composition and is not
    // relaunched on recomposition, so the event fires once per visit.
    LaunchedEffect(Unit) {
        viewModel.sendResourceViewedEvent(resourceTitle)
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(stringResource(R.string.intensity_and_intervals_title)) },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(onClick = { goBackNavigation() }),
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
        content = {
            IntensityContent()
        }
    )
}

@Composable
fun IntensityContent() {
    LazyColumn {
        // Text and image share a single item, so they scroll together as one unit.
        item {
            Text(
                text = stringResource(R.string.intensity_and_intervals_body),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                style = TextStyle(fontWeight = FontWeight.Normal)
            )
            // Bottom padding of 30 dp, against 20 dp on the other sides, leaves extra space below
            // the image at the end of the list.
            Image(
                painter = painterResource(R.drawable.intensity_info),
                contentDescription = "intensity info image",
                modifier = Modifier.padding(20.dp, 20.dp, 20.dp, 30.dp)
            )
        }
    }
}
