/*
 * Runs the blood pressure step of the vitals flow: systolic and diastolic number fields, a Next
 * button gated by the state's canProgress flag, and a Back button. BloodPressureView collects the
 * view model's UI state, forwards each edit and Next tap to it, calls loadData once on entry, and
 * turns a GoToNextScreen event into a goToNextScreen call. BloodPressureContent picks the loading,
 * success or failed view from that state, and BloodPressureSuccessView owns the scaffold, drawer
 * and layout. Readings stay nullable strings in this file, while the event hands them on as Ints.
 */
package com.gartenia.cancerexercise.ui.vitals.bloodPressure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
 * Connects the view model to the stateless content: the two fields go to setSystolicValue and
 * setDiastolicValue, Next goes to saveSelection, and the GoToNextScreen event passes the waist and
 * both readings to goToNextScreen.
 */
@Composable
fun BloodPressureView(sideDrawerNavigation: SideDrawerNavigation, navBack: () -> Boolean, goToNextScreen: (Double, Int, Int) -> Unit, bloodPressureViewModel: BloodPressureViewModel) {
    // Collection pauses while the screen is below STARTED, and each new state recomposes the
    // content below.
    val uiState by bloodPressureViewModel.uiState.collectAsStateWithLifecycle()
    // Read during composition, because a CompositionLocal cannot be read from inside the effect's
    // coroutine.
    val lifeCycleOwner = LocalLifecycleOwner.current
    // The lambdas forward the raw field text and the Next tap, and this view adds no checks of its
    // own.
    BloodPressureContent(sideDrawerNavigation, uiState, {
        bloodPressureViewModel.setSystolicValue(it)
    }, {
        bloodPressureViewModel.setDiastolicValue(it)
    }, {
        bloodPressureViewModel.saveSelection()
    }, navBack)
    // Keyed on Unit, so loadData runs once per entry into composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        bloodPressureViewModel.loadData()
    }
    // Collects only while the screen is at least STARTED, so goToNextScreen never runs in the
    // background.
    LaunchedEffect(Unit) {
        lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // repeatOnLifecycle cancels this collection when the screen drops below STARTED and
            // starts a new one on return.
            bloodPressureViewModel.events.collect {
                // The single branch reads the waist measurement and both readings from the event
                // in the order goToNextScreen takes them: Double, then systolic Int, then
                // diastolic Int.
                when (it) {
                    is BloodPressureEvents.GoToNextScreen -> goToNextScreen(it.waistMeasurement, it.systolicValue, it.diastolicValue)
                }
            }
        }
    }
}

/**
 * Picks a view from the UI state with no state of its own. As an expression-bodied when with no
 * else, it has to cover every BloodPressureUIState case. Loading and Failed are matched by value,
 * while Success is matched with is and its fields are unpacked into plain arguments.
 */
@Composable
fun BloodPressureContent(
    sideDrawerNavigation: SideDrawerNavigation,
    uiState: BloodPressureUIState,
    setSystolicValue: (String) -> Unit,
    setDiastolicValue: (String) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean,
) = when (uiState) {
    BloodPressureUIState.Loading -> {
        BloodPressureLoadingView()
    }

    is BloodPressureUIState.Success -> {
        // Arguments are positional and both readings are String?, so swapping systolic and
        // diastolic here would still compile; keep the order of BloodPressureSuccessView's
        // parameters.
        BloodPressureSuccessView(
            sideDrawerNavigation,
            uiState.canProgress,
            uiState.systolicValue,
            uiState.diastolicValue,
            setSystolicValue,
            setDiastolicValue,
            saveSelection,
            navBack
        )
    }

    BloodPressureUIState.Failed -> {
        BloodPressureFailedView()
    }
}

/**
 * Delegates to the app's shared LoadingContent.
 */
@Composable
fun BloodPressureLoadingView() {
    LoadingContent()
}

@Composable
fun BloodPressureFailedView() {

}

/**
 * The opt-in covers the experimental Material 3 top bar APIs used below. The view lays out a rule,
 * the vitals header, a title, the two fields, and the Next and Back buttons, all in one scrolling
 * column.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BloodPressureSuccessView(
    sideDrawerNavigation: SideDrawerNavigation,
    canProgress: Boolean,
    systolicValue: String?,
    diastolicValue: String?,
    setSystolicValue: (String) -> Unit,
    setDiastolicValue: (String) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean
) {
    // The drawer starts closed, and this one state object is shared by the menu button and both
    // drawer callbacks.
    val state = rememberScaffoldState(
        drawerState = rememberDrawerState(DrawerValue.Closed),
    )
    // Drawer open and close suspend, so they run in this scope, which is cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    // Shared by the drawer's close callback and the copied vitals entry, so both close the drawer
    // the same way.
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
                        text = stringResource(R.string.blood_pressure),
                        modifier = Modifier
                            .heightIn(max = 24.dp)
                            .padding(horizontal = 10.dp),
                    )
                },
                navigationIcon = {
                    IconButton(onClick = {
                        scope.launch {
                            // The menu button toggles, opening a closed drawer and closing any
                            // other.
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
                    // Already in the vitals flow, so the drawer's vitals entry only closes it.
                    sideDrawerNavigation.copy(
                        vitalsNavigation = { closeDrawerFunc() })
                }
            )
        }
    ) { padding ->
        Box(
            Modifier.padding(padding)
        ) {
            // The form and buttons scroll together, so on short screens the buttons stay reachable
            // below the fields.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
            ) {
                // Gives the form block at least 550dp of height, so the buttons never start higher
                // than that and on short screens scroll into view.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .defaultMinSize(minHeight = 550.dp)
                ) {
                    // A thin rule separates the top bar from the form.
                    Divider(
                        color = fitnessGrey,
                        thickness = 1.dp
                    )
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .fillMaxWidth(),
                    ) {
                        // 30dp above the header and 70dp below it set the form's vertical rhythm.
                        Spacer(modifier = Modifier.height(30.dp))
                        VitalsHeaderView()
                        Spacer(modifier = Modifier.height(70.dp))
                        Text(
                            stringResource(R.string.vitals_blood_pressure_title),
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
                        // Each field is 150dp wide, so the pair takes about 300dp and is centered
                        // in the remaining width.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // Systolic is on the left and diastolic on the right, and each sends
                            // edits to its own setter.
                            BloodPressureField(stringResource(R.string.vitals_blood_pressure_systolic), systolicValue, setSystolicValue)
                            BloodPressureField(stringResource(R.string.vitals_blood_pressure_diastolic), diastolicValue, setDiastolicValue)
                        }
                    }
                }
                Column(
                    Modifier
                ) {
                    // A disabled Next keeps its place while a reading is missing, so Back does not
                    // move.
                    Button(
                        onClick = saveSelection,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 4.dp),
                        enabled = canProgress
                    ) {
                        Text(text = stringResource(R.string.next_title))
                    }
                    // navBack returns a Boolean, while onClick expects a function returning Unit,
                    // so the lambda wraps the call and drops the result.
                    OutlinedButton(onClick = { navBack() }, modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 4.dp)) {
                        Text(text = stringResource(R.string.back_title))
                    }
                }
                // Leaves 48dp below the buttons at the end of the scroll.
                Spacer(modifier = Modifier.height(48.dp))
            }
        }
    }
}

/**
 * One reading: a number field with the reading's name under it. A null value shows the "0"
 * placeholder.
 */
@Composable
fun BloodPressureField(label: String, value: String?, setValue: (String) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The field shows only what it is given: a null value becomes empty, which brings up the
        // placeholder, and each keystroke sends the whole new text to setValue, so the text
        // changes on screen only once the new value comes back through state. The number keyboard
        // is a hint, so that text is not guaranteed to be numeric.
        TextField(
            value = value ?: "",
            onValueChange = { setValue(it) },
            modifier = Modifier.width(150.dp),
            textStyle = TextStyle(
                color = Color(42, 43, 122),
                fontSize = 50.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center
            ),
            placeholder = {
                Text(
                    "0",
                    modifier = Modifier.fillMaxWidth(),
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
        // The label sits under the field, at the same 23sp light style as the form title.
        Text(
            label,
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

/**
 * Previews the success view alone with a do-nothing drawer navigation of eleven lambdas, readings
 * 120 over 80, and Next enabled, so no view model is needed.
 */
@Preview(showBackground = true, device = Devices.PHONE)
@Composable
private fun BloodPressureSuccessPreview() {
    // Wrapped in the app theme so the preview uses the app's colors and type.
    CancerExerciseTheme {
        BloodPressureSuccessView(SideDrawerNavigation({}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}), true, "120", "80", {}, {}, {}, { true })
    }
}
