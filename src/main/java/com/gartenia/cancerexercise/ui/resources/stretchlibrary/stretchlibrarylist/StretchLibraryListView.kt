/*
 * Draws the stretch library screen in Compose from a UI state held by the view model.
 * StretchLibraryListView collects that state, starts three one-time effects (event observation,
 * data loading and a resource-viewed event), then passes the state and callbacks down to the
 * stateless StretchLibraryListContent. The content builds a scaffold whose body switches on
 * Loading, Success or Failed, and Success renders a lazy list of rows. A row click reports the
 * item's resourceTitle to viewModel.itemClicked, while detailsScreenNavigation is only handed to
 * observeUiEvents, so any move to the details screen goes through the view model's events.
 */
package com.gartenia.cancerexercise.ui.resources.stretchlibrary.stretchlibrarylist

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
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
import kotlinx.collections.immutable.persistentListOf

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.resources.ResourceTopBar
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.fitnessBlue
import com.gartenia.cancerexercise.ui.theme.fitnessGrey

@Composable
internal fun StretchLibraryListView(
    viewModel: StretchLibraryListViewModel,
    navBack: () -> Boolean,
    detailsScreenNavigation: (String) -> Unit,
) {
    // State collection pauses while the lifecycle is below STARTED, so the screen re-reads the
    // latest state when it becomes visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on Unit, so this runs once when the view enters composition, not on each
    // recomposition. Inside it, repeatOnLifecycle cancels the block when the lifecycle drops below
    // STARTED and relaunches it on return, so observeUiEvents is called again after every restart.
    LaunchedEffect(key1 = Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.observeUiEvents(detailsScreenNavigation)
        }
    }

    // Runs once per entry into composition. A recomposition caused by a new uiState does not
    // reload the data.
    LaunchedEffect(key1 = Unit) {
        viewModel.loadData()
    }

    // The string is read here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine below.
    val resourceName = stringResource(id = R.string.stretch_library)

    // Sends the localized screen title once per entry into composition, separately from the
    // loading effect.
    LaunchedEffect(key1 = Unit) {
        viewModel.sendResourceViewedEvent(resourceName)
    }

    StretchLibraryListContent(
        uiState = uiState,
        navBack = navBack,
        onItemClicked = viewModel::itemClicked
    )
}

@Composable
internal fun StretchLibraryListContent(
    uiState: StretchLibraryListUIState,
    navBack: () -> Boolean,
    onItemClicked: (String) -> Unit
) {

    // Remembered so the same scaffold state survives recompositions driven by uiState changes.
    val scaffoldState = rememberScaffoldState()

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                StretchLibraryListTopBar(navBack = navBack)
            },
            content = {
                StretchLibraryListBody(
                    uiState = uiState,
                    onItemClicked = onItemClicked
                )
            },
        )
    }
}

@Composable
fun StretchLibraryListLoadingContent() {
    LoadingContent()
}

@Composable
fun StretchLibraryListFailedContent() {

}

@Composable
internal fun StretchLibraryListSuccessContent(
    uiModelList: List<StretchDetailsUIModel>,
    onItemClicked: (String) -> Unit
) {
    // No item key is supplied, so rows are tracked by their position in uiModelList.
    LazyColumn() {
        items(uiModelList) { uiModel ->
            StretchListItem(uiModel = uiModel, onItemClicked = onItemClicked)
        }
    }
}

@Composable
internal fun StretchListItem(uiModel: StretchDetailsUIModel, onItemClicked: (String) -> Unit) {
    // The clickable modifier is on the outer column, so the spacers and divider are part of each
    // row's tap target as well.
    Column(
        modifier = Modifier
            .clickable {
                // This passes resourceTitle, not the displayed title. The preview gives them the
                // same value, but real models may differ.
                onItemClicked(uiModel.resourceTitle)
            }
    ) {
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.padding(
                horizontal = 20.dp,
                vertical = 0.dp
            )
        ) {
            Image(
                painter = painterResource(id = uiModel.imageResource),
                contentDescription = "",
                modifier = Modifier
                    .size(100.dp)
                    .align(Alignment.CenterVertically)
            )
            Column(
                modifier = Modifier
                    .padding(20.dp)
            ) {
                Text(
                    text = uiModel.title,
                    modifier = Modifier.align(Alignment.Start),
                    color = fitnessBlue,
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default
                    )
                )
                Spacer(Modifier.height(4.dp))
                // The body text is cut to two lines and ends with an ellipsis when longer, which
                // keeps row heights bounded.
                Text(
                    text = uiModel.body,
                    modifier = Modifier.align(Alignment.Start),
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
        Spacer(Modifier.height(8.dp))
        // A divider follows every row, including the last one.
        Divider(
            color = Color.LightGray,
            thickness = 1.dp
        )
    }
}

/**
 * Previews the full screen with a single Success row. navBack returns false here, and clicks do
 * nothing.
 */
@Preview
@Composable
fun ExerciseListItemPreview() {
    CancerExerciseTheme {
        StretchLibraryListContent(
            uiState = StretchLibraryListUIState.Success(
                dataModelList = persistentListOf(
                    StretchDetailsUIModel(
                        imageResource = R.drawable.ic_neck_stretch,
                        title = "abc",
                        body = "abcabcdef",
                        resourceTitle = "abc",
                        imageName = "stretch_neck"
                    )
                )
            ),
            navBack = {
                return@StretchLibraryListContent false
            },
            onItemClicked = { }
        )
    }
}

@Composable
internal fun StretchLibraryListTopBar(navBack: () -> Boolean) {
    // The top bar's back action calls navBack and ignores its Boolean result.
    ResourceTopBar(title = stringResource(id = R.string.stretch_library)) { navBack() }
}

@Composable
internal fun StretchLibraryListBody(
    uiState: StretchLibraryListUIState,
    onItemClicked: (String) -> Unit
) {
    // The when covers all three states. Loading and Failed are matched as single objects, while
    // Success is matched by type because it carries the list. For example, a Success holding one
    // model renders a one-row LazyColumn.
    when (uiState) {
        StretchLibraryListUIState.Loading -> StretchLibraryListLoadingContent()
        is StretchLibraryListUIState.Success -> StretchLibraryListSuccessContent(
            uiModelList = uiState.dataModelList,
            onItemClicked = onItemClicked
        )
        StretchLibraryListUIState.Failed -> StretchLibraryListFailedContent()
    }
}
