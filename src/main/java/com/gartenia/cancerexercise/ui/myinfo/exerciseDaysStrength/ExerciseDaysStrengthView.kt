/*
 * Builds the screen for entering a number of strength-exercise days, driven by
 * ExerciseDaysStrengthViewModel. ExerciseDaysStrengthView collects the view model's UI state and
 * one-shot events, starts a data load, and passes the state plus view-model callbacks down to a
 * content composable that picks failed, loading or success content. The success content shows a
 * progress header, a numeric field between minus and plus buttons, and Next and Back buttons.
 * Edits go straight to the view model and come back only through new state, and moving forward
 * happens only when the view model emits GoToNextExerciseScreen.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseDaysStrength

import androidx.compose.foundation.layout.Arrangement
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

@Composable
fun ExerciseDaysStrengthView(
    viewModel: ExerciseDaysStrengthViewModel,
    navBack: () -> Boolean,
    nextScreenToGoTo: () -> Unit
) {
    // Recomposes on every new state and pauses collection while the lifecycle is below STARTED.
    val profileUIState by viewModel.uiState.collectAsStateWithLifecycle()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so it starts once per entry into composition. repeatOnLifecycle restarts the
    // collect each time the owner reaches STARTED and cancels it when the owner drops below, so
    // events are only acted on here while the screen is visible.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { event ->
                when (event) {
                    ExerciseDaysStrengthEvents.GoToNextExerciseScreen -> nextScreenToGoTo()
                }
            }
        }
    }

    // A separate effect lets the load run alongside event collection. It runs again whenever this
    // composable re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.loadData()
    }

    // This resolves to the six-argument overload below, not the no-argument one of the same name
    // that shows the spinner.
    ExerciseDaysStrengthLoadingContent(
        uiState = profileUIState,
        setSelection = viewModel::setSelection,
        saveSelection = viewModel::saveSelection,
        navBack = navBack,
        addOne = viewModel::addOneSelection,
        minusOne = viewModel::minusOneSelection,
    )
}

@Composable
fun ExerciseDaysStrengthLoadingContent(
    uiState: ExerciseDaysStrengthUIState,
    setSelection: (String) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean,
    addOne: () -> Unit,
    minusOne: () -> Unit
) {
    Scaffold {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            color = MaterialTheme.colors.background
        ) {
            // Failed and Loading are matched by equality, while Success needs an is check because
            // it carries the data passed on below.
            when (uiState) {
                ExerciseDaysStrengthUIState.Failed -> {
                    // The failed content has an empty body, so this state shows only the
                    // background surface.
                    ExerciseDaysStrengthFailedContent()
                }
                ExerciseDaysStrengthUIState.Loading -> {
                    // Calls the no-argument overload, so there is no recursion.
                    ExerciseDaysStrengthLoadingContent()
                }
                is ExerciseDaysStrengthUIState.Success -> {
                    ExerciseDaysStrengthSuccessContent(
                        success = uiState,
                        setSelection = setSelection,
                        saveSelection = saveSelection,
                        navBack = navBack,
                        addOne = addOne,
                        minusOne = minusOne
                    )
                }
            }
        }
    }
}

@Composable
fun ExerciseDaysStrengthSuccessContent(
    success: ExerciseDaysStrengthUIState.Success,
    setSelection: (String) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean,
    addOne: () -> Unit,
    minusOne: () -> Unit
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        Column {
            // The header takes a Float, so the progress value is converted here.
            MyInfoHeader(success.progressBarValue.toFloat())

            Spacer(modifier = Modifier.height(28.dp))

            Text(
                stringResource(id = R.string.exercise_strength_title),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        horizontal = 20.dp,
                        vertical = 0.dp
                    ),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Light,
                    fontSize = 24.sp
                )
            )

            Spacer(modifier = Modifier.height(20.dp))

            Row(
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 0.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Like the plus button, it calls the view model directly, and any lower or upper
                // bound on the count is applied there.
                TextButton(
                    onClick = minusOne,
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) { Text("-") }
                // A null day count shows as an empty field. Each keystroke is passed unfiltered to
                // setSelection, and the field shows only what the view model publishes back, so
                // any validation happens there. KeyboardType.Number changes only the soft keyboard
                // layout, so pasted text can still contain non-digits. With weight and fill =
                // false, the field can shrink to leave room for both buttons instead of being
                // stretched.
                TextField(
                    value = success.strengthDays ?: "",
                    onValueChange = {
                        setSelection(it)
                    },
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .align(Alignment.CenterVertically),
                    textStyle = TextStyle(
                        fontSize = 34.sp,
                        textAlign = TextAlign.Center
                    ),
                    placeholder = {
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    maxLines = 1
                )
                TextButton(
                    onClick = addOne,
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) { Text("+") }
            }
        }
        // Pushes the button group below the form when there is spare height.
        Spacer(modifier = Modifier.weight(1f))
        Column {
            // Both branches draw the same Next button. Only when canProgress is true is it enabled
            // and wired to saveSelection, which persists the value.
            if (success.canProgress) {
                Button(
                    onClick = saveSelection,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 24.dp,
                            vertical = 4.dp
                        ),
                    enabled = true
                ) {
                    Text(stringResource(R.string.next))
                }
            } else {
                Button(
                    onClick = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 24.dp,
                            vertical = 4.dp
                        ),
                    enabled = false
                ) {
                    Text(stringResource(R.string.next))
                }
            }
            // navBack returns a Boolean, and the lambda discards it because onClick expects Unit.
            OutlinedButton(
                onClick = { navBack() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 24.dp,
                        vertical = 4.dp
                    ),
                enabled = true
            ) {
                Text(stringResource(R.string.back))
            }
        }
        // Keeps the buttons clear of the bottom edge when scrolled to the end.
        Spacer(modifier = Modifier.height(48.dp))
    }
}

/**
 * No-argument overload used while loading. It delegates to the shared LoadingContent spinner from
 * the theme package.
 */
@Composable
fun ExerciseDaysStrengthLoadingContent() {
    LoadingContent()
}

/**
 * Failed-state content. It has no body, so nothing is drawn.
 */
@Composable
fun ExerciseDaysStrengthFailedContent() {
}

/**
 * Both previews wrap an empty theme block, so they render only a blank background.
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
