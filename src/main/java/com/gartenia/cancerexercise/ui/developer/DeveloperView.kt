/*
 * Builds a developer screen that shows plan diagnostics and offers actions to add exercise, redo
 * onboarding, reset exercise data, and override the current date and time. DeveloperView reads the
 * view model's state with lifecycle awareness and passes it, along with the view model's methods,
 * to DeveloperContent. DeveloperContent chooses the loading, failed or success view from that
 * state. DeveloperView also asks the view model to load when it enters composition, and passes
 * one-off events on to the drawer navigation while the lifecycle is at least STARTED. In the
 * success view, the outer Column's scope is handed to each list item so the item can centre
 * itself. The date and time pickers are Material fragment dialogs that report the user's choice
 * back through callbacks.
 */
package com.gartenia.cancerexercise.ui.developer

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.dashboard.closeDrawer
import com.gartenia.cancerexercise.ui.sidedrawer.DrawerView
import com.gartenia.cancerexercise.ui.sidedrawer.SideDrawerNavigation
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Stateful entry point. It is the only composable here that touches the view model, so everything
 * below it takes plain values and lambdas and can be previewed without Hilt.
 */
@Composable
fun DeveloperView(
    developerViewModel: DeveloperViewModel = hiltViewModel(),
    sideDrawerNavigation: SideDrawerNavigation,
) {
    // Collection pauses while the lifecycle is below STARTED. Reading .value here makes the screen
    // recompose whenever the view model emits a new state.
    val uiState = developerViewModel.uiState.collectAsStateWithLifecycle().value

    // Captured during composition because a CompositionLocal cannot be read inside the
    // LaunchedEffect coroutine below.
    val lifecycleOwner = LocalLifecycleOwner.current

    // The view model's methods are passed as function references, so the content layer never sees
    // the view model type and previews can pass empty lambdas instead.
    DeveloperContent(
        sideDrawerNavigation = sideDrawerNavigation,
        uiState = uiState,
        setDateSelected = developerViewModel::setDateSelected,
        setTimeSelected = developerViewModel::setTimeSelected,
        addAerobicExercise = developerViewModel::addAerobicExercise,
        addResistanceExercise = developerViewModel::addResistanceExercise,
        redoOnboarding = developerViewModel::redoOnboarding,
        resetExerciseData = developerViewModel::resetExerciseData,
    )

    // Keyed on Unit, so recompositions do not reload. Loading runs again only if DeveloperView
    // leaves composition and comes back.
    LaunchedEffect(Unit) {
        developerViewModel.loadData()
    }

    // Kept as a separate effect because repeatOnLifecycle suspends until the lifecycle is
    // destroyed, so nothing placed after it in the same block would run. It cancels collection
    // when the lifecycle drops below STARTED and starts it again on return.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectDeveloperEvents(developerViewModel, sideDrawerNavigation)
        }
    }
}

/**
 * Hands each view model event on to the drawer's navigation; redoing the onboarding opens the
 * onboarding questions again (the MYINFO graph).
 */
suspend fun collectDeveloperEvents(
    developerViewModel: DeveloperViewModel,
    sideDrawerNavigation: SideDrawerNavigation,
) {
    // collect suspends for as long as the flow is active. It ends only when the flow completes or
    // repeatOnLifecycle cancels the coroutine, which happens each time the lifecycle leaves
    // STARTED.
    developerViewModel.events.collect {
        when (it) {
            DeveloperEvents.GoToOnBoarding -> sideDrawerNavigation.myInfoNavigation()
        }
    }
}

//
// Content level
//

@Composable
fun DeveloperContent(
    sideDrawerNavigation: SideDrawerNavigation,
    uiState: DeveloperUIState,
    setDateSelected: (Long) -> Unit,
    setTimeSelected: (Int, Int) -> Unit,
    addAerobicExercise: () -> Unit,
    addResistanceExercise: () -> Unit,
    redoOnboarding: () -> Unit,
    resetExerciseData: () -> Unit,
) {
    // Success is matched with an is check because it carries uiModel, while Failed and Loading are
    // matched by equality. Every uiModel field is unpacked into its own parameter, so a new field
    // must be threaded through here and through DeveloperSuccessView.
    when (uiState) {
        is DeveloperUIState.Success ->
            DeveloperSuccessView(
                sideDrawerNavigation = sideDrawerNavigation,
                cancerType = uiState.uiModel.cancerType,
                currentIntensityModifier = uiState.uiModel.currentIntensityModifier,
                planWeekIndex = uiState.uiModel.planWeekIndex,
                trueWeekIndex = uiState.uiModel.trueWeekIndex,
                inTreatmentThisWeek = uiState.uiModel.inTreatmentThisWeek,
                rawPlanScore = uiState.uiModel.rawPlanScore,
                finalPlanScore = uiState.uiModel.finalPlanScore,
                aerobicNumberThisWeek = uiState.uiModel.aerobicNumberThisWeek,
                resistanceNumberThisWeek = uiState.uiModel.resistanceNumberThisWeek,
                currentDateOverride = uiState.uiModel.currentDateOverride,
                currentDate = uiState.uiModel.currentDate,
                currentTimeHourOverride = uiState.uiModel.currentTimeHourOverride,
                currentTimeMinuteOverride = uiState.uiModel.currentTimeMinuteOverride,
                setDateSelected = setDateSelected,
                setTimeSelected = setTimeSelected,
                addAerobicExercise = addAerobicExercise,
                addResistanceExercise = addResistanceExercise,
                redoOnboarding = redoOnboarding,
                resetExerciseData = resetExerciseData,
            )

        DeveloperUIState.Failed -> DeveloperFailedView()
        DeveloperUIState.Loading -> DeveloperLoadingView()
    }
}

//
// Success/failure level
//

@Composable
fun DeveloperLoadingView() {
    LoadingContent()
}

@Composable
fun DeveloperFailedView() {
    // Nothing is shown when loading fails.
}

/**
 * The opt-in is needed for the material3 CenterAlignedTopAppBar and TopAppBarDefaults. The
 * Scaffold itself comes from the older material package, which supplies the drawer. Most values
 * arrive already formatted as strings. Only the date is passed as epoch milliseconds, to preselect
 * the date picker, and the time as hour and minute integers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeveloperSuccessView(
    sideDrawerNavigation: SideDrawerNavigation,
    cancerType: String,
    currentIntensityModifier: String,
    planWeekIndex: String,
    trueWeekIndex: String,
    inTreatmentThisWeek: String,
    rawPlanScore: String,
    finalPlanScore: String,
    aerobicNumberThisWeek: String,
    resistanceNumberThisWeek: String,
    currentDateOverride: String,
    currentDate: Long,
    currentTimeHourOverride: Int,
    currentTimeMinuteOverride: Int,
    setDateSelected: (Long) -> Unit,
    setTimeSelected: (Int, Int) -> Unit,
    addAerobicExercise: () -> Unit,
    addResistanceExercise: () -> Unit,
    redoOnboarding: () -> Unit,
    resetExerciseData: () -> Unit,

    ) {
    // Holds drawerState. The menu icon uses it to open and close the drawer, and closeDrawerFunc
    // uses it to close the drawer.
    val scaffoldState = rememberScaffoldState()
    // The drawer's open and close calls are suspend functions, so they need a coroutine. This
    // scope is cancelled when the view leaves composition, which also stops any drawer animation
    // still running.
    val scope = rememberCoroutineScope()

    // Keyed on scope and scaffoldState, so the same lambda instance is kept until either changes.
    // Each call launches closeDrawer from the dashboard package and returns the launched Job.
    val closeDrawerFunc: () -> Job = remember(scope, scaffoldState) {
        { scope.launch { closeDrawer(scaffoldState) } }
    }

    // The Scaffold ties the top bar, drawer and list to the same scaffoldState.
    // scaffoldPaddingValues keeps the list below the top bar.
    Scaffold(
        scaffoldState = scaffoldState,

        topBar = {
            CenterAlignedTopAppBar(
                title = { developerTopBarTitle() },
                navigationIcon = { DeveloperSuccessNavigationIcon(scope, scaffoldState) },
                colors =
                TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    scrolledContainerColor = Color.White,
                    navigationIconContentColor = Color.Gray,
                    titleContentColor = Color.Gray,
                    actionIconContentColor = Color.Gray,
                ),
            )
        },

        drawerContent = {
            // Already on the developer screen, so choosing it in the drawer only closes the drawer
            val navigationWithDrawer: SideDrawerNavigation = remember {
                // Remembered without keys, so this copy keeps the sideDrawerNavigation seen when
                // the drawer content was first composed. Only developerNavigation is replaced, and
                // all other navigation entries are copied as they were.
                sideDrawerNavigation.copy(
                    developerNavigation = {
                        closeDrawerFunc()
                    }
                )
            }

            DrawerView({ closeDrawerFunc() }, navigationWithDrawer)
        },

        content = { scaffoldPaddingValues: PaddingValues ->
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .padding(
                        scaffoldPaddingValues,
                    ),
            ) {
                // This Column's ColumnScope is passed into every list item as scope. LazyListScope
                // item content does not receive a ColumnScope of its own.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // A 1dp line in fitnessGrey separates the white top bar from the list.
                    Divider(
                        color = fitnessGrey,
                        thickness = 1.dp,
                    )

                    // Items appear top to bottom in declaration order: the Exercise Data header
                    // and its four action buttons, the date override block, then the Summary
                    // header and one line per model field.
                    LazyColumn(
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                            .fillMaxWidth()
                    ) {
                        // this@Column names the enclosing Column explicitly, because inside item {
                        // } the implicit receiver is the lazy item scope.
                        item {
                            ExerciseSummaryItem(scope = this@Column)
                        }
                        item {
                            AddAerobicItem(scope = this@Column, addAerobicExercise)
                        }
                        item {
                            AddResistanceItem(scope = this@Column, addResistanceExercise)
                        }
                        item {
                            RedoOnboardingItem(scope = this@Column, redoOnboarding)
                        }
                        item {
                            ResetExerciseItem(scope = this@Column, resetExerciseData)
                        }
                        // Gets both the formatted date string for display and the raw millis for
                        // the picker's preselection.
                        item {
                            DateOverrideItem(
                                scope = this@Column,
                                currentDateOverride = currentDateOverride,
                                currentDate = currentDate,
                                currentTimeHourOverride = currentTimeHourOverride,
                                currentTimeMinuteOverride = currentTimeMinuteOverride,
                                setDateSelected = setDateSelected,
                                setTimeSelected = setTimeSelected,
                            )
                        }

                        // In each summary row, the label is the model field's name written
                        // literally, and the value is the string the model supplies, shown
                        // unchanged.
                        item {
                            SummaryItem(scope = this@Column)
                        }
                        item {
                            SummaryLine(scope = this@Column, label = "cancerType", value = cancerType)
                        }

                        item {
                            SummaryLine(
                                scope = this@Column,
                                label = "currentIntensityModifier",
                                value = currentIntensityModifier,
                            )
                        }

                        item {
                            SummaryLine(
                                scope = this@Column,
                                label = "planWeekIndex",
                                value = planWeekIndex,
                            )
                        }
                        item {
                            SummaryLine(
                                scope = this@Column,
                                label = "trueWeekIndex",
                                value = trueWeekIndex,
                            )
                        }
                        item {
                            SummaryLine(
                                scope = this@Column,
                                label = "inTreatmentThisWeek",
                                value = inTreatmentThisWeek,
                            )
                        }
                        item {
                            SummaryLine(
                                scope = this@Column,
                                label = "rawPlanScore",
                                value = rawPlanScore,
                            )
                        }
                        item {
                            SummaryLine(
                                scope = this@Column,
                                label = "finalPlanScore",
                                value = finalPlanScore,
                            )
                        }
                        item {
                            SummaryLine(
                                scope = this@Column,
                                label = "aerobicNumberThisWeek",
                                value = aerobicNumberThisWeek,
                            )
                        }
                        // Last summary row. A new diagnostic needs a row here, a parameter on
                        // DeveloperSuccessView, the unpacking in DeveloperContent and a sample
                        // value in the preview.
                        item {
                            SummaryLine(
                                scope = this@Column,
                                label = "resistanceNumberThisWeek",
                                value = resistanceNumberThisWeek,
                            )
                        }
                    }
                }
            }
        },
    )
}

/**
 * Shows the overridden date and time, each next to a button that opens a Material picker. A
 * confirmed choice goes out through setDateSelected or setTimeSelected. The labels change only
 * once the caller recomposes this item with new values.
 */
@Composable
fun DateOverrideItem(
    scope: ColumnScope,
    currentDateOverride: String,
    currentDate: Long,

    currentTimeHourOverride: Int,
    currentTimeMinuteOverride: Int,

    setDateSelected: (Long) -> Unit,
    setTimeSelected: (Int, Int) -> Unit,
) {
    val context = LocalContext.current

    // Remembered without keys, so the cast is done once. It is null when the context is not an
    // AppCompatActivity, and then both buttons do nothing when tapped.
    val activity = remember {
        context as? AppCompatActivity
    }

    // Remembered without keys, so the picker is built once. Its preselection is the currentDate
    // from the first composition, and its listener keeps the first setDateSelected. The Long that
    // is chosen is the selected day in UTC epoch milliseconds, as MaterialDatePicker reports it.
    val datePicker =
        remember {
            val picker =
                MaterialDatePicker.Builder.datePicker()
                    .setSelection(currentDate)
                    .build()
            picker.addOnPositiveButtonClickListener {
                setDateSelected(it)
            }

            picker
        }

    // Built with the builder's defaults, so the picker does not open at currentTimeHourOverride or
    // currentTimeMinuteOverride. Like the date picker, it is created once for the life of this
    // composition.
    val timePicker =
        remember {
            val picker =
                MaterialTimePicker.Builder()
                    .build()

            // hour and minute are read from the picker when OK is pressed, so they reflect the
            // final choice. The hour is reported in the 0–23 range whatever clock format the
            // picker displays.
            picker.addOnPositiveButtonClickListener {
                setTimeSelected(picker.hour, picker.minute)
            }

            picker
        }


    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(8.dp, 0.dp),
            text = "Date Override",
            style = TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // currentDateOverride is shown exactly as supplied. This item does no date formatting
            // of its own.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(8.dp, 0.dp),
                text = "Date: $currentDateOverride",
                style = TextStyle(
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            )

            Button(onClick = {
                activity?.let {
                    // Showing a DialogFragment that is already added throws. The dialog is added
                    // at once, so this check keeps a second tap from showing the same instance
                    // again while it is added.
                    if (!datePicker.isAdded) {
                        datePicker.showNow(it.supportFragmentManager, "DatePickerDialog")
                    }
                }
            }) {
                DateButtonLabel()
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // The hour is not padded, but the minute is padded to two digits. For example, hour 9
            // and minute 5 give "Time: 9:05", and hour 14 and minute 30 give "Time: 14:30".
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(8.dp, 0.dp),
                text = "Time: $currentTimeHourOverride:${
                    String.format(
                        "%02d",
                        currentTimeMinuteOverride
                    )
                }",
                style = TextStyle(
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            )

            // Uses the same isAdded guard as the date button, so repeated taps cannot show the
            // time picker twice.
            Button(onClick = {
                activity?.let {
                    if (!timePicker.isAdded) {
                        timePicker.showNow(it.supportFragmentManager, "TimePickerDialog")
                    }
                }
            }) {
                TimeButtonLabel()
            }
        }
    }
}

/**
 * One centred row holding the label and the value. The value is shown in fitnessGrey, 24dp to the
 * right of the label.
 */
@Composable
fun SummaryLine(scope: ColumnScope, label: String, value: String) {
    Column() {
        // fillMaxWidth with Center arrangement centres the label, spacer and value as one group.
        // Values therefore do not line up in a column across rows of different label lengths.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier
                    .padding(8.dp, 0.dp),
                text = label,
                style = TextStyle(
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            )

            // With 8dp horizontal padding on each text, the visible gap between label and value is
            // 8 + 24 + 8 = 40dp.
            Spacer(modifier = Modifier.width(24.dp))

            Text(
                modifier = Modifier
                    .padding(8.dp, 0.dp),
                text = value,
                style = TextStyle(
                    color = fitnessGrey,
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            )
        }
    }
}

//
// Items level
//

@Composable
fun developerTopBarTitle() {
    // Uses a single line and gray text to match the gray icon colours set on the top bar.
    Text(
        text = "Developer",
        color = Color.Gray,
        maxLines = 1,
        fontWeight = FontWeight.ExtraBold,
        style = TextStyle(fontSize = 20.sp)
    )
}

/**
 * The menu button opens the drawer when it is closed and closes it otherwise.
 */
@Composable
fun DeveloperSuccessNavigationIcon(scope: CoroutineScope, scaffoldState: ScaffoldState) {
    // open() and close() suspend until the drawer animation finishes, so they run in the passed-in
    // scope rather than in the click handler.
    IconButton(onClick = {
        scope.launch {
            if (scaffoldState.drawerState.isClosed) scaffoldState.drawerState.open() else scaffoldState.drawerState.close()
        }
    }) {
        // The content description comes from a string resource, so screen readers announce the
        // button in the user's language.
        Icon(
            imageVector = Icons.Filled.Menu,
            contentDescription = stringResource(R.string.open_side_menu),
            tint = Color.Gray,
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * Header for the block of action buttons directly below it in the list.
 */
@Composable
fun ExerciseSummaryItem(scope: ColumnScope) {
    DeveloperHeader(scope, "Exercise Data")
}

/**
 * Each action item passes the view model method straight to the button. Tapping it runs the action
 * at once, with no confirmation step.
 */
@Composable
fun AddAerobicItem(scope: ColumnScope, addAerobicExercise: () -> Unit) {
    DeveloperButton(scope, "Add Aerobic Exercise", addAerobicExercise)
}

@Composable
fun AddResistanceItem(scope: ColumnScope, addResistanceExercise: () -> Unit) {
    DeveloperButton(scope, "Add Resistance Exercise", addResistanceExercise)
}

@Composable
fun RedoOnboardingItem(scope: ColumnScope, redoOnboarding: () -> Unit) {
    DeveloperButton(scope, "Redo Onboarding", redoOnboarding)
}

@Composable
fun ResetExerciseItem(scope: ColumnScope, resetExerciseData: () -> Unit) {
    // The reset runs on a single tap, because this item shows no confirmation before calling
    // resetExerciseData.
    DeveloperButton(scope, "Reset Exercise Data", resetExerciseData)
}

@Composable
fun SummaryItem(scope: ColumnScope) {
    DeveloperHeader(scope, "Summary")
}

@Composable
fun DateButtonLabel() {
    Text(text = "Set Date")
}

@Composable
fun TimeButtonLabel() {
    Text(text = "Set Time")
}

/**
 * A bold section title, centred in the list's column, in the style of "Date Override".
 */
@Composable
private fun DeveloperHeader(scope: ColumnScope, text: String) {
    // The with(scope) wrapper is needed because align is only available on Modifier inside a
    // ColumnScope. The padding is 8dp horizontally and 16dp vertically, which gives sections more
    // room than the 8dp on buttons.
    Text(
        modifier = with(scope) { Modifier.align(Alignment.CenterHorizontally) }
            .padding(8.dp, 16.dp),
        text = text,
        style = TextStyle(
            fontFamily = FontFamily.Default,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
        )
    )
}

/**
 * One action button, centred in the list's column.
 */
@Composable
private fun DeveloperButton(scope: ColumnScope, text: String, onClick: () -> Unit) {
    // The button is centred through the passed ColumnScope and padded 8dp on all sides.
    Button(
        onClick = onClick,
        modifier = with(scope) { Modifier.align(Alignment.CenterHorizontally) }
            .padding(8.dp)
    ) {
        Text(text = text)
    }
}

//
// Previews
//

@Preview(
    showBackground = true,
    showSystemUi = true,
    backgroundColor = 0xFFFFFFFF
)
/**
 * The preview is wrapped in the app theme so colours and typography match the running app.
 */
@Composable
fun DeveloperSuccessPreview() {
    CancerExerciseTheme {
        DeveloperSuccessPreviewContent()
    }
}

/**
 * Calls DeveloperSuccessView directly with fixed sample values, skipping the view model and the
 * loading state. SideDrawerNavigation is built from eleven positional no-op lambdas, so adding a
 * constructor property means adding one here. currentDate 0L preselects 1 Jan 1970 UTC in the date
 * picker, separately from the "Mon Jan 1" label.
 */
@Composable
fun DeveloperSuccessPreviewContent() {
    DeveloperSuccessView(
        sideDrawerNavigation = SideDrawerNavigation({}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}),
        cancerType = "Breast",
        currentIntensityModifier = "1.00",
        planWeekIndex = "3",
        trueWeekIndex = "3",
        inTreatmentThisWeek = "No",
        rawPlanScore = "0.50",
        finalPlanScore = "0.50",
        aerobicNumberThisWeek = "1",
        resistanceNumberThisWeek = "2",
        currentDateOverride = "Mon Jan 1",
        currentDate = 0L,
        currentTimeHourOverride = 9,
        currentTimeMinuteOverride = 30,
        setDateSelected = {},
        setTimeSelected = { _, _ -> },
        addAerobicExercise = {},
        addResistanceExercise = {},
        redoOnboarding = {},
        resetExerciseData = {},
    )
}
