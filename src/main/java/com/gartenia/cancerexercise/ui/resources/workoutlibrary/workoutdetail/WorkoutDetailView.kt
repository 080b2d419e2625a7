/*
 * Shows the details of one named workout, driven by a view model's UI state. WorkoutDetailsView
 * collects that state and passes it, with the view model's tab setter, to WorkoutDetailsContent.
 * It also starts the data load and the viewed event when the screen enters composition. The
 * content puts a top bar and a body inside a scaffold, and the body picks a layout for the
 * Loading, Failed or Success state. The selected tab lives in the state, not in local memory, so a
 * tab click takes effect only when the view model sends back a new state.
 */
package com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.exercise.common.WorkoutDetail
import com.gartenia.cancerexercise.ui.resources.ResourceTopBar
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.LoadingContent

import kotlinx.collections.immutable.persistentListOf

@Composable
fun WorkoutDetailsView(
    viewModel: WorkoutDetailViewModel,
    exerciseName: String,
    navBack: () -> Boolean
) {

    // Collection runs only while the lifecycle is at least started, and each new state value
    // recomposes the screen below.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    WorkoutDetailsContent(
        uiState = uiState,
        navBack = navBack,
        setSelectedTab = viewModel::setSelectedTabIndex
    )

    // The Unit key means the load runs once each time the screen enters composition; a new
    // exerciseName passed while the screen stays composed does not restart it.
    LaunchedEffect(Unit) {
        viewModel.loadData(exerciseName = exerciseName)
    }

    // Sends the viewed event once per entry into composition, like the other resource screens.
    LaunchedEffect(Unit) {
        viewModel.sendResourceViewedEvent(exerciseName)
    }
}

@Composable
fun WorkoutDetailsContent(
    uiState: WorkoutDetailUIState,
    navBack: () -> Boolean,
    setSelectedTab: (Int) -> Unit
) {
    // The scaffold state is remembered across recompositions and is used only by the Scaffold
    // below.
    val scaffoldState: ScaffoldState = rememberScaffoldState()

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { TopBarContent(navBack = navBack) },
            content = {
                WorkoutDetailsContentBody(
                    uiState = uiState,
                    setSelectedTab = setSelectedTab
                )
            }
        )
    }
}

@Composable
fun WorkoutDetailsLoadingContent() {
    LoadingContent()
}

/**
 * The Failed state draws no body, so the screen shows only the top bar.
 */
@Composable
fun WorkoutDetailsFailedContent() {
//do nothing.
}

@Composable
fun WorkoutDetailsSuccessContent(
    selectedTabIndex: Int,
    workoutDetailList: List<WorkoutDetail>,
    setSelectedTab: (Int) -> Unit,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        // The list size picks the layout: one detail is shown without tabs, two or more get a tab
        // row, and an empty list falls through both branches, leaving only the spacer.
        if (workoutDetailList.size == 1) {
            WorkoutDetailContent(
                title = workoutDetailList.first().title,
                description = workoutDetailList.first().description,
                imageResource = workoutDetailList.first().imageResource
            )
        } else if (workoutDetailList.size > 1) {
            // The row highlights the tab whose position equals selectedTabIndex, which comes
            // straight from the UI state.
            TabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 0.dp
                ),
                backgroundColor = Color.White,
                contentColor = contentColorFor(Color.White)
            ) {
                // Each tab's index is its position in the list, so a click sends that position to
                // setSelectedTab and the view model decides the new selection.
                workoutDetailList.forEachIndexed { index, detail ->
                    Tab(
                        selected = selectedTabIndex == index,
                        onClick = { setSelectedTab(index) },
                        content = {
                            WorkoutDetailTabTitle(
                                detail = detail
                            )
                        }
                    )
                }
            }

            // The state's index is used directly, so it must be at least 0 and less than the list
            // size; for example, with three details and selectedTabIndex 2, the third detail is
            // shown.
            val detail = workoutDetailList[selectedTabIndex]
            WorkoutDetailContent(
                title = detail.title,
                description = detail.description,
                imageResource = detail.imageResource
            )
        }
    }
}

@Composable
fun WorkoutDetailContent(
    title: String,
    description: String,
    imageResource: Int
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        // The title is centred both as a block and line by line, with 28 dp of padding on each
        // side.
        Text(
            text = title,
            style = TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Normal,
                fontSize = 24.sp
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = 28.dp,
                    top = 0.dp,
                    end = 28.dp,
                    bottom = 0.dp
                )
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The description block is centred in the column, but its lines stay start-aligned.
        Text(
            text = description,
            style = TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Light,
                fontSize = 16.sp,
                textAlign = TextAlign.Start
            ),
            textAlign = TextAlign.Start,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = 28.dp,
                    top = 0.dp,
                    end = 28.dp,
                    bottom = 0.dp
                )
        )

        // The image asks for the full height the column allows, and painterResource needs
        // imageResource to be a drawable resource id.
        Image(
            painter = painterResource(id = imageResource),
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight(1F)
                .align(Alignment.CenterHorizontally)
                .padding(20.dp)
        )
    }
}

@Preview
@Composable
fun WorkoutDetailsPreview() {
    CancerExerciseTheme {
        // The preview uses an empty Success list, so it renders only the top bar and the first
        // spacer.
        WorkoutDetailsContent(
            uiState = WorkoutDetailUIState.Success(
                selectedTab = 0,
                workoutDetails = persistentListOf()
            ),
            navBack = { false },
            setSelectedTab = {}
        )
    }
}

@Composable
fun TopBarContent(navBack: () -> Boolean) {
    // The back action calls navBack, and the title comes from the workout library string resource.
    ResourceTopBar(title = stringResource(id = R.string.workout_library)) { navBack() }
}

@Composable
fun WorkoutDetailsContentBody(
    uiState: WorkoutDetailUIState,
    setSelectedTab: (Int) -> Unit
) {
    // Loading and Failed are compared as single values, while Success is matched by type so that
    // its selected tab and detail list can be read.
    when (uiState) {
        WorkoutDetailUIState.Loading -> WorkoutDetailsLoadingContent()
        WorkoutDetailUIState.Failed -> WorkoutDetailsFailedContent()
        is WorkoutDetailUIState.Success -> WorkoutDetailsSuccessContent(
            selectedTabIndex = uiState.selectedTab,
            workoutDetailList = uiState.workoutDetails,
            setSelectedTab = setSelectedTab
        )
    }
}

/**
 * The level name shown on a tab.
 */
@Composable
fun WorkoutDetailTabTitle(detail: WorkoutDetail) {
    // Vertical padding of 12 dp gives each tab label room above and below inside the tab.
    Text(
        text = detail.tabLabel,
        modifier = Modifier.padding(vertical = 12.dp),
        style = TextStyle(
            fontFamily = FontFamily.Default,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp
        )
    )
}
