/*
 * Shows a warning screen in the "my info" flow, driven by a view model's UI state and one-shot
 * events. The entry composable collects state, forwards navigation events to callbacks and starts
 * the first load. A stateless content composable then picks a branch by state: a loading view, a
 * failure body, or the success layout with a header, a title, two buttons and a congratulations
 * modal. Clicks call back into the view model or the navigation lambdas, so the content holds no
 * state and can be previewed with a fixed Success value.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import com.gartenia.cancerexercise.ui.theme.ExerciseCongratsModal
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.MyInfoHeader

@Composable
fun CancerExerciseWarningView(
    viewModel: CancerExerciseWarningViewModel,
    isFromDashboard: Boolean,
    navBack: () -> Boolean,
    nextScreenToGoTo: () -> Unit,
    goToDashboard: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and the delegated getter makes each
    // read use the latest collected state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(Unit) {
        // Events are collected only while the owner is at least STARTED; the block is cancelled on
        // stop and restarted on the next start, so navigation is not fired from the background.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { event ->
                when (event) {
                    CancerExerciseWarningEvents.GoToNextScreen -> nextScreenToGoTo()
                }
            }
        }
    }

    // Keyed on Unit, so loadData runs once when this composable enters composition; a later change
    // of isFromDashboard does not reload.
    LaunchedEffect(Unit) {
        viewModel.loadData(isFromDashboard)
    }

    // Method references bind to this viewModel instance, so the content composable only sees plain
    // lambdas and can run with stubs.
    CancerExerciseWarningContent(
        uiState,
        viewModel::saveProgress,
        navBack,
        goToDashboard,
        viewModel::dismissModal
    )
}

@Composable
fun CancerExerciseWarningContent(
    uiState: CancerExerciseWarningUIState,
    saveProgress: () -> Unit,
    navBack: () -> Boolean,
    goToDashboard: () -> Unit,
    dismissDialog: () -> Unit
) {
    Scaffold { paddingValues ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            color = MaterialTheme.colors.background
        ) {
            // Success is matched with is because it carries data, while Failure and Loading are
            // matched by equality.
            when (uiState) {
                is CancerExerciseWarningUIState.Success -> {
                    CancerExerciseWarningSuccessContent(
                        uiState, saveProgress, navBack, goToDashboard, dismissDialog
                    )
                }

                CancerExerciseWarningUIState.Failure -> CancerExerciseWarningFailedContent()
                CancerExerciseWarningUIState.Loading -> CancerExerciseWarningLoadingContent()
            }
        }
    }
}

@Composable
fun CancerExerciseWarningSuccessContent(
    uiState: CancerExerciseWarningUIState.Success,
    saveProgress: () -> Unit,
    navBack: () -> Boolean,
    goToDashboard: () -> Unit,
    dismissDialog: () -> Unit
) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Column {
            // The Double progress value is narrowed with toFloat, so 0.08 becomes 0.08f.
            MyInfoHeader(uiState.progressBarValue.toFloat())
            Spacer(Modifier.height(28.dp))
            Text(
                text = stringResource(R.string.cancer_warning_title),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = FontFamily.Default,
                    letterSpacing = 0.02.sp
                ),
                textAlign = TextAlign.Left,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 0.dp, horizontal = 24.dp)
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        Column {
            Button(
                onClick = saveProgress,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp, horizontal = 24.dp),
            ) {
                Text("Proceed")
            }
            // navBack returns Boolean but onClick expects a Unit lambda, so the call is wrapped
            // and its result discarded.
            OutlinedButton(
                onClick = {
                    navBack()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp, horizontal = 24.dp),
            ) {
                Text("Go Back")
            }
        }

        Spacer(Modifier.height(48.dp))

        // The modal is composed on every Success render; showCongratsModal is passed in first,
        // with goToDashboard and dismissDialog as its two actions.
        ExerciseCongratsModal(
            uiState.showCongratsModal,
            goToDashboard,
            dismissDialog
        )
    }
}

/**
 * The loading branch reuses the shared LoadingContent.
 */
@Composable
fun CancerExerciseWarningLoadingContent() = LoadingContent()

@Composable
fun CancerExerciseWarningFailedContent() {}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    CancerExerciseTheme {
        // The preview uses a Success state with progress 0.08 and the modal hidden, with no-op
        // callbacks; the navBack stub returns true to satisfy its Boolean type.
        CancerExerciseWarningContent(
            CancerExerciseWarningUIState.Success(
                0.08,
                false
            ),
            {},
            { true },
            {},
            {}
        )
    }
}
