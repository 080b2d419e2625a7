/*
 * Shows one step of a profile flow in which the user picks a gender, then continues or goes back.
 * GenderChoiceView ties the screen to its view model: it collects the UI state, calls loadData
 * once, and forwards the view model's setSelection and saveSelection to GenderChoiceContent.
 * GenderChoiceContent chooses loading, success or failed content from that state. On success,
 * tapping an option calls setSelection, and the new state comes back through uiState to redraw the
 * highlight. Continue calls saveSelection only when canProgress is true, and a GoToNextScreen
 * event from the view model then calls nextScreenToGoTo.
 */
package com.gartenia.cancerexercise.ui.myinfo.gender

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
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
import com.gartenia.cancerexercise.ui.theme.SelectionButton
import com.gartenia.datalayer.enums.Gender

@Composable
fun GenderChoiceView(
    viewModel: GenderChoiceViewModel,
    navBack: () -> Boolean,
    nextScreenToGoTo: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // delegate recomposes this function whenever a new state is emitted.
    val value: GenderChoiceUIState by viewModel.uiState.collectAsStateWithLifecycle()

    val owner = LocalLifecycleOwner.current
    // The Unit key launches this effect once each time the view enters composition, not on every
    // recomposition. repeatOnLifecycle cancels the event collection when the owner drops below
    // STARTED and restarts it on return, so nextScreenToGoTo is not called while the screen is
    // stopped.
    LaunchedEffect(Unit) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { event ->
                when(event) {
                    // GoToNextScreen is the only event this branch handles.
                    GenderChoiceEvents.GoToNextScreen -> nextScreenToGoTo()
                }
            }
        }
    }
    // This is kept as its own effect so that loadData runs once per entry into composition,
    // independently of the event-collecting coroutine, which stays suspended in repeatOnLifecycle.
    LaunchedEffect(Unit) {
        viewModel.loadData()
    }
    // Passing method references keeps GenderChoiceContent free of the view model, which lets the
    // previews below drive it with plain lambdas.
    GenderChoiceContent(
        uiState = value,
        setSelection = viewModel::setSelection,
        saveSelection = viewModel::saveSelection,
        navBack = navBack
    )
}

@Composable
fun GenderChoiceContent(
    uiState: GenderChoiceUIState,
    setSelection: (Gender) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean
){
    Scaffold(
        modifier = Modifier
            .fillMaxHeight()
    ) { innerPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            color = MaterialTheme.colors.background
        ) {
            // Loading and Failed are matched by equality as single values, while Success is
            // matched by type because it carries the progress and selection data.
            when (uiState) {
                GenderChoiceUIState.GenderChoiceLoading -> GenderChoiceLoadingContent()
                is GenderChoiceUIState.GenderChoiceSuccess -> GenderChoiceSuccessContent(
                    success = uiState,
                    setSelection = setSelection,
                    saveSelection = saveSelection,
                    navBack = navBack
                )
                GenderChoiceUIState.GenderChoiceFailed -> GenderChoiceFailedContent()
            }
        }
    }
}

@Composable
fun GenderChoiceLoadingContent() {
    LoadingContent()
}

@Composable
fun GenderChoiceFailedContent() {}

@Composable
fun GenderChoiceSuccessContent(
    success: GenderChoiceUIState.GenderChoiceSuccess,
    setSelection: (Gender) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxHeight()
    ) {
        Column {
            // progressBarValue is a Double, as the preview's literal shows, and is narrowed to
            // Float for the header.
            MyInfoHeader(progress = success.progressBarValue.toFloat())
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.gender_title),
                style = TextStyle(
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Light,
                    fontSize = 24.sp,
                ),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(20.dp))

            // A button is drawn as selected only when its Gender equals genderSelection, so the
            // highlight follows the state and not the tap itself.
            SelectionButton(
                onClick = { setSelection(Gender.Female) },
                text = stringResource(R.string.female_option),
                isSelected = success.genderSelection == Gender.Female,
            )
            Spacer(modifier = Modifier.height(4.dp))

            SelectionButton(
                onClick = { setSelection(Gender.Male) },
                text = stringResource(R.string.male_option),
                isSelected = success.genderSelection == Gender.Male,
            )
            Spacer(modifier = Modifier.height(4.dp))

            SelectionButton(
                onClick = { setSelection(Gender.Unspecified) },
                text = stringResource(R.string.unspecified_option),
                isSelected = success.genderSelection == Gender.Unspecified,
            )
        }
        Spacer(modifier = Modifier.weight(1f))

        Column {
            // canProgress decides both the branch and the enabled flag. In this branch the button
            // is therefore always enabled, and in the other it is always disabled with a no-op
            // click.
            if (success.canProgress) {
                Button(
                    onClick = saveSelection,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 4.dp),
                    enabled = success.canProgress,
                ) {
                    Text(text = "Continue")
                }
            } else {
                // Disabled placeholder until a selection has been made
                Button(
                    onClick = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 4.dp),
                    enabled = success.canProgress,
                ) {
                    Text(text = "Continue")
                }
            }
            // navBack returns a Boolean that is ignored here. Back stays enabled whatever the
            // selection state is.
            OutlinedButton(
                onClick = { navBack() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 4.dp),
                enabled = true,
            ) {
                Text(text = "Back")
            }
        }
        Spacer(modifier = Modifier.height(48.dp))
    }
}

/**
 * Renders the success layout with Male preselected and no-op callbacks, so the selection highlight
 * and the enabled state of Continue can be checked without a view model.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    CancerExerciseTheme {
        GenderChoiceContent(
            uiState = GenderChoiceUIState.GenderChoiceSuccess(
                progressBarValue = 0.14285714,
                genderSelection = Gender.Male
            ),
            setSelection = {},
            saveSelection = {},
            navBack = { true },
        )
    }
}

/**
 * Renders the loading branch through the same entry point that the real screen uses.
 */
@Preview(showBackground = true)
@Composable
fun LoadingPreview(){
    CancerExerciseTheme {
        GenderChoiceContent(
            uiState = GenderChoiceUIState.GenderChoiceLoading,
            setSelection = {},
            saveSelection = {},
            navBack = { true },
        )
    }
}
