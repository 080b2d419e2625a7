/*
 * Renders the past-workouts screen in Jetpack Compose, from collecting the view model's UI state
 * down to one row per logged workout. State flows from PastWorkoutsView into
 * PastWorkoutsViewWithSideBarWrapper, then PastWorkoutsContent, which shows either a loading
 * indicator or a header plus a list of workout weeks whose rows report the tapped workout's id
 * through navToSelectedWorkout. PastWorkoutsView creates one ScaffoldState and one coroutine scope
 * and shares them with the top bar icon, the drawer and the back handler, so all of them open and
 * close the same drawer. Data loading starts once per entry into composition, and a loading error
 * is shown as a dialog over the content until resetLoadingError clears it.
 */
package com.gartenia.cancerexercise.ui.pastworkouts

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.datamodels.TitledWorkout
import com.gartenia.cancerexercise.datamodels.WorkoutWeek
import com.gartenia.cancerexercise.datamodels.WorkoutsSortedByWeek
import com.gartenia.cancerexercise.ui.sidedrawer.DrawerView
import com.gartenia.cancerexercise.ui.sidedrawer.SideDrawerNavigation
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent
import com.gartenia.cancerexercise.ui.theme.FlatButton
import com.gartenia.cancerexercise.ui.theme.cancerAppBarTopDefaults
import com.gartenia.cancerexercise.ui.theme.fitnessBlack
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import com.gartenia.cancerexercise.ui.theme.fitnessGreyDateTranslucent
import com.gartenia.cancerexercise.ui.theme.fitnessGreyTranslucent
import com.gartenia.datalayer.enums.ExerciseIntensity
import com.gartenia.datalayer.enums.WorkOutType
import com.gartenia.datalayer.models.UserWorkoutModel
import com.gartenia.datalayer.utils.DateUtil

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Screen entry point: wires the view model and navigation callbacks into the stateless wrapper
 * below, which the full-screen preview also drives directly with a fixed state.
 */
@Composable
fun PastWorkoutsView(
    viewModel: PastWorkoutsViewModel,
    sideDrawerNavigation: SideDrawerNavigation,
    navToCreateWorkout: () -> Unit,
    navToSelectedWorkout: (Int) -> Unit,
    navBack: () -> Unit
)
{
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates pause in the background, and each new state value recomposes the screen.
    val pastWorkoutsUIState by viewModel.uiState.collectAsStateWithLifecycle()

    // Both values are remembered, so the drawer state and scope survive recomposition; the scope
    // is cancelled when this composable leaves composition, which also cancels any pending drawer
    // close.
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    PastWorkoutsViewWithSideBarWrapper(
        uiState = pastWorkoutsUIState,
        coroutineScope = coroutineScope,
        scaffoldState = scaffoldState,
        sideDrawerNavigation = sideDrawerNavigation,
        resetLoadingError = { viewModel.resetLoadingError() },
        navToCreateWorkout = navToCreateWorkout,
        navToSelectedWorkout = navToSelectedWorkout
    )

    // The Unit key makes loadData run once when the screen enters composition and not on later
    // recompositions; leaving and re-entering the screen runs it again.
    LaunchedEffect(Unit) { viewModel.loadData() }

    // Replaces the default system back behaviour; closeDrawer only launches the close, so navBack
    // runs at once without waiting for the drawer animation to finish.
    BackHandler {
        closeDrawer(scaffoldState, coroutineScope)
        navBack()
    }
}

/**
 * The returned Job is ignored by every caller in this document; drawerState.close() suspends until
 * the close animation ends, which is why it needs a coroutine scope.
 */
fun closeDrawer(state: ScaffoldState, scope: CoroutineScope): Job =
    scope.launch { state.drawerState.close() }

/**
 * Stateless layout taking everything as parameters, so it can render any PastWorkoutsUIState, such
 * as the default one used by PreviewFullScreen.
 */
@Composable
fun PastWorkoutsViewWithSideBarWrapper(
    uiState: PastWorkoutsUIState,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    sideDrawerNavigation: SideDrawerNavigation,
    resetLoadingError: () -> Unit,
    navToCreateWorkout: () -> Unit,
    navToSelectedWorkout: (Int) -> Unit

) {
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            CenterAlignedTopAppBar(
                title = PastWorkoutsViewLambdas.topBarTitle,
                navigationIcon = { SideBarMenuIcon(coroutineScope, scaffoldState) },
                colors = cancerAppBarTopDefaults()
            )
        },
        content = { padding ->
            Box(modifier = Modifier
                .padding(padding)
                .fillMaxSize()) {
                // The dialog is drawn after the content in the same Box, so it sits on top of the
                // list rather than replacing it.
                PastWorkoutsContent(uiState, navToCreateWorkout, navToSelectedWorkout)
                if (uiState.loadingError) {
                    ErrorDialogContent(setErrorDialogDismissed = resetLoadingError)
                }
            }
        },
        drawerContent = {
            DrawerView(
                closeDrawer = { closeDrawer(scaffoldState, coroutineScope) },
                // Already on past workouts, so choosing it in the drawer only closes the drawer
                sideDrawerNavigation = remember {
                    // copy keeps every other drawer destination and overrides only
                    // pastWorkoutsNavigation; because remember has no keys, the copy is built on
                    // first composition and kept for the life of this composition.
                    sideDrawerNavigation.copy(
                        pastWorkoutsNavigation = {
                            closeDrawer(scaffoldState, coroutineScope)
                        }
                    )
                }
            )
        })
}

@Composable
fun PastWorkoutsContent(uiState: PastWorkoutsUIState, navToCreateWorkout: () -> Unit, navToSelectedWorkout: (Int) -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        color = MaterialTheme.colors.background
    ) {
        // isLoading is checked first, so while loading the list is hidden even if old workouts
        // exist; loadingError does not change which branch is shown, because the error dialog is
        // layered on separately.
        when {
            uiState.isLoading -> PastWorkoutsLoadingContent()
            else -> PastWorkoutsSuccessContent(uiState.workouts, navToCreateWorkout, navToSelectedWorkout)
        }
    }
}

@Composable
fun PastWorkoutsSuccessContent(workouts: WorkoutsSortedByWeek, navToCreateWorkout: () -> Unit, navToSelectedWorkout: (Int) -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        color = MaterialTheme.colors.background
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Divider(
                color = fitnessGrey,
                thickness = 1.dp
            )
            // The header and the list read the same WorkoutsSortedByWeek, so the header's
            // description and the list's empty message are both decided by whether workoutWeeks is
            // empty.
            HeaderContent(workouts, navToCreateWorkout)
            PastWorkoutsList(workouts, navToSelectedWorkout)
        }
    }
}

@Composable
fun HeaderContent(workouts: WorkoutsSortedByWeek, navToCreateWorkout: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weighted spacer takes all free width, pushing the Add button to the end of the
            // row.
            Spacer(modifier = Modifier.weight(1f))
            FlatButton(
                text = stringResource(R.string.add),
                iconId = R.drawable.plus,
                onClick = { navToCreateWorkout() },
                modifier = Modifier
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically)
            )
        }
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.past_workouts_title),
            style = TextStyle(
                fontSize = 24.sp,
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.W400,
                color = fitnessBlack
            ),
            textAlign = TextAlign.Center
        )

        // The explanatory text is shown only when there is at least one week; with no weeks the
        // list area shows the empty message instead.
        if (workouts.workoutWeeks.isNotEmpty()) {
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 16.dp, end = 16.dp),
                text = stringResource(id = R.string.past_workouts_header_description),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.W300,
                    color = fitnessBlack
                ),
                textAlign = TextAlign.Center
            )

        }
        Spacer(modifier = Modifier.height(15.dp))
    }
}

@Composable
fun PastWorkoutsList(workouts: WorkoutsSortedByWeek, navToSelectedWorkout: (Int) -> Unit) {
    when {
        // With no weeks, a centred empty message replaces the list; otherwise each week becomes
        // one lazy item. No keys are given, so items are identified by their position in
        // workoutWeeks.
        workouts.workoutWeeks.isEmpty() -> PastWorkoutsNoneCreatedContent()
        else -> LazyColumn(
            modifier = Modifier
                .padding(top = 24.dp)
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            workouts.workoutWeeks.forEach { week ->
                item {
                    // A whole week is a single lazy item, so all of that week's rows are composed
                    // together when the week scrolls into view.
                    PastWorkoutsItemContent(week, navToSelectedWorkout)
                }
            }
        }

    }
}

/**
 * Shows a week's title, then either its workout rows or an empty-week message, followed by a 35 dp
 * gap before the next week.
 */
@Composable
fun WeekTile(weekOfWorkouts: WorkoutWeek, navToSelectedWorkout: (Int) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(start = 22.dp, top = 6.dp, end = 22.dp, bottom = 6.dp)
                    .wrapContentHeight(),
                text = weekOfWorkouts.title,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.W600,
                    color = fitnessBlack
                ),
                textAlign = TextAlign.Start
            )

            // The 131 dp bottom padding keeps an empty week taking up vertical space instead of
            // collapsing to one line of text.
            if (weekOfWorkouts.workouts.isEmpty()) {
                Text(
                    modifier = Modifier
                        .padding(start = 22.dp, top = 2.dp, end = 22.dp, bottom = 131.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    text = stringResource(id = R.string.empty_week),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = FontFamily.Default,
                        fontWeight = FontWeight.W300,
                        color = fitnessBlack
                    ),
                    textAlign = TextAlign.Center
                )
            } else {
                // Rows are laid out in the order the week's workouts list holds them; this tile
                // does no sorting.
                weekOfWorkouts.workouts.forEach { workout ->
                    WorkoutItem(workout, navToSelectedWorkout)
                }
            }
            Spacer(modifier = Modifier.height(35.dp))
        }
    }
}

@Composable
fun WorkoutItem(workout: TitledWorkout, navToSelectedWorkout: (Int) -> Unit) {
    // The whole row, image, text and divider included, is the click target, and it passes the id
    // of the underlying UserWorkoutModel, not its position in the list.
    Column(
        modifier = Modifier
            .padding(start = 22.dp, end = 22.dp)
            .defaultMinSize(minHeight = 60.dp)
            .fillMaxWidth()
            .clickable { navToSelectedWorkout(workout.workout.id) },
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            val image = ImageVector.vectorResource(
                id = when (workout.workout.workoutType) {
                    // Only Aerobic gets the aerobic icon; every other WorkOutType falls through to
                    // the resistance icon.
                    WorkOutType.Aerobic -> R.drawable.workout_aerobic
                    else -> R.drawable.workout_resistance
                }
            )
            Image(
                imageVector = image,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 10.dp)
                    .align(Alignment.CenterVertically)
            )
            Column(
                modifier = Modifier
                    .padding(start = 15.dp, end = 15.dp)
                    .wrapContentHeight()
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                // The prefix resource is chosen by the same Aerobic-or-else rule as the icon, and
                // workout.title is passed as its format argument; for the preview's "Run" aerobic
                // workout, the aerobic prefix resource is formatted with "Run".
                Text(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(bottom = 2.dp),
                    text = stringResource(
                        id = when (workout.workout.workoutType) {
                            WorkOutType.Aerobic -> R.string.workout_aerobic_title_prefix
                            else -> R.string.workout_resistance_title_prefix
                        }, workout.title
                    ),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = FontFamily.Default,
                        fontWeight = FontWeight.W400,
                        color = fitnessBlack
                    ),
                    textAlign = TextAlign.Start
                )
                Text(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = 2.dp),
                    text = DateUtil.formatDateShort(workout.workout.date) ?: stringResource(R.string.date_unavailable),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontFamily = FontFamily.Default,
                        fontWeight = FontWeight.W400,
                        color = fitnessGreyDateTranslucent
                    ),
                    textAlign = TextAlign.Start
                )
            }
        }
        // The divider's colour comes from the background modifier at 1 dp height, and it closes
        // each row, so the last row in a week also ends with a divider.
        Divider(
            modifier = Modifier
                .height(1.dp)
                .background(color = fitnessGreyTranslucent)
        )
    }
}

@Composable
fun PastWorkoutsNoneCreatedContent() {
    // fillMaxSize lets the message be centred in whatever space remains below the header.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Text(
            modifier = Modifier
                .padding(start = 92.dp, top = 8.dp, end = 92.dp, bottom = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.Center),
            text = stringResource(id = R.string.empty_week),
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.W300,
                color = fitnessBlack
            ),
            textAlign = TextAlign.Center
        )
    }
}


/**
 * Thin wrapper so the loading branch has a screen-specific name while reusing the shared
 * LoadingContent.
 */
@Composable
fun PastWorkoutsLoadingContent() {
    LoadingContent()
}

@Preview(showBackground = false)
@Composable
fun PreviewWorkoutWeek() {
    // A default-constructed WorkoutWeek, rendered with a no-op click handler to preview a week
    // tile.
    val week = WorkoutWeek()
    WeekTile(week, {})
}

@Preview(showBackground = false)
@Composable
fun PreviewWorkoutItem() {
    // A single aerobic workout, so the preview shows the aerobic icon and title prefix together
    // with today's date.
    val workout = TitledWorkout(
        title = "Run",
        workout = UserWorkoutModel(
            id = 1234,
            completed = true,
            date = Date(),
            hadTreatmentInLastTwoDays = true,
            planWeek = 3,
            workoutType = WorkOutType.Aerobic,
            userId = 1234,
            postWorkoutFatigueId = 2,
            intensity = ExerciseIntensity.Six,
            0
        )
    )
    WorkoutItem(workout, {})
}

@Preview(showBackground = false)
@Composable
fun PreviewFullScreen() {
    // A default PastWorkoutsUIState, so the full-screen preview shows whichever branch its default
    // isLoading and workouts values select.
    val uiState = PastWorkoutsUIState()

    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    // Every drawer destination is a no-op lambda, passed by position, so the preview can open the
    // drawer without navigating anywhere.
    val navigation = SideDrawerNavigation(
        {}, {},
        {}, {},
        {}, {},
        {},
        {},
        {},
        {},
        {}
    )

    PastWorkoutsViewWithSideBarWrapper(
        uiState = uiState,
        coroutineScope = coroutineScope,
        scaffoldState = scaffoldState,
        sideDrawerNavigation = navigation,
        resetLoadingError = {},
        navToCreateWorkout = {},
        navToSelectedWorkout = {}
    )
}
