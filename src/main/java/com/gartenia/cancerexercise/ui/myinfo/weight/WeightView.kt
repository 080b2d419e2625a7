package com.gartenia.cancerexercise.ui.myinfo.weight

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.MyInfoHeader
import com.gartenia.cancerexercise.ui.theme.fitnessBlack

/**
 * Stateful composable that displays the Root UI.
 *
 * @param viewModel The weight screen's ViewModel.
 */
@Composable
fun WeightView(
    viewModel: WeightViewModel,
    navBack: () -> Boolean,
    nextScreenToGoTo: () -> Unit
) {
    // uiState is collected with lifecycle awareness, so collection pauses while the screen is
    // below STARTED, and each new value recomposes WeightContent with the latest state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The lifecycle owner is read here, during composition, because composition locals can't be
    // read from inside the coroutine that repeatOnLifecycle needs it for.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so this effect launches once when WeightView enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        // repeatOnLifecycle cancels the event collection when the lifecycle drops below STARTED
        // and restarts it on return, so navigation is not triggered while the screen is in the
        // background.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect {
                when (it) {
                    // GoToNextScreen is the only event handled, and navigation itself is left to
                    // the caller through nextScreenToGoTo.
                    WeightEvents.GoToNextScreen -> nextScreenToGoTo()
                }
            }
        }
    }
    // Runs once on first composition and is not tied to the lifecycle, so returning to the screen
    // from the background does not call loadData again.
    LaunchedEffect(Unit) {
        viewModel.loadData()
    }
    // View model calls are wrapped in lambdas so WeightContent stays stateless and can be rendered
    // with no-op callbacks, as both previews below do.
    WeightContent(
        uiState = uiState,
        setSelection = { viewModel.setSelection(it) },
        saveSelection = { viewModel.saveSelection() },
        navBack = navBack,
        addOne = { viewModel.addOneSelection() },
        minusOne = { viewModel.minusOneSelection() }
    )
}

/**
 * Displays the Root UI.
 *
 * @param uiState (state) the data to show on the screen
 * @param setSelection (event) request the current text selection be updated
 * @param saveSelection (event) request the current text selection be saved
 */
@Composable
fun WeightContent(
    uiState: WeightUIState,
    setSelection: (TextFieldValue) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean,
    addOne: () -> Unit,
    minusOne: () -> Unit
) {
    Scaffold(
        content = { padding ->
            Surface(
                modifier = Modifier.fillMaxSize().padding(padding),
                color = MaterialTheme.colors.background
            ) {
                // Each WeightUIState case maps to one content composable: Loading and Error are
                // compared as single values, while Success is matched by type because it carries
                // the data to show.
                when (uiState) {
                    WeightUIState.WeightLoading -> WeightLoadingContent()
                    WeightUIState.WeightError -> WeightFailedContent()
                    is WeightUIState.WeightSuccess -> {
                        // uiState is smart-cast to WeightSuccess here, which is what lets the
                        // success layout read its fields.
                        WeightSuccessContent(
                            uiState,
                            setSelection,
                            saveSelection,
                            navBack,
                            addOne,
                            minusOne
                        )
                    }
                }
            }
        }
    )
}

@Composable
fun WeightLoadingContent() {
    LoadingContent()
}

@Composable
fun WeightFailedContent() {
    // Nothing is shown for the error state.
}

@Composable
fun WeightSuccessContent(
    success: WeightUIState.WeightSuccess,
    setSelection: (TextFieldValue) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean,
    addOne: () -> Unit,
    minusOne: () -> Unit
) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Column {
            // progressBarValue is held as a Double in state and converted to Float for the header.
            MyInfoHeader(progress = success.progressBarValue.toFloat())
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(R.string.weight_title),
                style = TextStyle(
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Light,
                    fontSize = 24.sp
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 0.dp
                )
            ) {
                // The minus and plus buttons do not change the text themselves; they only call
                // back, and the field shows a new value once the view model publishes a new
                // WeightSuccess.
                TextButton(onClick = { minusOne() }, modifier = Modifier.align(Alignment.CenterVertically)) { Text("-") }
                // The field is fully controlled: it shows weightTextFieldValue from state, and
                // every edit, including cursor and selection moves carried by TextFieldValue, goes
                // through setSelection, so nothing changes on screen until new state arrives;
                // weight(1f, false) lets it take the width left between the buttons without being
                // forced to fill it.
                TextField(
                    value = success.weightTextFieldValue,
                    onValueChange = { newValue -> setSelection(newValue) },
                    maxLines = 1,
                    // Transparent background and no indicator line.
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),

                    textStyle = TextStyle(fontSize = 34.sp, textAlign = TextAlign.Center),
                    placeholder = { Text("00.0") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.weight(1f, false).align(Alignment.CenterVertically)
                )
                TextButton(onClick = { addOne() }, modifier = Modifier.align(Alignment.CenterVertically)) { Text("+") }
            }
            // Unit label sits centred under the input row, outside the Row, so it stays centred
            // regardless of how wide the field is.
            Text(
                text = stringResource(R.string.weight_unit),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = fitnessBlack,
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Light,
                    fontSize = 20.sp
                )
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        Column() {
            // Both branches draw the same Next button and differ only in enabled and onClick, so
            // saveSelection can only be reached when canProgress is true.
            if (success.canProgress) {
                Button(
                    enabled = true,
                    onClick = { saveSelection() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 4.dp)
                ) {
                    Text(text = "Next")
                }
            } else {
                Button(
                    enabled = false,
                    onClick = {  },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 4.dp)
                ) {
                    Text(text = "Next")
                }
            }
            // Back is always enabled, and the Boolean that navBack returns is ignored here.
            OutlinedButton(
                enabled = true,
                onClick = { navBack() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 4.dp)
            ) {
                Text(text = "Back")
            }
            // Fixed space below the buttons keeps them off the bottom edge of the screen.
            Spacer(modifier = Modifier.height(48.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    // Only weightTextFieldValue, progressBarValue and canProgress are read by this layout.
    // weightNumber = 0 makes canProgress false and previews the disabled Next button.
    val fakeUIState = WeightUIState.WeightSuccess(
        weightTextFieldValue = TextFieldValue("22"),
        weightNumber = 0,
        progressBarValue = 0.0
    )
    // The preview is wrapped in the app theme so that MaterialTheme.colors.background read in
    // WeightContent resolves to the app's colours.
    CancerExerciseTheme {
        WeightContent(
            uiState = fakeUIState,
            setSelection = { },
            saveSelection = { },
            navBack = { false },
            addOne = { },
            minusOne = { }
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LoadingPreview() {
    // Rendering WeightLoading goes through the same when branch used at runtime, so this preview
    // shows LoadingContent inside the Scaffold.
    val fakeUIState = WeightUIState.WeightLoading
    CancerExerciseTheme() {
        WeightContent(
            uiState = fakeUIState,
            setSelection = { },
            saveSelection = { },
            navBack = { false },
            addOne = { },
            minusOne = { }
        )
    }
}
