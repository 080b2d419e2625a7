/*
 * Draws the home dashboard and turns its actions into navigation. DashboardView reads
 * DashboardViewModel's state, asks it to load data, and turns its one-off events into EXERCISE
 * routes. Other buttons call view-model methods or side-drawer callbacks, or navigate by route
 * string. DashboardContent picks loading, blank or main content from the state and overlays the
 * fatigue and stretching modals when their flags are set. The main content is a scrolling column
 * of DashboardTile cards, most of them shown or hidden by a flag or model in the state.
 */
package com.gartenia.cancerexercise.ui.dashboard

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.exercise.ExerciseType
import com.gartenia.cancerexercise.ui.exercise.test.ExerciseTestType
import com.gartenia.cancerexercise.ui.rate.RateView
import com.gartenia.cancerexercise.ui.rate.RateViewModel
import com.gartenia.cancerexercise.ui.sidedrawer.DrawerView
import com.gartenia.cancerexercise.ui.sidedrawer.SideDrawerNavigation
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.LargeBrandButton
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.ProgressBarBackground
import com.gartenia.cancerexercise.ui.theme.ProgressBarFill
import com.gartenia.cancerexercise.ui.theme.cancerAppBarTopDefaults
import com.gartenia.cancerexercise.ui.theme.fitnessBlack
import com.gartenia.cancerexercise.ui.theme.fitnessBlue
import com.gartenia.cancerexercise.ui.theme.fitnessDarkGray
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import com.gartenia.cancerexercise.ui.theme.fitnessWhite
import com.gartenia.datalayer.enums.CheckinResponseValue
import com.gartenia.datalayer.enums.RateViewType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun DashboardView(
    viewModel: DashboardViewModel = hiltViewModel(),
    sideDrawerNavigation: SideDrawerNavigation,
    navController: NavController,
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, and
    // reading .value recomposes this function whenever a new state arrives.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // Read during composition because the LaunchedEffect block below is a suspend lambda and
    // cannot read composition locals itself.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Aerobic and resistance starts go to the view model, which answers with an event collected
    // below. The fitness tests and the other destinations navigate straight away. Example: week 4
    // makes the walk-test route EXERCISETEST/SixMinWalk/4.
    DashboardContent(
        uiState = uiState,
        sideDrawerNavigation = sideDrawerNavigation,
        startAerobicExercise = viewModel::requestStartAerobicExercise,
        startResistanceExercise = viewModel::requestStartResistanceExercise,
        startSixMinWalkTest = { week -> navController.navigate("EXERCISETEST/${ExerciseTestType.SixMinWalk.name}/$week") },
        startThirtySecSitToStandTest = { week -> navController.navigate("EXERCISETEST/${ExerciseTestType.ThirtySecSitStand.name}/$week") },
        goToAddWorkout = { navController.navigate("ADD_WORKOUT_NAV") },
        sendCheckinResponse = viewModel::checkinResponse,
        goToResources = { navController.navigate("RESOURCES") },
        goToVitals = { navController.navigate("VITALS_NAV") },
        closeFatigueModal = viewModel::closeFatigueModal,
        receiveFatigueInput = viewModel::receiveFatigueInput,
        dismissStretchingBreathingModal = viewModel::dismissStretchingBreathingModal,
    )

    // Keyed on Unit, so the data loads each time the dashboard enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadData()
    }

    // Events are collected only while the lifecycle is at least STARTED.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A fresh collect starts each time the lifecycle reaches STARTED, and the running one
            // is cancelled when it drops below, so no navigation is attempted while the screen is
            // stopped.
            viewModel.events.collect {
                // Both event types build their route with exerciseRoute and differ only in the
                // ExerciseType passed. Example: week 2, set id abc, subtitle 1/3 and fatigue id 5
                // give EXERCISE/2/Aerobic/abc/1%2F3/5 for aerobic.
                when (it) {
                    is DashboardEvents.GoToAerobicExercise -> navController.navigate(
                        exerciseRoute(it.week, ExerciseType.Aerobic, it.nextExerciseId, it.subtitleStart, it.preExerciseFatigueId)
                    )
                    is DashboardEvents.GoToResistanceExercise -> navController.navigate(
                        exerciseRoute(it.week, ExerciseType.Resistance, it.nextExerciseId, it.subtitleStart, it.preExerciseFatigueId)
                    )
                }
            }
        }
    }
}

/**
 * The EXERCISE route. A subtitle like "1/3" holds a slash, so it is encoded to stay one path
 * segment; navigation decodes path arguments when it matches the route.
 */
private fun exerciseRoute(
    week: Int,
    exerciseType: ExerciseType,
    exerciseSetId: String,
    subtitleStart: String,
    preExerciseFatigueId: Int,
): String = "EXERCISE/$week/${exerciseType.name}/$exerciseSetId/${Uri.encode(subtitleStart)}/$preExerciseFatigueId"

/**
 * Chooses one screen from the state. Loading takes precedence over the error flag, and the main
 * content appears only when neither is set. The modals are composed after the when, so they can
 * show over any of the three, including the loading view.
 */
@Composable
internal fun DashboardContent(
    uiState: DashboardUIState,
    sideDrawerNavigation: SideDrawerNavigation,
    startAerobicExercise: (String) -> Unit,
    startResistanceExercise: (String) -> Unit,
    startSixMinWalkTest: (Int) -> Unit,
    startThirtySecSitToStandTest: (Int) -> Unit,
    goToAddWorkout: () -> Unit,
    sendCheckinResponse: (CheckinResponseValue) -> Unit,
    goToResources: () -> Unit,
    goToVitals: () -> Unit,
    closeFatigueModal: () -> Unit,
    receiveFatigueInput: (Int) -> Unit,
    dismissStretchingBreathingModal: () -> Unit,
) {
    // Kept here, above the when, so the drawer state and scope survive switches between loading
    // and loaded content.
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    // Remembered per scope and scaffold state, so the drawer and its navigation copy receive the
    // same lambda across recompositions. The returned Job is the coroutine that calls closeDrawer.
    val closeDrawerFunc: () -> Job = remember(scope, scaffoldState) {
        { scope.launch { closeDrawer(scaffoldState) } }
    }

    when {
        uiState.isLoading -> LoadingContent()
        // Nothing is shown when loading the user or the week failed.
        uiState.showErrorLoadingUser -> {}
        else -> DashboardMainSuccessContent(
            sideDrawerNavigation,
            startAerobicExercise,
            startResistanceExercise,
            startSixMinWalkTest,
            startThirtySecSitToStandTest,
            goToAddWorkout,
            uiState.timeToTestSectionUIModel.showTimeToTestSection,
            uiState.timeToTestSectionUIModel.enableSixMinWalkButton,
            uiState.timeToTestSectionUIModel.enabledThirtySecSitToStandButton,
            uiState.exerciseWeekUIModel,
            uiState.headerMessageUIModel,
            uiState.planMessageUIModel,
            uiState.showResourcePlanTile,
            uiState.showRatingOrPerceivedExertion,
            uiState.showTreatmentCheckingTile,
            uiState.checkinUIModel,
            sendCheckinResponse,
            goToResources,
            goToVitals,
            uiState.showVitalsTile,
            scaffoldState,
            scope,
            closeDrawerFunc
        )
    }

    // Driven only by the state flag. Closing it depends on the view model clearing the flag after
    // closeFatigueModal or receiveFatigueInput.
    if (uiState.showFatigueModal) {
        FatigueModal(closeFatigueModal, receiveFatigueInput)
    }

    // Independent of the fatigue flag, so both modals can be composed at once.
    if (uiState.showStretchingBreathingModal) {
        StretchingBreathingModal(dismissStretchingBreathingModal)
    }
}

/**
 * The pre-exercise fatigue rating, full screen. The chosen value goes to the view model, which
 * saves it and starts the requested exercise; back or a tap outside closes it without starting.
 */
@Composable
internal fun FatigueModal(closeFatigueModal: () -> Unit, receiveFatigueInput: (Int) -> Unit) {
    // Obtained from the current ViewModelStoreOwner rather than from the dialog, so the same
    // RateViewModel can be reused the next time the modal opens under that owner.
    val rateViewModel: RateViewModel = hiltViewModel()

    // Runs each time the modal enters composition, so every opening reloads the rating view for
    // the fatigue scale.
    LaunchedEffect(Unit) {
        rateViewModel.loadData(RateViewType.FATIGUE)
    }

    // usePlatformDefaultWidth = false lets the white Surface fill the screen instead of the
    // platform's narrower dialog width.
    Dialog(
        onDismissRequest = closeFatigueModal,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
            // RateView reports two values. Only the first, the number, is passed on; the second is
            // ignored.
            RateView(rateViewModel) { value, _ -> receiveFatigueInput(value) }
        }
    }
}

@Composable
internal fun StretchingBreathingModal(dismiss: () -> Unit) {
    // A single-button notice: the button and any dismiss request call the same dismiss callback,
    // so both ways out behave alike.
    AlertDialog(
        onDismissRequest = dismiss,
        title = { Text(stringResource(R.string.stretching_breathing_modal_header), color = fitnessBlack) },
        text = { Text(stringResource(R.string.stretching_breathing_modal_body), color = fitnessBlack) },
        confirmButton = {
            TextButton(onClick = dismiss) {
                Text(stringResource(R.string.got_it), color = fitnessBlue)
            }
        }
    )
}

/**
 * Lays out the loaded dashboard in a Scaffold with a centered title bar and a side drawer. The
 * body tiles come in a fixed order. Besides the divider and spacer, only the plan message and the
 * create-workout tile are drawn regardless of state.
 */
@Composable
internal fun DashboardMainSuccessContent(
    sideDrawerNavigation: SideDrawerNavigation,
    startAerobicExercise: (String) -> Unit,
    startResistanceExercise: (String) -> Unit,
    startSixMinWalkTest: (Int) -> Unit,
    startThirtySecSitToStandTest: (Int) -> Unit,
    goToAddWorkout: () -> Unit,
    showTimeToTestSection: Boolean,
    enableSixMinWalkButton: Boolean,
    enabledThirtySecSitToStandButton: Boolean,
    exerciseWeekUIModel: ExerciseWeekUIModel,
    headerMessageUIModel: HeaderMessageUIModel,
    planMessageUIModel: PlanMessageUIModel,
    showResourcePlanTile: Boolean,
    showRatingOrPerceivedExertion: Boolean,
    showTreatmentCheckingTile: Boolean,
    checkinUIModel: CheckinUIModel,
    sendCheckinResponse: (CheckinResponseValue) -> Unit,
    goToResources: () -> Unit,
    goToVitals: () -> Unit,
    showVitalsTile: Boolean,
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    closeDrawerFunc: () -> Job,
) {
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        stringResource(R.string.app_name),
                        color = Color.Gray,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        fontWeight = FontWeight.ExtraBold,
                        style = TextStyle(fontSize = 20.sp)
                    )
                },
                navigationIcon = {
                    // The menu button opens the drawer when it is closed and closes it otherwise.
                    IconButton(onClick = {
                        scope.launch {
                            // drawerState.open and close suspend while the drawer animates, which
                            // is why the toggle runs in a launched coroutine.
                            if (scaffoldState.drawerState.isClosed) scaffoldState.drawerState.open() else scaffoldState.drawerState.close()
                        }
                    }) {
                        Icon(
                            imageVector = Icons.Filled.Menu,
                            contentDescription = stringResource(R.string.open_side_menu),
                            tint = Color.Gray,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                },
                colors = cancerAppBarTopDefaults()
            )
        },
        drawerContent = {
            // Already on the dashboard, so choosing it in the drawer only closes the drawer.
            val navigation = remember { sideDrawerNavigation.copy(dashboardNavigation = { closeDrawerFunc() }) }
            DrawerView({ closeDrawerFunc() }, navigation)
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Divider(color = fitnessGrey, thickness = 1.dp)

            // The blue header band is drawn only when the header model asks for it. Its message
            // text comes straight from that model.
            if (headerMessageUIModel.shouldShow) {
                Text(
                    text = headerMessageUIModel.message,
                    color = fitnessWhite,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(fitnessBlue)
                        .padding(16.dp)
                )
            }

            Column(modifier = Modifier.padding(16.dp)) {
                Text(planMessageUIModel.title, color = fitnessBlack, fontWeight = FontWeight.Bold, fontSize = 22.sp)
                Spacer(Modifier.height(4.dp))
                Text(planMessageUIModel.message, color = fitnessDarkGray)
            }

            // Shown only while the check-in model asks for it. The week number comes from the same
            // model.
            if (checkinUIModel.showCheckin) {
                CheckinTile(checkinUIModel.planWeekNumber, sendCheckinResponse)
            }

            // The button reuses the side drawer's treatment navigation, so it leads where the
            // drawer entry does.
            if (showTreatmentCheckingTile) {
                DashboardTile(
                    title = stringResource(R.string.treatment_check_header),
                    description = stringResource(R.string.treatment_check_body),
                    buttonText = stringResource(R.string.treatment_check_button_text),
                    onClick = sideDrawerNavigation.treatmentNavigation
                )
            }

            // The week tile receives the whole model plus both start callbacks. Each callback
            // takes the exercise set id that ExerciseProgress passes.
            if (exerciseWeekUIModel.showExerciseWeek) {
                ExerciseWeekTile(exerciseWeekUIModel, startAerobicExercise, startResistanceExercise)
            }

            // The test section takes the calendar week from the exercise-week model, so the test
            // routes carry the same week number shown on the week tile.
            if (showTimeToTestSection) {
                TimeToTestSectionView(
                    enableSixMinWalkButton,
                    enabledThirtySecSitToStandButton,
                    startSixMinWalkTest,
                    startThirtySecSitToStandTest,
                    exerciseWeekUIModel.calendarWeek
                )
            }

            if (showRatingOrPerceivedExertion) {
                RatingOfPerceivedExertionTile()
            }

            if (showResourcePlanTile) {
                ResourceTile(goToResources)
            }

            // Always shown, unlike the tiles around it.
            CreateWorkoutTile(goToAddWorkout)

            if (showVitalsTile) {
                VitalsTile(goToVitals)
            }

            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * One white tile with a grey border: a bold title, a description and, when buttonText and onClick
 * are given, a full-width button.
 */
@Composable
private fun DashboardTile(
    title: String,
    description: String,
    buttonText: String? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    // Every dashboard tile shares this card: full width, 16 dp side margins, 8 dp rounded corners
    // and a 1 dp grey border with no elevation.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = fitnessWhite,
        border = BorderStroke(1.dp, fitnessGrey),
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(title, color = fitnessBlack, fontWeight = FontWeight.Bold, fontSize = 18.sp)
            Spacer(Modifier.height(4.dp))
            Text(description, color = fitnessDarkGray)
            // Extra content sits between the description and the optional button. CheckinTile and
            // ExerciseWeekTile draw their own buttons here.
            content()
            // A button needs both a label and an action; a tile given only one of them gets no
            // button.
            if (buttonText != null && onClick != null) {
                Spacer(Modifier.height(8.dp))
                LargeBrandButton(0.dp, buttonText, onClick, true)
            }
        }
    }
}

/**
 * Its three buttons send TooEasy, JustRight and TooHard respectively. Hiding the tile afterwards
 * is up to the check-in model in the next state.
 */
@Composable
internal fun CheckinTile(planWeekNumber: String, sendCheckinResponse: (CheckinResponseValue) -> Unit) {
    DashboardTile(
        title = stringResource(R.string.week_checkin_title),
        description = stringResource(R.string.week_checkin_body)
    ) {
        Text("Week $planWeekNumber", color = fitnessDarkGray)
        Spacer(Modifier.height(8.dp))
        LargeBrandButton(0.dp, stringResource(R.string.too_easy), { sendCheckinResponse(CheckinResponseValue.TooEasy) }, false)
        LargeBrandButton(0.dp, stringResource(R.string.just_right), { sendCheckinResponse(CheckinResponseValue.JustRight) }, false)
        LargeBrandButton(0.dp, stringResource(R.string.too_hard), { sendCheckinResponse(CheckinResponseValue.TooHard) }, false)
    }
}

@Composable
internal fun ExerciseWeekTile(
    model: ExerciseWeekUIModel,
    startAerobicExercise: (String) -> Unit,
    startResistanceExercise: (String) -> Unit,
) {
    // One tile holds both exercise types, each drawn by ExerciseProgress with its own counts, next
    // id and start callback.
    DashboardTile(
        title = stringResource(R.string.dashboard_header),
        description = "Week ${model.calendarWeek}"
    ) {
        ExerciseProgress(
            title = stringResource(R.string.workout_title_aerobic),
            done = model.aerobicExercisesDone,
            inWeek = model.aerobicExercisesInWeek,
            nextText = model.nextAerobicExerciseText,
            showCongrats = model.showAerobicCongrats,
            showStartExtra = model.showStartAerobicExtra,
            canDoAnother = model.canDoAnotherAerobicExercise,
            nextExerciseId = model.nextAerobicExerciseId,
            start = startAerobicExercise
        )
        ExerciseProgress(
            title = stringResource(R.string.workout_title_resistance),
            done = model.resistanceExercisesDone,
            inWeek = model.resistanceExercisesInWeek,
            nextText = model.nextResistanceExerciseText,
            showCongrats = model.showResistanceCongrats,
            showStartExtra = model.showStartResistanceExtra,
            canDoAnother = model.canDoAnotherResistanceExercise,
            nextExerciseId = model.nextResistanceExerciseId,
            start = startResistanceExercise
        )
    }
}

/**
 * One exercise type's week: the count done against the plan, and a start button while another
 * workout is allowed and there is one to start ("extra" once the plan's count is met).
 */
@Composable
private fun ExerciseProgress(
    title: String,
    done: Int,
    inWeek: Int,
    nextText: String,
    showCongrats: Boolean,
    showStartExtra: Boolean,
    canDoAnother: Boolean,
    nextExerciseId: String?,
    start: (String) -> Unit,
) {
    Spacer(Modifier.height(16.dp))
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title, color = fitnessBlack, fontWeight = FontWeight.Bold)
        // Example: 2 done of 3 planned reads 2/3.
        Text("$done/$inWeek", color = fitnessBlack)
    }
    Spacer(Modifier.height(4.dp))
    // A plan of zero workouts would divide by zero, so it shows an empty bar. Otherwise the ratio
    // is capped at 1 so extra workouts keep the bar full. Example: 4 done of 3 gives 1.33, drawn
    // as 1.
    LinearProgressIndicator(
        progress = if (inWeek > 0) (done.toFloat() / inWeek).coerceIn(0f, 1f) else 0f,
        modifier = Modifier.fillMaxWidth().height(8.dp),
        color = ProgressBarFill,
        backgroundColor = ProgressBarBackground
    )
    if (showCongrats) {
        Text(stringResource(R.string.workout_congrats_text), color = fitnessBlack)
    }
    // An empty next text adds no line at all, rather than a blank one.
    if (nextText.isNotEmpty()) {
        Text(nextText, color = fitnessDarkGray)
    }
    // With no next exercise id there is nothing to start, so the button is hidden even when
    // another workout is allowed. The label switches to the extra-workout text when showStartExtra
    // is set.
    if (canDoAnother && nextExerciseId != null) {
        LargeBrandButton(
            0.dp,
            stringResource(if (showStartExtra) R.string.start_extra else R.string.start_next),
            { start(nextExerciseId) },
            true
        )
    }
}

/**
 * The fitness tests that are due, each started with the given week.
 */
@Composable
fun TimeToTestSectionView(
    enableSixMinWalkButton: Boolean,
    enabledThirtySecSitToStandButton: Boolean,
    startSixMinWalkTest: (Int) -> Unit,
    startThirtySecSitToStandTest: (Int) -> Unit,
    week: Int,
) {
    // The description comes from EncouragementManager, called with its first two flags false and
    // the two button flags passed through.
    DashboardTile(
        title = stringResource(R.string.test),
        description = EncouragementManager.getDashboardHeaderMessage(
            false, false, enableSixMinWalkButton, enabledThirtySecSitToStandButton
        )
    ) {
        Spacer(Modifier.height(8.dp))
        // Each test button is drawn only when enabled, so with both flags false the section shows
        // just its text.
        if (enableSixMinWalkButton) {
            LargeBrandButton(0.dp, stringResource(R.string.six_min_walk_test_button_text), { startSixMinWalkTest(week) }, true)
        }
        if (enabledThirtySecSitToStandButton) {
            LargeBrandButton(0.dp, stringResource(R.string.thirty_sec_sit_to_stand_button_text), { startThirtySecSitToStandTest(week) }, true)
        }
    }
}

@Composable
fun RatingOfPerceivedExertionTile() {
    DashboardTile(
        title = stringResource(R.string.rating_of_perceived_exertion_title),
        description = stringResource(R.string.rating_of_perceived_exertion_subtitle)
    ) {
        // The seven title and subtitle resource pairs are drawn in list order, each after an 8 dp
        // gap.
        listOf(
            R.string.rating_of_perceived_exertion_body_1_title to R.string.rating_of_perceived_exertion_body_1_subtitle,
            R.string.rating_of_perceived_exertion_body_2_title to R.string.rating_of_perceived_exertion_body_2_subtitle,
            R.string.rating_of_perceived_exertion_body_3_title to R.string.rating_of_perceived_exertion_body_3_subtitle,
            R.string.rating_of_perceived_exertion_body_4_title to R.string.rating_of_perceived_exertion_body_4_subtitle,
            R.string.rating_of_perceived_exertion_body_5_title to R.string.rating_of_perceived_exertion_body_5_subtitle,
            R.string.rating_of_perceived_exertion_body_6_title to R.string.rating_of_perceived_exertion_body_6_subtitle,
            R.string.rating_of_perceived_exertion_body_7_title to R.string.rating_of_perceived_exertion_body_7_subtitle,
        ).forEach { (title, subtitle) ->
            Spacer(Modifier.height(8.dp))
            Text(stringResource(title), color = fitnessBlack, fontWeight = FontWeight.Bold)
            Text(stringResource(subtitle), color = fitnessDarkGray)
        }
    }
}

@Composable
fun ResourceTile(goToResources: () -> Unit) {
    // The resources title doubles as the button label.
    DashboardTile(
        title = stringResource(R.string.resources_title),
        description = stringResource(R.string.resources_subtitle),
        buttonText = stringResource(R.string.resources_title),
        onClick = goToResources
    )
}

@Composable
fun CreateWorkoutTile(goToAddWorkout: () -> Unit) {
    // The add-workout button string serves as both the tile title and its button label.
    DashboardTile(
        title = stringResource(R.string.add_workout_button),
        description = stringResource(R.string.add_workout_tile_description),
        buttonText = stringResource(R.string.add_workout_button),
        onClick = goToAddWorkout
    )
}

@Composable
fun VitalsTile(goToVitals: () -> Unit) {
    DashboardTile(
        title = stringResource(R.string.vitals_title),
        description = stringResource(R.string.vitals_subtitle),
        buttonText = stringResource(R.string.vitals_button),
        onClick = goToVitals
    )
}

//
// Previews
//

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun DashboardPreview() {
    // The preview makes its own scaffold state and scope, as DashboardContent does, to build the
    // drawer-closing lambda.
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    CancerExerciseTheme {
        // DefaultPreviewContent returns a function that is called at once with ().
        DefaultPreviewContent(scaffoldState, scope) { scope.launch { closeDrawer(scaffoldState) } }()
    }
}

@Preview(showBackground = true)
@Composable
fun ResourceTilePreview() {
    // The tile preview objects are called by hand with what a composable lambda takes: the current
    // composer and a change value of 0.
    CancerExerciseTheme { ResourceTilePreviewLambda(currentComposer, 0) }
}

@Preview(showBackground = true)
@Composable
fun RatingOfPerceivedExertionTilePreview() {
    CancerExerciseTheme { RatingOfPerceivedExertionTilePreviewLambda(currentComposer, 0) }
}

@Preview(showBackground = true)
@Composable
fun CreateWorkoutTilePreview() {
    CancerExerciseTheme { CreateWorkoutTilePreviewLambda(currentComposer, 0) }
}

@Preview(showBackground = true)
@Composable
fun VitalsTilePreview() {
    CancerExerciseTheme { VitalsTilePreviewLambda(currentComposer, 0) }
}

@Preview(showBackground = true)
@Composable
fun TimeToTestSectionPreview() {
    CancerExerciseTheme { TimeToTestSectionPreviewLambda(currentComposer, 0) }
}
