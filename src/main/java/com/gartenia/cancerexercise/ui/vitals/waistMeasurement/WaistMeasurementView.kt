/*
 * Shows a screen where the user types a waist measurement and then moves on. The top-level
 * composable collects the view model's UI state and picks a view for each state: a loading
 * indicator, a failure view, or the entry form. Text edits go up to the view model as raw strings,
 * and the view model sets the value shown and canProgress. Next only calls saveSelection.
 * Navigation happens when the view model emits GoToNextScreen, which is collected while the
 * lifecycle is at least STARTED. The form draws whatever value and flag it is given, and it keeps
 * only its own drawer and scroll state.
 */
package com.gartenia.cancerexercise.ui.vitals.waistMeasurement

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.DrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.sidedrawer.DrawerView
import com.gartenia.cancerexercise.ui.sidedrawer.SideDrawerNavigation
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.fitnessBlack
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.vitals.VitalsHeaderView
import kotlinx.coroutines.launch

/**
 * Connects the view model to the stateless content: text edits go to setWaistMeasurement, Next
 * goes to saveSelection, and the GoToNextScreen event passes the saved Float to
 * goToNextScreen.
 */
@Composable
fun WaistMeasurementView(sideDrawerNavigation: SideDrawerNavigation, navBack: () -> Boolean, goToNextScreen: (Float) -> Unit, waistMeasurementViewModel: WaistMeasurementViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // reading the delegated value makes each new state recompose the content.
    val uiState by waistMeasurementViewModel.uiState.collectAsStateWithLifecycle()
    // Read here during composition because the LaunchedEffect body is a coroutine, not a
    // composable, so it cannot read a CompositionLocal itself.
    val lifeCycleOwner = LocalLifecycleOwner.current
    // Every keystroke is passed on unchanged as the field's full text, with no parsing or
    // filtering here.
    WaistMeasurementContent(sideDrawerNavigation, uiState, {
        waistMeasurementViewModel.setWaistMeasurement(it)
    }, {
        waistMeasurementViewModel.saveSelection()
    }, navBack)
    // The Unit key runs loadData once each time this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        waistMeasurementViewModel.loadData()
    }
    // A second effect runs in its own coroutine, so collecting events does not wait for loadData.
    // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED and restarts
    // it on return, so navigation is not started from the background.
    LaunchedEffect(Unit) {
        lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            waistMeasurementViewModel.events.collect {
                // GoToNextScreen carries the Float passed to the navigation callback.
                when (it) {
                    is WaistMeasurementEvents.GoToNextScreen -> goToNextScreen(it.waistMeasurement)
                }
            }
        }
    }
}

/**
 * Loading and Failed are matched by equality and Success by type check, so only Success exposes
 * fields to the form.
 */
@Composable
fun WaistMeasurementContent(
    sideDrawerNavigation: SideDrawerNavigation,
    uiState: WaistMeasurementUIState,
    setWaistMeasurement: (String) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean,
) = when (uiState) {
    WaistMeasurementUIState.Loading -> {
        WaistMeasurementLoadingView()
    }

    is WaistMeasurementUIState.Success -> {
        // Only canProgress and the current text are taken from the state; the callbacks pass
        // straight through.
        WaistMeasurementSuccessView(
            sideDrawerNavigation,
            uiState.canProgress,
            uiState.waistMeasurementValue,
            setWaistMeasurement,
            saveSelection,
            navBack
        )
    }

    // The failed view composes no content of its own.
    WaistMeasurementUIState.Failed -> {
        WaistMeasurementFailedView()
    }
}

/**
 * Delegates to the shared LoadingContent indicator.
 */
@Composable
fun WaistMeasurementLoadingView() {
    LoadingContent()
}

@Composable
fun WaistMeasurementFailedView() {

}

/**
 * Draws the form inside a Scaffold with a side drawer. It holds no measurement state; the field's
 * text and the Next button's enabled state come entirely from the parameters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WaistMeasurementSuccessView(
    sideDrawerNavigation: SideDrawerNavigation,
    canProgress: Boolean,
    waistMeasurementValue: String?,
    setWaistMeasurement: (String) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean
) {
    // Remembered so the drawer keeps its open or closed position across recompositions; it starts
    // closed.
    val state = rememberScaffoldState(
        drawerState = rememberDrawerState(DrawerValue.Closed),
    )
    // The drawer's open and close are suspend calls, so they run in this scope. The scope is
    // cancelled when the view leaves composition.
    val scope = rememberCoroutineScope()
    // Launches a close and returns the Job. It is shared by the drawer's close action and the
    // vitals entry below.
    val closeDrawerFunc = {
        scope.launch {
            state.drawerState.close()
        }
    }
    Scaffold(
        scaffoldState = state,
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.waist_title),
                        modifier = Modifier
                            .heightIn(max = 24.dp)
                            .padding(horizontal = 10.dp),
                    )
                },
                navigationIcon = {
                    IconButton(onClick = {
                        scope.launch {
                            // Toggles the drawer: a closed drawer opens, and any other state
                            // closes it.
                            state.drawerState.apply {
                                if (isClosed) open() else close()
                            }
                        }
                    }) {
                        Icon(
                            contentDescription = "Menu",
                            imageVector = Icons.Default.Menu
                        )
                    }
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
        drawerContent = {
            DrawerView(
                closeDrawer = { closeDrawerFunc() },
                sideDrawerNavigation = remember {
                    // remember has no key, so this copy is built from the first
                    // sideDrawerNavigation only; a different instance passed on later
                    // recompositions is ignored. Its vitalsNavigation entry only closes the drawer
                    // instead of navigating.
                    sideDrawerNavigation.copy(
                        vitalsNavigation = { closeDrawerFunc() })
                }
            )
        }
    ) { padding ->
        Box(
            Modifier.padding(padding)
        ) {
            // The outer column scrolls. The inner column below has a 550dp minimum height, so on a
            // 500dp-tall viewport the buttons start below the fold and scroll into view, while on
            // taller screens they sit under the form.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
            ) {
                // defaultMinSize sets only a lower bound, so taller content can still grow this
                // column.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .defaultMinSize(minHeight = 550.dp)
                ) {
                    Divider(
                        color = fitnessGrey,
                        thickness = 1.dp
                    )
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .fillMaxWidth(),
                    ) {
                        Spacer(modifier = Modifier.height(30.dp))
                        VitalsHeaderView()
                        Spacer(modifier = Modifier.height(70.dp))
                        Text(
                            stringResource(R.string.vitals_waist_measurement_title),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = fitnessBlack,
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                fontSize = 23.sp,
                                fontWeight = FontWeight.Light,
                                fontFamily = FontFamily.Default
                            )
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // A null value shows as an empty string, which lets the "0" placeholder
                        // appear. The field shows only what the state supplies, so typed text
                        // appears only once the view model reflects it back in
                        // waistMeasurementValue. KeyboardType.Number selects the keyboard but does
                        // not stop other characters from being pasted.
                        TextField(
                            value = waistMeasurementValue ?: "",
                            onValueChange = { setWaistMeasurement(it) },
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .width(200.dp),
                            textStyle = TextStyle(
                                color = Color(42, 43, 122),
                                fontSize = 50.sp,
                                fontWeight = FontWeight.Light,
                                textAlign = TextAlign.Center
                            ),
                            placeholder = {
                                Text(
                                    "0",
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    style = TextStyle(
                                        color = Color(42, 43, 122),
                                        fontSize = 50.sp,
                                        fontFamily = FontFamily.Default,
                                        textAlign = TextAlign.Center,
                                        fontWeight = FontWeight.Light
                                    )
                                )
                            },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            maxLines = 1,
                            colors = TextFieldDefaults.textFieldColors(
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                backgroundColor = Color.Transparent
                            )
                        )
                        // Unit label shown under the number, read from a string resource.
                        Text(
                            stringResource(R.string.height_small_unit),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = fitnessBlack,
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                fontSize = 23.sp,
                                fontWeight = FontWeight.Light,
                                fontFamily = FontFamily.Default
                            )
                        )
                    }
                }
                Column(
                    Modifier
                ) {
                    // Both branches draw the same button at the same size and padding, so
                    // switching canProgress changes only whether it is enabled. The disabled
                    // branch's empty onClick never runs.
                    if (canProgress) {
                        Button(
                            onClick = saveSelection, modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp, vertical = 4.dp)
                        ) {
                            Text(text = stringResource(R.string.next_title))
                        }
                    } else {
                        Button(
                            onClick = {},
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp, vertical = 4.dp),
                            enabled = false
                        ) {
                            Text(text = stringResource(R.string.next_title))
                        }
                    }
                    // navBack returns a Boolean, which is discarded here.
                    OutlinedButton(onClick = { navBack() }, modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 4.dp)) {
                        Text(text = stringResource(R.string.back_title))
                    }
                }
                // Leaves 48dp of space below the buttons at the end of the scrolling content.
                Spacer(modifier = Modifier.height(48.dp))
            }
        }
    }
}

/**
 * Previews the form with canProgress true and a filled value, so the enabled Next button and the
 * large number styling both show.
 */
@Preview(showBackground = true, device = Devices.PHONE)
@Composable
private fun DeveloperSuccessPreview() {
    CancerExerciseTheme {
        // SideDrawerNavigation is built from eleven no-op lambdas, and navBack returns true, which
        // this view ignores.
        WaistMeasurementSuccessView(SideDrawerNavigation({}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}), true, "24", {}, {}, { true })
    }
}
