/*
 * Renders the treatment-type step of the profile flow in Jetpack Compose and sends the user's
 * actions back to TreatmentTypeViewModel. TreatmentTypeView collects the view model's UI state and
 * its one-shot navigation events, calls loadData once, and passes the state plus plain callbacks
 * to TreatmentTypeContent. TreatmentTypeContent picks a body from the state: a loading indicator,
 * the selection form, or an empty failure body. In the form, each option button passes one
 * TreatmentType to setTreatmentType, while the view model decides which option is highlighted,
 * whether Next is enabled and whether the congratulations modal is shown.
 */
package com.gartenia.cancerexercise.ui.myinfo.treatmentType

import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.ExerciseCongratsModal
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.MyInfoHeader
import com.gartenia.cancerexercise.ui.theme.SelectionButton
import com.gartenia.datalayer.enums.TreatmentType

@Composable
fun TreatmentTypeView(
    viewModel: TreatmentTypeViewModel,
    isFromDashboard: Boolean,
    navBack: () -> Boolean,
    goToWarningScreen: (isFromDashboard: Boolean) -> Unit,
    goToTreatmentDetailsScreen: (isFromDashboard: Boolean) -> Unit,
    goToExerciseCardio: () -> Unit,
    goToDashboard: () -> Unit

) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // reading .value here makes the screen recompose on every new state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val lifecycleOwner = LocalLifecycleOwner.current

    // With a Unit key this effect starts once per entry into composition. repeatOnLifecycle
    // cancels the event collection when the screen drops below STARTED and restarts it on return,
    // so navigation callbacks are not invoked while the screen is stopped.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The warning and details events carry their own isFromDashboard, so those
            // destinations get the flag from the event rather than from this composable's
            // parameter.
            viewModel.events.collect { event ->
                when (event) {
                    is TreatmentTypeEvents.GoToWarning -> goToWarningScreen.invoke(event.isFromDashboard)
                    is TreatmentTypeEvents.GoToTreatmentDetails -> goToTreatmentDetailsScreen.invoke(event.isFromDashboard)
                    // This branch matches by equality instead of "is", so GoToExerciseCardio is a
                    // single object with no payload.
                    TreatmentTypeEvents.GoToExerciseCardio -> goToExerciseCardio.invoke()
                }
            }
        }
    }

    // loadData runs once with the flag given at first composition; because the key is Unit, a
    // later change to isFromDashboard does not trigger a reload.
    LaunchedEffect(Unit) {
        viewModel.loadData(isFromDashboard)
    }

    // The lambdas wrap the view model calls, so TreatmentTypeContent and everything below it take
    // only a state value and callbacks.
    TreatmentTypeContent(
        uiState = uiState,
        setTreatmentType = { viewModel.setTreatmentType(it) },
        saveSelection = { viewModel.saveSelection() },
        navBack = navBack,
        goToDashboard = goToDashboard,
        dismissDialog = { viewModel.dismissModal() }
    )
}

@Composable
fun TreatmentTypeContent(
    uiState: TreatmentTypeUIState,
    setTreatmentType: (TreatmentType) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean,
    goToDashboard: () -> Unit,
    dismissDialog: () -> Unit
) {
    Scaffold() { innerPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            color = MaterialTheme.colors.background
        ) {
            when (uiState) {
                TreatmentTypeUIState.Loading -> TreatmentTypeLoadingContent()
                is TreatmentTypeUIState.Success -> TreatmentTypeSuccessContent(uiState, setTreatmentType, saveSelection, navBack, goToDashboard, dismissDialog)
                // TreatmentTypeFailedContent has an empty body, so a failed load shows only the
                // background surface.
                TreatmentTypeUIState.Failure -> TreatmentTypeFailedContent()
            }
        }
    }
}

@Composable
fun TreatmentTypeSuccessContent(
    uiState: TreatmentTypeUIState.Success,
    setTreatmentType: (TreatmentType) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean,
    goToDashboard: () -> Unit,
    dismissDialog: () -> Unit

) {
    // The Box stacks the congratulations modal on top of the form column, because the modal is
    // composed last.
    Box(contentAlignment = Alignment.TopStart) {
        Column() {
            // weight(1f) gives this column all height left over, which keeps the Next and Back
            // buttons pinned at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f),
            ) {
                // progressBarValue is converted to Float for the header; its range comes from the
                // view model.
                MyInfoHeader(progress = uiState.progressBarValue.toFloat())
                Spacer(modifier = Modifier.height(28.dp))
                Text(
                    stringResource(R.string.treatment_type_title),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = FontFamily.Default
                    ),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Only the option list scrolls; the header and title above it stay fixed inside
                // the weighted column.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // Each button compares uiState.treatmentType with its own value, so a given
                    // state highlights at most one of the six options.
                    SelectionButton(
                        onClick = { setTreatmentType(TreatmentType.JustHadSurgery) },
                        text = stringResource(R.string.surgery_option),
                        isSelected = uiState.treatmentType == TreatmentType.JustHadSurgery
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    SelectionButton(
                        onClick = { setTreatmentType(TreatmentType.InChemotherapy) },
                        text = stringResource(R.string.chemotherapy_option),
                        isSelected = uiState.treatmentType == TreatmentType.InChemotherapy
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    SelectionButton(
                        onClick = { setTreatmentType(TreatmentType.InRadiation) },
                        text = stringResource(R.string.radiation_option),
                        isSelected = uiState.treatmentType == TreatmentType.InRadiation
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    SelectionButton(
                        onClick = { setTreatmentType(TreatmentType.InImmunotherapy) },
                        text = stringResource(R.string.immunotherapy_option),
                        isSelected = uiState.treatmentType == TreatmentType.InImmunotherapy
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    SelectionButton(
                        onClick = { setTreatmentType(TreatmentType.InHormoneTherapy) },
                        text = stringResource(R.string.hormone_therapy_option),
                        isSelected = uiState.treatmentType == TreatmentType.InHormoneTherapy
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    SelectionButton(
                        onClick = { setTreatmentType(TreatmentType.None) },
                        text = stringResource(R.string.no_treatment_option),
                        isSelected = uiState.treatmentType == TreatmentType.None
                    )
                }
            }
            Column() {
                // canProgress comes from the view model. The two branches differ only in onClick
                // and enabled, so Next keeps its look and position whether or not it can be
                // pressed.
                if (uiState.canProgress) {
                    Button(
                        onClick = saveSelection,
                        enabled = true,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp, horizontal = 24.dp)
                    ) {
                        Text(stringResource(R.string.next))
                    }
                } else {
                    // The disabled branch passes a no-op onClick, so saveSelection cannot run
                    // before canProgress is true.
                    Button(
                        onClick = {},
                        enabled = false,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp, horizontal = 24.dp)
                    ) {
                        Text(stringResource(R.string.next))
                    }
                }
                // navBack returns a Boolean, which this lambda drops because onClick expects Unit.
                OutlinedButton(
                    onClick = { navBack() },
                    enabled = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp, horizontal = 24.dp)
                ) {
                    Text(stringResource(R.string.back))
                }
            }

            // This spacer adds a fixed 48 dp gap beneath the button column.
            Spacer(modifier = Modifier.height(48.dp))
        }
        // The modal's visibility follows showCongratsModal. Its two actions either leave for the
        // dashboard or call viewModel.dismissModal through dismissDialog.
        ExerciseCongratsModal(uiState.showCongratsModal, goToDashboard, dismissDialog)
    }
}

@Composable
fun TreatmentTypeLoadingContent() {
    // The loading state reuses the shared LoadingContent from the theme package.
    LoadingContent()
}

@Composable
fun TreatmentTypeFailedContent() {

}


/**
 * Both previews wrap an empty theme block, so they render only the preview background and none of
 * the screen's content.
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
