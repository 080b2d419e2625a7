/*
 * Shows a Compose screen where the user picks a cancer stage from five options. CancerStageView
 * connects the screen to CancerStageViewModel: it collects uiState to drive rendering, listens for
 * one-shot events to navigate forward, and asks the view model to load data once on entry.
 * CancerStageContent switches on the state between loading, success and failure content. In the
 * success content, tapping an option calls setCancerStage, and the enabled Next button calls
 * saveSelection. The view model then emits GoToNextScreen, which makes the view call
 * nextScreenToGoTo.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerStage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import com.gartenia.datalayer.enums.CancerStage

@Composable
fun CancerStageView(viewModel: CancerStageViewModel,
             navBack: () -> Boolean,
             nextScreenToGoTo: () -> Unit) {

    // Each new state value causes a recomposition, and collection pauses while the lifecycle is
    // below STARTED, so hidden screens do no rendering work.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val lifeCycleOwner = LocalLifecycleOwner.current
    // Listen for one-shot events only while the screen is at least started
    LaunchedEffect(Unit) {
        // repeatOnLifecycle cancels the collector whenever the lifecycle drops below STARTED and
        // starts a fresh collect when it returns, so a navigation event is never acted on while
        // the screen is in the background.
        lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { event ->
                when (event) {
                    // The when must cover every CancerStageEvents case; adding a new event type
                    // means adding a branch here.
                    CancerStageEvents.GoToNextScreen -> {
                        nextScreenToGoTo()
                    }
                }
            }
        }
    }

    // Keyed on Unit, so loadData runs once when the view enters composition and is not repeated on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadData()
    }

    // The Boolean returned by navBack is passed through unchanged; the Back button below discards
    // it.
    CancerStageContent(uiState = uiState, setCancerType = { viewModel.setCancerStage(it) },
        saveSelection = { viewModel.saveSelection() }, navBack)
}

@Composable
fun CancerStageContent(uiState: CancerStageUIState, setCancerType: (CancerStage) -> Unit,
    saveSelection: () -> Unit, navBack: () -> Boolean) {

    Scaffold { innerPadding ->
        Surface(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
            color = MaterialTheme.colors.background) {

            // The when covers the two object states by equality and the Success data class with
            // is, so only Success hands its fields to the content.
            when(uiState) {
                CancerStageUIState.Loading -> {
                    CancerStageLoadingContent()
                }
                is CancerStageUIState.Success -> {
                    CancerStageSuccessContent(uiState, setCancerType, saveSelection, navBack)
                }
                CancerStageUIState.Failure -> {
                    CancerStageFailedContent()
                }
            }
        }
    }
}

@Composable
fun CancerStageSuccessContent(success: CancerStageUIState.Success, setCancerType: (CancerStage) -> Unit,
                              saveSelection: () -> Unit, navBack: () -> Boolean) {
    Column {
        // weight(1f) gives this scrolling column all the height left over, which keeps the Next
        // and Back buttons pinned to the bottom while the options scroll on short screens.
        Column(modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())) {//TODO change verticalScroll to something responsive for everything

            // progressBarValue is converted to Float because the header takes its progress as a
            // Float.
            MyInfoHeader(progress = success.progressBarValue.toFloat())

            Spacer(modifier = Modifier.height(28.dp))

            Text(text = stringResource(R.string.cancer_state_title),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = FontFamily.Default
                )
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Each button is selected only when success.stage equals its own stage, so at most one
            // of the five is highlighted at a time; tapping one replaces the stage through
            // setCancerType.
            SelectionButton(onClick = { setCancerType(CancerStage.One) }, text = stringResource(R.string.one), isSelected = success.stage == CancerStage.One)
            Spacer(modifier = Modifier.height(4.dp))
            SelectionButton(onClick = { setCancerType(CancerStage.Two) }, text = stringResource(R.string.two), isSelected = success.stage == CancerStage.Two)
            Spacer(modifier = Modifier.height(4.dp))
            SelectionButton(onClick = { setCancerType(CancerStage.Three) }, text = stringResource(R.string.three), isSelected = success.stage == CancerStage.Three)
            Spacer(modifier = Modifier.height(4.dp))
            SelectionButton(onClick = { setCancerType(CancerStage.Four) }, text = stringResource(R.string.four), isSelected = success.stage == CancerStage.Four)
            Spacer(modifier = Modifier.height(4.dp))
            SelectionButton(onClick = { setCancerType(CancerStage.IDontKnow) }, text = stringResource(R.string.i_dont_know), isSelected = success.stage == CancerStage.IDontKnow)
        }

        Column() {

            val buttonModifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 24.dp, vertical = 4.dp)

            // Both branches use the same label and modifier, so toggling canProgress changes only
            // whether Next is enabled and the layout does not shift; only the enabled branch wires
            // up saveSelection.
            if(success.canProgress) {
                Button(
                    onClick = saveSelection,
                    modifier = buttonModifier,
                    enabled = true,
                    content = { Text(stringResource(R.string.next)) }
                )
            } else {
                Button(
                    onClick = {  },
                    modifier = buttonModifier,
                    enabled = false,
                    content = { Text(stringResource(R.string.next)) }
                )
            }

            // The lambda wraps navBack so its Boolean result is ignored, since onClick expects a
            // function returning Unit.
            OutlinedButton(
                onClick = { navBack() },
                modifier = buttonModifier,
                enabled = true,
                content = { Text(stringResource(R.string.back)) }
            )
        }

        // Leaves 48dp of space below the button column at the bottom of the screen.
        Spacer(modifier = Modifier.height(48.dp))

    }

}

@Composable
fun CancerStageLoadingContent() {
    // Delegates to the shared LoadingContent so this screen's loading state looks like the others.
    LoadingContent()
}

@Composable
fun CancerStageFailedContent() {

}

@Preview
@Composable
fun DefaultPreview() {
    CancerExerciseTheme {
    }
}

@Preview
@Composable
fun LoadingPreview() {
    CancerExerciseTheme {
    }
}
