/*
 * Shows the "exercise on your own" screen and links it to its view model. ExerciseOnOwnView reads
 * the view model's UI state and event stream, asks it to load data, and passes its handlers down
 * to ExerciseOnOwnContent. That function picks a layout from the state: a loading indicator, the
 * success layout, or nothing when loading failed. The success layout shows a progress header, a
 * title, a subtitle and an accept button. It also passes the state's showModal flag and two
 * callbacks to ExerciseCongratsModal. The previews render these pieces with fixed sample data and
 * no-op callbacks.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
fun ExerciseOnOwnView(
    viewModel: ExerciseOnOwnViewModel,
    nextScreenToGoTo: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen recomposes from the latest state and does no collecting in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    // The Unit key runs this effect once when the composable enters composition, not on every
    // recomposition. repeatOnLifecycle stops collecting below STARTED and restarts on return, so
    // nextScreenToGoTo is never called while the screen is stopped.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { event ->
                when (event) {
                    ExerciseOnOwnEvents.GoToNextScreen -> nextScreenToGoTo()
                }
            }
        }
    }

    // This needs its own effect because repeatOnLifecycle above suspends until the lifecycle is
    // destroyed. A call placed after it in the same coroutine would not run until then.
    LaunchedEffect(Unit) { viewModel.loadData() }

    // Passes method references, not the view model itself, so ExerciseOnOwnContent can be
    // previewed with plain lambdas.
    ExerciseOnOwnContent(
        uiState = uiState,
        acceptExerciseProgram = viewModel::acceptExerciseProgram,
        takeMeToMyPlanClicked = viewModel::takeMeToMyPlanClicked,
        dismissDialog = viewModel::dismissModal
    )
}

@Composable
fun ExerciseOnOwnContent(
    uiState: ExerciseOnOwnUIState,
    acceptExerciseProgram: () -> Unit,
    takeMeToMyPlanClicked: () -> Unit,
    dismissDialog: () -> Unit
) {
    Scaffold() { innerPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            color = MaterialTheme.colors.background
        ) {
            // Loading and Failed are matched by equality and Success by type, because only Success
            // carries data.
            when (uiState) {
                ExerciseOnOwnUIState.Loading -> ExerciseOnOwnLoadingContent()
                is ExerciseOnOwnUIState.Success -> ExerciseOnOwnSuccessContent(
                    uiState,
                    acceptExerciseProgram,
                    takeMeToMyPlanClicked,
                    dismissDialog
                )

                // Failed renders an empty composable, so the user sees only the blank background.
                ExerciseOnOwnUIState.Failed -> ExerciseDaysStrengthFailedContent()
            }
        }
    }
}

@Composable
fun ExerciseOnOwnSuccessContent(
    success: ExerciseOnOwnUIState.Success,
    acceptExerciseProgram: () -> Unit,
    takeMeToMyPlanClicked: () -> Unit,
    dismissDialog: () -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxHeight with verticalScroll lets the content scroll on short screens instead of
        // being clipped.
        Column(
            modifier = Modifier
                .fillMaxHeight(1.0f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // MyInfoHeader takes a Float, so the Double progress value is converted first. For
            // example, the preview's 1.0 becomes 1.0f.
            MyInfoHeader(success.progressBarValue.toFloat())
            Spacer(Modifier.height(28.dp))
            // The column aligns children to Start, so this text overrides that with
            // CenterHorizontally. TextAlign.Center then centres the lines when they wrap.
            Text(
                text = stringResource(R.string.exercise_on_own_title),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = FontFamily.Default
                ),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 20.dp, vertical = 0.dp)
            )
            Spacer(Modifier.height(14.dp))
            Text(
                text = stringResource(R.string.exercise_on_own_subtitle),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = FontFamily.Default
                ),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 20.dp, vertical = 0.dp)
            )
            Spacer(Modifier.height(20.dp))
            Button(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = 20.dp, vertical = 4.dp),
                enabled = true,
                onClick = acceptExerciseProgram
            ) {
                Text(text = stringResource(id = R.string.exercise_on_own_button_text))
            }
        }
        // The modal is the Box's second child, so it is drawn above the scrolling column. It
        // receives showModal together with the two handlers.
        ExerciseCongratsModal(
            success.showModal,
            takeMeToMyPlanClicked,
            dismissDialog
        )
    }
}

@Composable
fun ExerciseOnOwnLoadingContent() {
    LoadingContent()
}


@Composable
fun ExerciseDaysStrengthFailedContent() {
    // Nothing is shown when loading fails.
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    CancerExerciseTheme {
        // Previews the success layout with showModal false and a full progress value of 1.0.
        ExerciseOnOwnContent(
            ExerciseOnOwnUIState.Success(
                showModal = false, progressBarValue = 1.0,
            ),
            {},
            {},
            {}
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LoadingPreview() {
    CancerExerciseTheme {
        ExerciseOnOwnLoadingContent()
    }
}

@Preview(showBackground = true)
@Composable
fun ModalPreview() {
    CancerExerciseTheme {
        // Calls the modal directly with true and empty callbacks so it can be inspected on its
        // own.
        ExerciseCongratsModal(true, { }, { })
    }
}
