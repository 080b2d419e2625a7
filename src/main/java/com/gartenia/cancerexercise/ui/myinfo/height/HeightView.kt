/*
 * Shows one step of a form that collects a height as two numeric text fields, one bound to the
 * view model's feet value and one to its inches value, and lets the user save or go back.
 * HeightView is the stateful entry point: it observes the view model's UI state and one-shot
 * events, starts loading once, and passes plain callbacks down to HeightContent. HeightContent
 * picks a sub-screen by matching the current state, and HeightSuccessContent draws the form. Text
 * edits flow up through setFeet and setInches, and the save button calls saveSelection. A
 * GoToNextScreen event from the view model is what HeightView turns into navigation.
 */
package com.gartenia.cancerexercise.ui.myinfo.height

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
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
 * Every user action is forwarded to the view model through wrapping lambdas, so HeightContent
 * never touches HeightViewModel and can be driven by plain values and callbacks.
 */
@Composable
fun HeightView(
    viewModel: HeightViewModel,
    navBack: () -> Boolean,
    nextScreenToGoTo: () -> Unit
) {
    // State is collected only while the lifecycle is at least STARTED, so updates are not read in
    // the background and the latest value is shown on return.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    val lifecycle = LocalLifecycleOwner.current
    // Keyed on Unit, this effect starts once when HeightView enters composition and is not
    // restarted by recomposition. repeatOnLifecycle launches the collector each time the lifecycle
    // reaches STARTED and cancels it when it drops below, so nextScreenToGoTo is not called while
    // the screen is stopped.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { event ->
                when (event) {
                    HeightEvents.GoToNextScreen -> {
                        nextScreenToGoTo()
                    }
                }
            }
        }
    }

    // This effect is separate from the event collector and is not tied to lifecycle state, so
    // loadData runs once per entry into composition. If the screen leaves composition and returns,
    // loadData is called again.
    LaunchedEffect(Unit) {
        viewModel.loadData()
    }

    HeightContent(
        uiState = state,
        setFeet = { viewModel.setFeet(it) },
        setInches = { viewModel.setInches(it) },
        saveSelection = { viewModel.saveSelection() },
        navBack = navBack
    )

}

/**
 * This composable holds no state and draws whatever uiState says, so any of the three states can
 * be passed in directly.
 */
@Composable
fun HeightContent(
    uiState: HeightUIState,
    setFeet: (TextFieldValue) -> Unit,
    setInches: (TextFieldValue) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean
) {

    // The padding values that Scaffold hands to its content are applied to the Surface through
    // padding(it).
    Scaffold(modifier = Modifier.fillMaxHeight()) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            color = MaterialTheme.colors.background
        ) {

            // The loading and failed states are matched by equality and the success state by a
            // type check, because only the success state carries the values the form needs.
            when (uiState) {
                HeightUIState.HeightLoadingState -> {
                    HeightLoadingContent()
                }
                is HeightUIState.HeightSuccessState -> {
                    HeightSuccessContent(
                        uiState = uiState,
                        setFeet = setFeet,
                        setInches = setInches,
                        saveSelection = saveSelection,
                        navBack = navBack
                    )
                }
                HeightUIState.HeightFailedState -> {
                    HeightFailedContent()
                }
            }
        }
    }

}

@Composable
fun HeightLoadingContent() {
    LoadingContent()
}

@Composable
fun HeightFailedContent() {


}

/**
 * Both text fields are controlled: their text comes only from uiState. Each keystroke must
 * round-trip through setFeet or setInches and come back in a new state before it appears on
 * screen.
 */
@Composable
fun HeightSuccessContent(
    uiState: HeightUIState.HeightSuccessState,
    setFeet: (TextFieldValue) -> Unit,
    setInches: (TextFieldValue) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean
) {
    // The whole form scrolls vertically, so the buttons stay reachable on short screens or while
    // the keyboard is open.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        Column {

            // progressBarValue is converted to Float to match the header's progress parameter.
            MyInfoHeader(progress = uiState.progressBarValue.toFloat())
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(id = R.string.height_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 24.sp,
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Light
                )
            )

            Spacer(modifier = Modifier.height(20.dp))

            Row(modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp)) {

                // weight(1f, false) caps the feet and inches columns at equal shares of the row
                // without forcing either one to fill its share.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f, false)
                ) {

                    // KeyboardType.Number only chooses the on-screen keyboard and does not reject
                    // other characters, so any text reaching onValueChange goes to setFeet
                    // unchanged. The placeholder 0 shows only while the field is empty, and the
                    // transparent colors remove both the background and the underline.
                    TextField(
                        value = uiState.feetTextFieldValue,
                        onValueChange = {
                            setFeet(it)
                        },
                        textStyle = TextStyle(fontSize = 34.sp, textAlign = TextAlign.Center),
                        placeholder = {
                            Text("0")
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        maxLines = 1,
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        )
                    )

                    Text(
                        stringResource(id = R.string.height_large_unit),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = TextStyle(
                            color = fitnessBlack,
                            fontSize = 20.sp,
                            fontFamily = FontFamily.Default,
                            fontWeight = FontWeight.Light
                        )
                    )
                }

                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f, false)
                ) {
                    // This field mirrors the feet field and forwards each change to setInches
                    // instead.
                    TextField(
                        value = uiState.inchesTextFieldValue, onValueChange = {
                            setInches(it)
                        },
                        textStyle = TextStyle(fontSize = 34.sp, textAlign = TextAlign.Center),
                        placeholder = {
                            Text("0")
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        maxLines = 1,
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        )
                    )

                    Text(
                        stringResource(id = R.string.height_small_unit),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = TextStyle(
                            color = fitnessBlack,
                            fontSize = 20.sp,
                            fontFamily = FontFamily.Default,
                            fontWeight = FontWeight.Light
                        )
                    )
                }

            }
        }

        Spacer(modifier = Modifier.weight(1f))

        Column {

            // canProgress decides which button is drawn. When it is false, a disabled copy with a
            // no-op click is shown, so saveSelection can only be reached once the view model sets
            // canProgress.
            if (uiState.canProgress) {
                Button(
                    onClick = saveSelection,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 4.dp),
                    enabled = true
                ) {
                    Text(
                        stringResource(id = R.string.save_and_continue),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = FontFamily.Default,
                            letterSpacing = 0.5.sp
                        )
                    )
                }
            } else {
                Button(
                    onClick = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 4.dp),
                    enabled = false
                ) {
                    Text(
                        stringResource(id = R.string.save_and_continue),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = FontFamily.Default,
                            letterSpacing = 0.5.sp
                        )
                    )
                }
            }

            // navBack returns a Boolean. The wrapping lambda discards it so the call fits
            // onClick's Unit-returning type.
            OutlinedButton(
                onClick = { navBack() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 4.dp),
                enabled = true
            ) {
                Text(
                    stringResource(id = R.string.go_back),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = FontFamily.Default,
                        letterSpacing = 0.5.sp
                    )
                )
            }
        }

        // This fixed gap keeps the back button away from the bottom edge when the form is scrolled
        // to its end.
        Spacer(modifier = Modifier.height(48.dp))
    }
}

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
