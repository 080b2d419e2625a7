/*
 * Shows the weight entry step of the vitals flow: VitalsWeightView connects a
 * VitalsWeightViewModel to the stateless VitalsWeightContent, which draws a scaffold with a side
 * drawer, a numeric text field and Continue and Back buttons. Data flows from the view model's
 * uiState into the field, each edit goes back through setSelection, and Continue calls
 * saveSelection. The view model signals completion by emitting GoToNextScreen on its events
 * stream, which the outer composable turns into the goToNextScreen callback. loadData starts once
 * when the view enters composition, and a preview renders the content with fixed state and no-op
 * callbacks.
 */
package com.gartenia.cancerexercise.ui.vitals.weight

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.sidedrawer.DrawerView
import com.gartenia.cancerexercise.ui.sidedrawer.SideDrawerNavigation
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.fitnessBlack
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import com.gartenia.cancerexercise.ui.vitals.VitalsHeaderView
import kotlinx.coroutines.launch

/**
 * All screen state lives in the view model; this function only connects that state to the
 * stateless content and turns view-model events into the navigation callbacks it is given.
 */
@Composable
fun VitalsWeightView(sideDrawerNavigation: SideDrawerNavigation,
                     navBack: ()->Boolean, goToNextScreen:()->Unit, vitalsWeightViewModel: VitalsWeightViewModel
) {
    // collectAsStateWithLifecycle with no initial value reads a StateFlow; collection pauses while
    // the lifecycle is below STARTED, and each new value recomposes the content.
    val uiState by vitalsWeightViewModel.uiState.collectAsStateWithLifecycle()

    // Method references pass setSelection as the setWeight callback and saveSelection as the
    // Continue action, so the content never touches the view model directly.
    VitalsWeightContent(sideDrawerNavigation, uiState,
        vitalsWeightViewModel::setSelection, vitalsWeightViewModel::saveSelection, navBack )



    // Load the data once when the view enters the composition.
    LaunchedEffect(key1 = Unit) {
        // Because the key is Unit, recomposition does not restart this effect; it is cancelled if
        // the view leaves the composition and runs again if it re-enters.
        vitalsWeightViewModel.loadData()
    }
    // Read here rather than inside the effect, because composition locals can only be read during
    // composition, not from the launched coroutine.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collect view-model events only while the lifecycle is at least STARTED.
    LaunchedEffect(key1 = Unit) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, cancelling the inner block
        // when the lifecycle drops below STARTED and starting it again when it returns, so
        // navigation is not triggered while the screen is stopped.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            vitalsWeightViewModel.events.collect { e ->
                when (e) {
                    // Navigation happens here rather than in the view model, so the view model
                    // only signals and the caller decides where to go next.
                    VitalsWeightEvents.GoToNextScreen -> goToNextScreen()
                }
            }
        }
    }
}

/**
 * Stateless: everything shown comes from uiState and every user action leaves through a callback,
 * which lets the preview render it without a view model. The opt-in is required for the Material 3
 * CenterAlignedTopAppBar used inside a Material 2 Scaffold.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun VitalsWeightContent(sideDrawerNavigation: SideDrawerNavigation,
                       uiState: VitalsWeightUIState,
                       setWeight: (String) -> Unit,
                       saveSelection: () -> Unit,
                       navBack: ()->Boolean)  {

    // Material 2 scaffold state; its drawerState is driven both by the menu button and by
    // closeDrawerFunc.
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    // drawerState.close() is a suspend function, so closing from plain click callbacks needs a
    // launched coroutine; remembering the lambda keyed on scope and state keeps one instance
    // across recompositions.
    val closeDrawerFunc = remember(coroutineScope, scaffoldState) { { coroutineScope.launch { scaffoldState.drawerState.close() } } }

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
                    IconButton(onClick = {
                        coroutineScope.launch {
                            // Toggles the drawer: a closed drawer opens, otherwise it closes; open
                            // and close are suspend calls that animate and return when the
                            // animation finishes.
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
            val navigationActions = remember { sideDrawerNavigation.copy(vitalsNavigation = { closeDrawerFunc() }) }
            DrawerView({ closeDrawerFunc() }, navigationActions)
        }
    ) { paddingValues ->

        Box(modifier = Modifier.padding(paddingValues))
        {
            // The outer column scrolls, so the 550 dp input block plus the buttons stay reachable
            // on screens shorter than their combined height.
            Column(modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())) {
                // Inside a vertical scroll the height limit is unbounded, so fillMaxHeight adds
                // nothing here and defaultMinSize is what reserves at least 550 dp, pushing the
                // buttons below it down the page.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .defaultMinSize(minHeight = 550.dp)) {
                    // Thin grey rule separating the top bar from the content.
                    Divider(color = fitnessGrey, thickness = 1.dp)

                    Column(
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .fillMaxWidth(1.0f)
                    ) {
                        Spacer(Modifier.height(30.dp))

                        VitalsHeaderView()
                        Spacer(Modifier.height(70.dp))

                        // Weight title
                        androidx.compose.material.Text(
                            text = stringResource(R.string.vitals_weight_title),
                            color = fitnessBlack,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally),
                            style = TextStyle(
                                fontSize = 23.sp,
                                fontFamily = FontFamily.Default,
                                fontWeight = FontWeight.Light
                            )
                        )
                        Spacer(Modifier.height(4.dp))

                        // A null weight shows an empty field; a stored 120.0 shows as "120.0",
                        // because Double.toString keeps the decimal part.
                        val weight: String = uiState.weight?.toString() ?: ""
                        // The field is controlled: each edit sends the raw text to setWeight, and
                        // what appears next is whatever the view model then stores in
                        // uiState.weight, so input it does not store is dropped from the field.
                        // KeyboardType.Number only picks the soft keyboard and does not filter
                        // pasted or typed characters.
                        TextField(
                            value = weight,
                            onValueChange = { setWeight(it) },
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .width(200.dp),
                            readOnly = false,
                            textStyle = TextStyle(
                                color = Color(42,43,122),
                                fontSize = 50.sp,
                                fontWeight = FontWeight.Light,
                                textAlign = TextAlign.Center,
                            ),
                            placeholder = {
                                androidx.compose.material3.Text(
                                    " ",
                                    color = fitnessGrey,
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally),
                                    style = TextStyle(
                                        fontSize = 50.sp,
                                        fontWeight = FontWeight.Light,
                                        textAlign = TextAlign.Center,
                                    ),
                                )
                            },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = false,
                            maxLines = 1,
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = Color.Transparent,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent
                            ),
                        )
                        // Unit label shown under the number.
                        androidx.compose.material.Text(
                            text = stringResource(R.string.weight_unit),
                            color = fitnessBlack,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally),
                            style = TextStyle(
                                fontSize = 23.sp,
                                fontFamily = FontFamily.Default,
                                fontWeight = FontWeight.Light
                            )
                        )
                    }
                }

                Column() {
                    // Both branches draw the same Continue button; only the enabled one calls
                    // saveSelection, so saving is reachable only while the view model sets
                    // canProgress.
                    if (uiState.canProgress)
                    {
                        androidx.compose.material.Button(
                            onClick = saveSelection,
                            modifier = Modifier
                                .fillMaxWidth(1.0f)
                                .padding(horizontal = 24.dp, vertical = 4.dp),
                            enabled = true
                        ) {
                            androidx.compose.material.Text(
                                text = stringResource(R.string.button_continue)
                            )
                        }
                    }
                    else
                    {
                        // Disabled copy with a no-op click keeps the layout identical while
                        // canProgress is false.
                        androidx.compose.material.Button(
                            onClick = { },
                            modifier = Modifier
                                .fillMaxWidth(1.0f)
                                .padding(horizontal = 24.dp, vertical = 4.dp),
                            enabled = false
                        ) {
                            androidx.compose.material.Text(
                                text = stringResource(R.string.button_continue)
                            )
                        }
                    }

                    // navBack returns a Boolean, which is discarded here.
                    androidx.compose.material.OutlinedButton(
                        onClick = { navBack() },
                        modifier = Modifier
                            .fillMaxWidth(1.0f)
                            .padding(horizontal = 24.dp, vertical = 4.dp),
                        enabled = true
                    ) {
                        androidx.compose.material.Text(text = stringResource(R.string.button_back))
                    }
                }
                // Bottom space so the Back button does not sit flush against the screen edge.
                Spacer(Modifier.height(48.dp))
            }
        }
    }
}



/**
 * Design-time preview with weight 120.0 and loading off; the state holder is remembered but never
 * written, so it renders one fixed frame showing "120.0".
 */
@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
@Composable
private fun DeveloperSuccessPreview() {
    CancerExerciseTheme {
        val state = remember {
            mutableStateOf(
                VitalsWeightUIState(
                    weight = 120.0,
                    isLoading = false
                )
            )
        }
        // Every drawer destination and action is a no-op and navBack simply returns true, so
        // nothing in the preview navigates or saves.
        VitalsWeightContent(
            SideDrawerNavigation(
                dashboardNavigation = {},
                progressNavigation = {},
                vitalsNavigation = {},
                addWorkoutNavigation = {},
                pastWorkoutsNavigation = {},
                resourceNavigation = {},
                treatmentNavigation = {},
                groupIdNavigation = {},
                myInfoNavigation = {},
                donateNavigation = {},
                developerNavigation = {}
            ),
            state.value,
            setWeight = {},
            saveSelection = {},
            navBack = { true }
        )
    }
}
