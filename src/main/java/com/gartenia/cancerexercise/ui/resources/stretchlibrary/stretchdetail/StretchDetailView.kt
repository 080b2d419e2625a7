/*
 * Shows the detail screen for one stretch from the stretch library. StretchDetailsView reads the
 * view model's state, asks it once to load the stretch named by resourceTitle and to record a
 * viewed event, and then passes the state to StretchDetailsContent. That composable builds a
 * Scaffold from two lambda factories: one for the top bar with a back action, and one for the
 * body, which picks loading, empty or detail content for the current state.
 */
package com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.resources.ResourceTopBar
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.LoadingContent

/**
 * Entry point for the screen. Every new value from the view model's uiState recomposes the content
 * below, while the two effects do not run again.
 */
@Composable
fun StretchDetailsView(viewModel: StretchDetailViewModel, resourceTitle: String, navBack: () -> Boolean) {
    // The flow is only collected while the lifecycle is at least STARTED, so updates sent in the
    // background are picked up on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Because the key is Unit, this runs once each time the screen enters composition, not on
    // recomposition, and a later resourceTitle passed in does not start it again.
    LaunchedEffect(Unit) {
        viewModel.loadData(resourceTitle)
    }

    // Kept apart from the load so that logging the view does not depend on loading finishing; it
    // also runs once per entry into composition.
    LaunchedEffect(Unit) {
        viewModel.sendResourceViewedEvent(resourceTitle)
    }

    StretchDetailsContent(
        uiState, navBack
    )
}

@Composable
fun StretchDetailsContent(
    uiState: StretchDetailUIState,
    navBack: () -> Boolean,
) {
    // The remembered state lives across recompositions, so the Scaffold keeps its state while
    // uiState changes.
    val scaffoldState = rememberScaffoldState()
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        // Both slots are new lambdas from the factories below, built again with the current
        // uiState and navBack on every recomposition.
        Scaffold (
            scaffoldState = scaffoldState,
            topBar = stretchDetailsTopBar(navBack),
            content = stretchDetailsScaffoldContent(uiState = uiState),
        )
    }
}

@Composable
fun StretchDetailsLoadingContent() {
    // Uses the theme's shared loading indicator, so this screen looks like the other loading
    // screens.
    LoadingContent()
}

@Composable
fun StretchDetailsFailedContent() {
    // Nothing is shown when loading fails.
}

@Composable
fun StretchDetailsSuccessContent(title: String, description: String, imageRes: Int) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both spacers give the same 20dp gap above the title and above the description.
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 28.dp, end = 28.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default
            )
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = description,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 28.dp, end = 28.dp),
            textAlign = TextAlign.Start,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily.Default,
                textAlign = TextAlign.Start
            )
        )
        // Inside the Column, fillMaxHeight takes the height left below the two texts, so the image
        // shrinks as the description gets longer.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight(1f)
                .align(Alignment.CenterHorizontally)
                .padding(20.dp)
        )
    }
}

@Composable
fun StretchDetailsPreview() {
    CancerExerciseTheme {
    }
}

/**
 * The Scaffold's top bar: the stretch library title and a back arrow that calls navBack.
 */
fun stretchDetailsTopBar(navBack: () -> Boolean): @Composable () -> Unit = {
    ResourceTopBar(title = stringResource(id = R.string.stretch_library)) { navBack() }
}

/**
 * The Scaffold's content for each state, kept clear of the top bar.
 */
fun stretchDetailsScaffoldContent(uiState: StretchDetailUIState): @Composable (PaddingValues) -> Unit = { padding ->
    Box(modifier = Modifier.padding(padding)) {
        // Loading and Failed are matched by equality and Success by type, which smart-casts
        // uiState so its title, description and imageResource can be read.
        when (uiState) {
            StretchDetailUIState.Loading -> StretchDetailsLoadingContent()
            StretchDetailUIState.Failed -> StretchDetailsFailedContent()
            is StretchDetailUIState.Success -> StretchDetailsSuccessContent(
                title = uiState.title,
                description = uiState.description,
                imageRes = uiState.imageResource
            )
        }
    }
}
