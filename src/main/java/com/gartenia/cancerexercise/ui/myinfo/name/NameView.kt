/*
 * Renders the name-entry step of a profile flow in Compose, driven by NameViewModel state and
 * one-off events. NameView collects the view model's state with lifecycle awareness, starts data
 * loading once, and forwards navigation events to the caller. NameContent then picks a loading,
 * success or failed body from that state. Each keystroke is sent back to the view model, so the
 * text field shows only what the state holds, and the Next button calls saveSelection only when
 * the state allows progress.
 */
package com.gartenia.cancerexercise.ui.myinfo.name

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.MyInfoHeader

@Composable
fun NameView(
    viewModel: NameViewModel,
    navBack: () -> Boolean,
    nextScreenToGoTo: () -> Unit
) {
    // Collection runs only while the lifecycle is at least STARTED. Each new state value
    // recomposes NameContent below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val owner = LocalLifecycleOwner.current

    // Handle one-time navigation events
    LaunchedEffect(Unit) {
        // repeatOnLifecycle cancels the collection when the owner drops below STARTED and restarts
        // it on return, so nextScreenToGoTo is not invoked while the screen is in the background.
        // The Unit key launches the effect once per entry into composition.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { event ->
                when (event) {
                    // Navigation is delegated to the caller, so this screen does not know which
                    // destination follows it.
                    NameEvents.GoToNextScreen -> nextScreenToGoTo()
                }
            }
        }
    }

    // With the Unit key, loadData runs when NameView enters composition, not on every
    // recomposition. If the composable leaves and re-enters composition, it runs again.
    LaunchedEffect(Unit) {
        viewModel.loadData()
    }

    // Wrapping the view model calls in lambdas means NameContent depends only on a state value and
    // plain functions, not on the view model itself.
    NameContent(uiState,
        setName = {
            viewModel.setName(it)
        },
        saveSelection = {
            viewModel.saveSelection()
        },
        navBack = navBack)
}

@Composable
fun NameContent(
    uiState: NameUIState,
    setName: (String) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean
) {
    Scaffold { innerpadding ->
        Surface(modifier = Modifier.fillMaxSize().padding(innerpadding),
            color = MaterialTheme.colors.background
        ) {
            // The Failed branch renders NameFailedContent, which draws nothing, so only the
            // background surface shows.
            when (uiState) {
                NameUIState.Loading -> {
                    NameLoadingContent()
                }
                is NameUIState.Success -> {
                    NameSuccessContent(uiState, setName, saveSelection, navBack)
                }
                NameUIState.Failed -> {
                    NameFailedContent()
                }
            }
        }
    }
}


@Composable
fun NameSuccessContent(
    success: NameUIState.Success,
    setName: (String) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean
) {
    Column(modifier = Modifier.fillMaxHeight()) {
        // This inner column has a 250dp minimum height and scrolls vertically, which keeps the
        // header, title and field reachable when space is short. The buttons sit outside it and do
        // not scroll.
        Column(modifier = Modifier
            .defaultMinSize(minHeight = 250.dp)
            .verticalScroll(rememberScrollState())) {

            // MyInfoHeader takes a Float, so the state's progress value is converted here. Its
            // range is whatever the state supplies.
            MyInfoHeader(success.progressBarValue.toFloat())

            Spacer(modifier = Modifier.height(28.dp))

            Text(
                text = stringResource(R.string.name_title), modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Light,
                    fontSize = 24.sp
                )
            )

            Spacer(modifier = Modifier.height(20.dp))

            // A null name shows as an empty field. The field's value comes only from success.name,
            // so typed characters appear only after the view model emits a new state that contains
            // them.
            var text = success.name?:""
            TextField(
                value = text,
                onValueChange = {
                    setName(it)
                },
                modifier = Modifier.weight(1f, false)
                    .align(Alignment.CenterHorizontally),
                textStyle = TextStyle(
                    fontSize = 34.sp,
                    textAlign = TextAlign.Center,
                ),
                placeholder = {
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text
                ),
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent, //hide the indicator
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }

        // The weighted spacer absorbs the outer column's leftover height, which pushes the button
        // group to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        Column() {
            // When canProgress is false, a disabled Next button with an empty click handler is
            // drawn instead. The layout stays the same and saveSelection cannot fire.
            if (success.canProgress) {
                Button(
                    onClick = saveSelection,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 4.dp),
                    enabled = true
                ) {
                    Text(stringResource(R.string.next))
                }
            } else {
                Button(
                    onClick = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 4.dp),
                    enabled = false
                ) {
                    Text(stringResource(R.string.next))
                }
            }

            // The Boolean returned by navBack is ignored here.
            OutlinedButton(
                onClick = {
                    navBack()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 4.dp)
            ) {
                Text(stringResource(R.string.back))
            }
        }

        Spacer(modifier = Modifier.height(48.dp))
    }
}

@Composable
fun NameLoadingContent() {
    LoadingContent()
}

/**
 * The failed state draws no content.
 */
@Composable
fun NameFailedContent() {
}

/**
 * Both previews only apply the theme and render no screen content.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    CancerExerciseTheme {
    }
}

@Preview(showBackground = true)
@Composable
fun LoadingPreview() {
    CancerExerciseTheme {
    }
}
