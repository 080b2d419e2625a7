/*
 * Shows a screen that asks for a number of cardio exercise days and passes every edit and button
 * press to a view model. ExerciseDaysCardioView collects the view model's uiState with the
 * lifecycle, loads data once, and turns GoToNextScreen events into the nextScreenToGoTo callback.
 * ExerciseDaysCardioContent picks what to draw from the state: a loading indicator, the editor for
 * Success, or the Failed composable. The editor keeps no state of its own, so each change appears
 * only when a new uiState comes back from the view model.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseDaysCardio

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
import androidx.compose.ui.tooling.preview.Devices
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
fun ExerciseDaysCardioView(
    viewModel: ExerciseDaysCardioViewModel,
    navBack: () -> Boolean,
    nextScreenToGoTo: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val localLifecycleOwner = LocalLifecycleOwner.current
    // The Unit key starts this block once, when the screen enters composition. repeatOnLifecycle
    // then restarts event collection each time the lifecycle reaches STARTED and cancels it when
    // it drops below, so navigation is never triggered while the screen is stopped.
    LaunchedEffect(Unit) {
        localLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect {
                when (it) {
                    ExerciseDaysCardioEvents.GoToNextScreen -> nextScreenToGoTo()
                }
            }
        }
    }
    // This is a separate effect so that loadData runs once on entry and not on recomposition,
    // alongside the event collector rather than inside it.
    LaunchedEffect(Unit) { viewModel.loadData() }
    // The arguments are positional. saveSelection, addOne and minusOne share the type () -> Unit,
    // so reordering the parameters would silently swap which button calls which view model method.
    ExerciseDaysCardioContent(
        uiState,
        { viewModel.setSelection(it) },
        { viewModel.saveSelection() },
        navBack,
        { viewModel.addOneSelection() },
        { viewModel.minusOneSelection() },
    )
}

@Composable
fun ExerciseDaysCardioContent(
    uiState: ExerciseDaysCardioUIState,
    setSelection: (String) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean,
    addOne: () -> Unit,
    minusOne: () -> Unit
) {
    Scaffold { paddingValues ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            color = MaterialTheme.colors.background
        ) {
            when (uiState) {
                // A state with no arguments resolves to the zero-parameter overload further down,
                // which only shows LoadingContent.
                ExerciseDaysCardioUIState.Loading -> ExerciseDaysCardioContent()
                is ExerciseDaysCardioUIState.Success ->
                    ExerciseDaysCardioSuccessContent(
                        uiState,
                        setSelection,
                        saveSelection,
                        navBack,
                        addOne,
                        minusOne
                    )
                ExerciseDaysCardioUIState.Failed -> ExerciseDaysCardioFailedContent()
            }
        }
    }
}

@Composable
fun ExerciseDaysCardioSuccessContent(
    uiState: ExerciseDaysCardioUIState.Success,
    setSelection: (String) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean,
    addOne: () -> Unit,
    minusOne: () -> Unit
    ) {

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        Column { // TOP HALF
            MyInfoHeader(
                progress = uiState.progressBarValue.toFloat()
            )

            Spacer(Modifier.height(28.dp))

            Text(
                text = stringResource(R.string.exercise_cardo_title),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                style = TextStyle(
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Light,
                    fontSize = 24.sp,
                ),
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(20.dp))

            // MIDDLE OF SCREEN
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                TextButton(
                    onClick = minusOne,
                    modifier = Modifier.align(alignment = Alignment.CenterVertically),
                ) { Text("-") }
                // A null cardioDays becomes an empty string, so the grey placeholder "0" shows.
                // That placeholder is only a hint and is never sent to setSelection. Each
                // keystroke goes to setSelection as raw text; KeyboardType.Number only picks the
                // keyboard and does not filter input, so any checking falls to the view model. If
                // the view model keeps its old value, the field keeps showing that value.
                val value = uiState.cardioDays ?: ""
                // Typed text goes to setSelection; the minus and plus buttons step a count once
                // one is set.
                TextField(
                    value = value,
                    enabled = true,
                    onValueChange = { setSelection(it) },
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .align(alignment = Alignment.CenterVertically),
                    textStyle = TextStyle(
                        fontSize = 34.sp,
                        textAlign = TextAlign.Center
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                    ),
                    placeholder = {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            text = "0",
                        )
                    },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                )
                // The field's weight(1f, fill = false) lets it take at most the width left after
                // the minus button, which keeps this plus button on screen.
                TextButton(
                    onClick = addOne,
                    modifier = Modifier.align(alignment = Alignment.CenterVertically)
                ) { Text("+") }
            }
        }

        Spacer(Modifier.weight(1f)) // Top and Bottom Are Weighted

        Column { // BOTTOM HALF

            // Only a Success state with canProgress shows an active Continue button wired to
            // saveSelection.
            if (uiState.canProgress) {
                Button(
                    onClick = saveSelection,
                    modifier = Modifier.fillMaxWidth(1f)
                        .padding(horizontal = 24.dp, vertical = 4.dp)
                ) { Text(stringResource(R.string.continue_)) }
            } else {
                // Otherwise a disabled button with a no-op onClick stands in its place and shows
                // the examplePlusHours text as a hint.
                Button(
                    onClick = {},
                    enabled = false,
                    modifier = Modifier.fillMaxWidth(1f)
                        .padding(horizontal = 24.dp, vertical = 4.dp)
                ) {
                    Text(stringResource(R.string.examplePlusHours))
                }
            }

            // navBack returns a Boolean, but onClick needs () -> Unit, so the call is wrapped and
            // its result dropped.
            OutlinedButton(
                onClick = { navBack() },
                modifier = Modifier.fillMaxWidth(1f)
                    .padding(horizontal = 24.dp, vertical = 4.dp)
            ) { Text(stringResource(R.string.do_this_later)) }

        }

        // A fixed gap below the bottom buttons, which stays at the end of the scrolling column.
        Spacer(Modifier.height(48.dp))

    }
}

/**
 * This overload shares its name with the state-driven content. It takes no parameters and is used
 * for the Loading state and by both previews.
 */
@Composable
fun ExerciseDaysCardioContent() {
   LoadingContent()
}

@Composable
fun ExerciseDaysCardioFailedContent(){


}



/**
 * This preview calls the zero-parameter overload, so it renders the loading indicator inside the
 * app theme.
 */
@Preview(device = Devices.PIXEL_4, showSystemUi = true)
@Composable
fun DefaultPreview() {
    CancerExerciseTheme {
        ExerciseDaysCardioContent()
    }
}

/**
 * This renders the same zero-parameter overload as DefaultPreview, so the two previews look the
 * same.
 */
@Preview(device = Devices.PIXEL_4, showSystemUi = true)
@Composable
fun LoadingPreview() {
    CancerExerciseTheme {
        ExerciseDaysCardioContent()
    }
}
