/*
 * Shows an age entry step of a setup flow, choosing a loading, entry or empty failure view from
 * the view model's UI state. AgeView collects that state with lifecycle awareness and starts the
 * data load once. It also listens for one-shot events that move the user to the next screen. The
 * entry view passes each edit of the text field to the view model and shows an enabled Continue
 * button only when the state's canProgress is true. Pressing Continue calls saveSelection; moving
 * forward happens only when the events flow later emits GoToNextScreen.
 */
package com.gartenia.cancerexercise.ui.myinfo.age

import androidx.compose.foundation.layout.Column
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

/**
 * Stateful entry point that connects the view model to the stateless AgeContent, so previews can
 * render the content without a view model.
 */
@Composable
fun AgeView(
    viewModel: AgeViewModel,
    navBack: () -> Boolean,
    nextScreenToGoTo: () -> Unit
) {
    // State collection pauses while the lifecycle is below STARTED and resumes with the latest
    // value, so the screen never renders from a stale collector.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on Unit, so it starts once per entry into composition. repeatOnLifecycle restarts
    // collection each time the owner reaches STARTED and cancels it when the owner drops below.
    // Any event emitted while the screen is stopped is therefore not handled by this collector at
    // that time.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect {
                when(it) {
                    AgeEvents.GoToNextScreen -> { nextScreenToGoTo() }
                }
            }
        }
    }

    // Runs once when AgeView enters composition, not on recomposition, so the load is not repeated
    // as uiState changes.
    LaunchedEffect(Unit) {
        viewModel.loadData()
    }

    // Text field edits are routed to the view model's setName.
    AgeContent(uiState = uiState, setAge = viewModel::setName, saveSelection = viewModel::saveSelection, navBack = navBack)
}

@Composable
fun AgeContent(uiState: AgeUIState, setAge: (String) -> Unit, saveSelection: () -> Unit, navBack: () -> Boolean) {
    Scaffold { paddingValues ->
        Surface(modifier = Modifier.fillMaxSize().padding(paddingValues), color = MaterialTheme.colors.background)
        {
            // Failed renders an empty surface, so the user sees only the background.
            when (uiState) {
                AgeUIState.Loading -> AgeLoadingContent()
                is AgeUIState.Success -> AgeSuccessContent(uiState, setAge, saveSelection, navBack)
                AgeUIState.Failed -> AgeFailedContent()
            }
        }
    }
}

@Composable
fun AgeSuccessContent(success: AgeUIState.Success, setAge: (String) -> Unit, saveSelection: () -> Unit, navBack: () -> Boolean) {
    Column {
        // weight(1f) gives this scrolling column all the height the buttons leave free. This keeps
        // Continue and Back pinned at the bottom while the header and field scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(
                    rememberScrollState()
                )
        ) {
            // progressBarValue is a Double in the state and is narrowed to Float for the header.
            MyInfoHeader(success.progressBarValue.toFloat())

            Spacer(modifier = Modifier.height(28.dp))
            Text(text = stringResource(R.string.age_view_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily.Default)
            )

            Spacer(modifier = Modifier.height(20.dp))
            // A null age is shown as an empty string so the "Age" placeholder appears.
            // KeyboardType.Number only requests a numeric keyboard and does not filter input, so
            // setAge can receive any text, including pasted non-digits.
            TextField(
                value = success.age ?: "",
                onValueChange = setAge,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterHorizontally),
                textStyle = TextStyle(fontSize = 34.sp, textAlign = TextAlign.Center),
                placeholder = {
                    Text(text = "Age")
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
            )

        }
        Column {
            // canProgress alone decides between a working Continue button and a disabled one with
            // a prompt, so any validation of the age must be reflected in that flag.
            if (success.canProgress) {
                Button(
                    onClick = { saveSelection() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 4.dp)
                ) {
                    Text("Continue")
                }
            } else {
                Button(
                    onClick = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 4.dp),
                    enabled = false
                ) {
                    Text("Please select an option")
                }
            }
            // The Boolean returned by navBack is ignored here.
            OutlinedButton(
                onClick = { navBack() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 4.dp)
            ) {
                Text("Back")
            }
        }
        Spacer(modifier = Modifier.height(48.dp))
    }
}

@Composable
fun AgeLoadingContent() {
    LoadingContent()
}

/**
 * Intentionally draws nothing. Failed has no retry or message on this screen.
 */
@Composable
fun AgeFailedContent() { }

@Preview(name = "Default")
@Composable
fun DefaultPreview() {
    CancerExerciseTheme {
        // An empty Success state with no-op callbacks, used only for the preview.
        AgeSuccessContent(success = AgeUIState.Success(age = null, progressBarValue = 0.0), {}, {}, { false })
    }
}

/**
 * Previews only the loading view, which needs no state.
 */
@Preview(name = "Loading")
@Composable
fun LoadingPreview() {
    CancerExerciseTheme {
        AgeLoadingContent()
    }
}
