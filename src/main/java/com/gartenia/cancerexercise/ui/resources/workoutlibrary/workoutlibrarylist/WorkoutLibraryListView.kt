/*
 * Shows a scrollable workout library list with Jetpack Compose. WorkoutLibraryListView collects
 * the view model's uiState and starts three one-shot effects: collecting navigation events,
 * loading data, and reporting that the resource was viewed. It passes state and callbacks to
 * WorkoutLibraryListContent, which builds a Scaffold with a top bar and a body chosen by
 * workoutLibraryContent from the Loading, Success or Failed state. A tapped item's exerciseName
 * goes to viewModel.itemClicked, and the events collector forwards any GoToDetailsScreen event to
 * detailsScreenNavigation.
 */
package com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.resources.ResourceTopBar
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.fitnessBlue
import com.gartenia.cancerexercise.ui.theme.fitnessGrey

@Composable
fun WorkoutLibraryListView(
    viewModel: WorkoutLibraryListViewModel,
    navBack: () -> Boolean,
    detailsScreenNavigation: (title: String) -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // uiState stops updating while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    // The Unit key starts this effect once per entry into composition. repeatOnLifecycle cancels
    // the collection when the lifecycle falls below STARTED and restarts it on return, so
    // detailsScreenNavigation is not called from the background.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { directions ->
                when (directions) {
                    is WorkoutLibraryListEvents.GoToDetailsScreen -> detailsScreenNavigation(directions.exerciseName)
                }
            }
        }
    }

    // This runs once when the screen enters composition, not on each recomposition. Leaving
    // composition and coming back calls loadData again.
    LaunchedEffect(Unit) {
        viewModel.loadData()
    }

    // stringResource can only be read in composable scope, not inside the effect's coroutine. The
    // string is therefore resolved here and captured by the lambda below.
    val resourceName = stringResource(R.string.workout_library)
    LaunchedEffect(Unit) {
        viewModel.sendResourceViewedEvent(resourceName)
    }

    // Taps never navigate directly. They reach the view model, and navigation happens only through
    // the events collector above.
    WorkoutLibraryListContent(uiState, navBack) { itemName ->
        viewModel.itemClicked(itemName)
    }
}

/**
 * Takes only state and callbacks, with no view model, so it can be composed with any
 * WorkoutLibraryListUIState.
 */
@Composable
fun WorkoutLibraryListContent(
    uiState: WorkoutLibraryListUIState,
    navBack: () -> Boolean,
    onItemClicked: (String) -> Unit
) {
    val scaffoldState = rememberScaffoldState()

    Surface(color = MaterialTheme.colors.background, modifier = Modifier.fillMaxSize()) {
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                workoutLibraryTopBar(navBack)
            },
            content = { padding ->
                workoutLibraryContent(uiState, onItemClicked, padding)
            }
        )
    }
}

@Composable
fun WorkoutLibraryListLoadingContent() {
    LoadingContent()
}

@Composable
fun WorkoutLibraryListFailedContent() {
}

@Composable
fun WorkoutLibraryListSuccessContent(
    uiModelList: List<WorkoutDetailsDataModel>,
    onItemClicked: (String) -> Unit
) {
    LazyColumn {
        // No key is passed, so each row's identity follows its position in uiModelList.
        items(uiModelList) { uiModel ->
            ExerciseListItem(uiModel, onItemClicked)
        }
    }
}

@Composable
fun ExerciseListItem(uiModel: WorkoutDetailsDataModel, onItemClicked: (String) -> Unit) {
    // The whole column is clickable, including both spacers and the divider. The callback receives
    // exerciseName, not title.
    Column(modifier = Modifier.clickable { onItemClicked(uiModel.exerciseName) }) {
        Spacer(modifier = Modifier.height(height = 8.dp))
        Row(modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp)) {
            Image(
                painter = painterResource(id = uiModel.imageResource),
                contentDescription = "",
                modifier = Modifier
                    .size(100.dp)
                    .align(alignment = Alignment.CenterVertically)
            )
            Column(modifier = Modifier.padding(20.dp)) {
                Text(
                    text = uiModel.title,
                    modifier = Modifier.align(alignment = Alignment.Start),
                    color = fitnessBlue,
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The body is cut to two lines with an ellipsis, while the title above has no line
                // limit.
                Text(
                    text = uiModel.body,
                    modifier = Modifier.align(alignment = Alignment.Start),
                    color = fitnessGrey,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(height = 8.dp))
        // Every item draws a divider, including the last one in the list.
        Divider(color = Color.LightGray, thickness = 1.dp)
    }
}

@Preview(showBackground = true)
@Composable
fun ExerciseListItemPreview() {
    CancerExerciseTheme {
        // The preview uses the fallback drawable so painterResource gets a valid id while
        // imageName is left blank.
        ExerciseListItem(
            uiModel = WorkoutDetailsDataModel(
                imageName = "",
                exerciseName = "dog.json",
                imageResource = R.drawable.exercise_fallback_image,
                title = "Title",
                body = "Body description"
            ),
            onItemClicked = {})
    }
}

@Composable
fun workoutLibraryTopBar(navBack: () -> Boolean) {
    // The trailing lambda calls navBack and discards the Boolean it returns.
    ResourceTopBar(title = stringResource(id = R.string.workout_library)) { navBack() }
}

/**
 * The list for each state, kept clear of the top bar by the Scaffold's padding.
 */
@Composable
fun workoutLibraryContent(
    uiState: WorkoutLibraryListUIState,
    onItemClicked: (String) -> Unit,
    padding: PaddingValues
) {
    Box(modifier = Modifier.padding(padding)) {
        // The when is exhaustive over the three states. Loading and Failed are matched as single
        // objects, and Success is matched by type so its dataModelList can be read.
        when (uiState) {
            WorkoutLibraryListUIState.Loading -> WorkoutLibraryListLoadingContent()
            is WorkoutLibraryListUIState.Success -> WorkoutLibraryListSuccessContent(
                uiModelList = uiState.dataModelList,
                onItemClicked = onItemClicked
            )
            WorkoutLibraryListUIState.Failed -> WorkoutLibraryListFailedContent()
        }
    }
}
