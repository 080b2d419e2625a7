package com.gartenia.cancerexercise.ui.resources.aboutexercise.intensity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.gartenia.cancerexercise.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IntensityView(
    goBackNavigation: () -> Unit,
    viewModel: IntensityViewModel
) {
    // Read here because stringResource only works during composition. The LaunchedEffect block
    // below runs as a coroutine and cannot call it.
    val resourceTitle = stringResource(R.string.intensity_and_intervals_title)
    // The Unit key sends the viewed event once when the screen enters composition, not on each
    // recomposition. It is sent again if the screen leaves and comes back.
    LaunchedEffect(Unit) {
        viewModel.sendResourceViewedEvent(resourceTitle)
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {},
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
        item {

        }
    }
}
