/*
 * Shows a form where the user picks a treatment frequency from a dropdown and picks next and last
 * treatment dates from date pickers, with buttons to continue or skip. TreatmentTimeView connects
 * the form to TreatmentTimeViewModel. It reads the view model's uiState with lifecycle awareness,
 * collects its one-shot events to navigate, triggers loadData once, and passes user actions back
 * to view model methods or to the navigation callbacks it receives. TreatmentTimeContent is
 * stateless and picks a subtree from the Failure, Loading or Success state. The Success content
 * draws the scrolling form, then layers the two date pickers and the congratulations modal on top,
 * each controlled by flags in the state. The only local state is the dropdown's expanded flag.
 */
package com.gartenia.cancerexercise.ui.myinfo.treatmentTime

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.gartenia.cancerexercise.ui.theme.CustomMaterialDatePickerDialog
import com.gartenia.cancerexercise.ui.theme.ExerciseCongratsModal
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.MyInfoHeader
import com.gartenia.cancerexercise.ui.theme.greyBorder
import com.gartenia.datalayer.enums.TreatmentFrequency

/**
 * Connects the view model to the stateless content. Each lambda calls a single view model method,
 * and the names differ in one place: the "last treatment" date goes to setTreatmentEndDate.
 * navBack and goToDashboard are passed through unchanged.
 */
@Composable
fun TreatmentTimeView(
    viewModel: TreatmentTimeViewModel,
    isFromDashboard: Boolean,
    navBack: () -> Boolean,
    nextScreenToGoTo: () -> Unit,
    goToDashboard: () -> Unit
){
    // Each new state from the view model triggers a recomposition. Collection pauses while the
    // lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on Unit, so it starts once per entry into composition. repeatOnLifecycle
    // restarts collection each time the owner reaches STARTED and cancels it when it drops below.
    // Because of this, navigation events are not acted on while the screen is stopped.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The single handled event, GoToNextScreen, calls the navigation callback supplied by
            // the caller.
            viewModel.events.collect { when (it) { TreatmentTimeEvents.GoToNextScreen -> nextScreenToGoTo() } }
        }
    }
    // Keyed on Unit, so loadData runs once on entry. A different isFromDashboard passed in a later
    // recomposition does not trigger a reload.
    LaunchedEffect(Unit) {
        viewModel.loadData(isFromDashboard)
    }
    TreatmentTimeContent(
        uiState = uiState,
        setTreatmentFrequency = { treatmentFrequency ->
            viewModel.setTreatmentFrequency(treatmentFrequency)
        },
        setNextTreatmentDate = { nextTreatmentDate ->
            viewModel.setTreatmentNextDate(nextTreatmentDate)
        },
        setLastTreatmentDate = { lastTreatmentDate ->
            viewModel.setTreatmentEndDate(lastTreatmentDate)
        },

        saveSelection = {
            viewModel.saveSelection()
        },
        navBack = navBack,
        goToDashboard = goToDashboard,
        dismissDialog = {
            viewModel.dismissModal()
        },
        showNextDateDialog = {
            viewModel.showNextDateDialog()
        },
        hideNextDateDialog = {
            viewModel.hideNextDateDialog()
        },
        showLastDateDialog = {
            viewModel.showLastDateDialog()
        },
        hideLastDateDialog = {
            viewModel.hideLastDateDialog()
        },
    )
}

/**
 * Has no state of its own: it renders only from uiState and reports every action through the
 * callbacks, which makes it usable in previews and tests without a view model.
 */
@Composable
fun TreatmentTimeContent(
    uiState: TreatmentTimeUIState,
    setTreatmentFrequency: (TreatmentFrequency) -> Unit,
    setNextTreatmentDate: (Long) -> Unit,
    setLastTreatmentDate: (Long) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean,
    goToDashboard: () -> Unit,
    dismissDialog: () -> Unit,
    showNextDateDialog: () -> Unit,
    hideNextDateDialog: () -> Unit,
    showLastDateDialog: () -> Unit,
    hideLastDateDialog: () -> Unit,


    ) {
    Scaffold {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            color = MaterialTheme.colors.background
        ) {
            // Failure and Loading are compared as single objects. Success is matched with is,
            // which smart-casts uiState so the Success content can read its fields.
            when (uiState) {
                TreatmentTimeUIState.Failure -> TreatmentTimeFailedContent()
                TreatmentTimeUIState.Loading -> TreatmentTimeLoadingContent()
                is TreatmentTimeUIState.Success -> TreatmentTimeSuccessContent(
                    uiState,
                    setTreatmentFrequency,
                    setNextTreatmentDate,
                    setLastTreatmentDate,
                    saveSelection,
                    navBack,
                    goToDashboard,
                    dismissDialog,
                    showNextDateDialog,
                    hideNextDateDialog,
                    showLastDateDialog,
                    hideLastDateDialog,
                )
            }
        }
    }

}

/**
 * The Box stacks its children in declaration order. The scrolling form is drawn first, and the two
 * date pickers and the congrats modal are drawn over it whenever their flags are set.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TreatmentTimeSuccessContent(
    uiState: TreatmentTimeUIState.Success,
    setTreatmentFrequency: (TreatmentFrequency) -> Unit,
    setNextTreatmentDate: (Long) -> Unit,
    setLastTreatmentDate: (Long) -> Unit,
    saveSelection: () -> Unit,
    navBack: () -> Boolean,
    goToDashboard: () -> Unit,
    dismissDialog: () -> Unit,
    showNextDateDialog: () -> Unit,
    hideNextDateDialog: () -> Unit,
    showLastDateDialog: () -> Unit,
    hideLastDateDialog: () -> Unit,

) {
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxHeight(1f)
                .verticalScroll(rememberScrollState())
        ) {
        Column {
            // The state holds the progress value in a non-Float type, so it is converted here for
            // the header.
            MyInfoHeader(uiState.progressBarValue.toFloat())
                Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(id = R.string.treatment_time_title),
                modifier = Modifier.align(CenterHorizontally),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Normal,
                    fontSize = 24.sp,
                )
            )
            // The expanded flag lives here rather than in the view model, so it resets if this
            // content leaves composition. The same state object is shared with the trailing icon
            // and the menu items so that all three agree.
            val expandedState = remember {
                mutableStateOf(false)
            }
            ExposedDropdownMenuBox(
                expanded = expandedState.value,
                onExpandedChange = { expandedState.value = !expandedState.value },
                modifier = Modifier
                    .padding(20.dp)
                    .border(1.dp, greyBorder)
                    .align(CenterHorizontally)
            ) {
                // The field is read-only and shows the chosen frequency's displayName. Until a
                // frequency is chosen, it shows the localized "select" prompt.
                TextField(
                    value = uiState.treatmentFrequency?.displayName ?: stringResource(id = R.string.select),
                    onValueChange = {},
                    readOnly = true,
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                    ),
                    trailingIcon = { treatmentFrequencyTrailingIcon(expandedState = expandedState) },
                    colors = ExposedDropdownMenuDefaults.textFieldColors(
                        backgroundColor = Color.White)

                )
                // onDismissRequest covers taps outside the menu. Closing after a choice is handled
                // by the menu items themselves.
                ExposedDropdownMenu(
                    expanded = expandedState.value,
                    onDismissRequest = {
                        expandedState.value = false
                    },
                ) {
                    // expandedState is passed in so a chosen item can close the menu after
                    // reporting the value.
                    treatmentFrequencyMenuItems(
                        uiState = uiState,
                        setTreatmentFrequency,
                        expandedState = expandedState
                    )
                }
            }
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(id = R.string.next_treatment_label),
                    modifier = Modifier.align(CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontFamily = FontFamily.Default,
                        fontWeight = FontWeight.Normal,
                        fontSize = 24.sp,
                    )
                )
                // A null date shows the localized "select" prompt rather than an empty field.
                // The field is disabled so it never takes focus or opens the keyboard. Taps are
                // handled by the clickable modifier instead. The explicit black text colour keeps
                // the chosen date from being drawn in the dimmed disabled colour.
                TextField(
                    uiState.treatmentNextDate ?: stringResource(id = R.string.select),
                    onValueChange = {},
                    modifier = Modifier
                        .clickable {
                            // This only sets the view model flag. The picker itself appears
                            // through the AnimatedVisibility block near the end of this function.
                            showNextDateDialog()
                        }
                        .padding(20.dp)
                        .border(1.dp, greyBorder)
                        .align(CenterHorizontally),
                    enabled = false,
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 16.sp,
                    ),
                    trailingIcon = {
                        Icon(imageVector = Icons.Filled.DateRange, contentDescription = null)
                    },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.White
                    ),
                )
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(id = R.string.last_treatment_label),
                    modifier = Modifier.align(CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontFamily = FontFamily.Default,
                        fontWeight = FontWeight.Normal,
                        fontSize = 24.sp,
                    )
                )
                // Built like the next-date field above, but it reads treatmentEndDate and a tap
                // opens the last-date picker.
                TextField(
                    uiState.treatmentEndDate ?: stringResource(id = R.string.select),
                    onValueChange = {},
                    modifier = Modifier
                        .clickable {
                            showLastDateDialog()
                        }
                        .padding(20.dp)
                        .border(1.dp, greyBorder)
                        .align(CenterHorizontally),
                    enabled = false,
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 16.sp,
                    ),
                    trailingIcon = {
                        Icon(imageVector = Icons.Filled.DateRange, contentDescription = null)
                    },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.White
                    )
                )
            }
            Spacer(modifier = Modifier.weight(1f))
        Column {
            // The three buttons share one modifier, so they have the same width and padding.
            val modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 24.dp,
                    vertical = 4.dp,
                )
        // When canProgress is false, the button is still drawn but disabled with an empty onClick,
        // so saveSelection cannot run until the view model allows it.
        if (uiState.canProgress) {
            Button(
                onClick = saveSelection,
                modifier =modifier,
                content = {
                    Text(
                        text = stringResource(id = R.string.continue_text),
                        style = TextStyle(
                            fontSize = 18.sp
                        )
                    )
                },
                enabled = true,
            )
        } else {
            Button(
                onClick = {},
                modifier = modifier,
                content = {
                    Text(
                        text = stringResource(id = R.string.continue_text),
                        style = TextStyle(
                            fontSize = 18.sp
                        )
                    )
                },
                enabled = false,
            )
        }
        // Skip calls navBack and ignores the Boolean it returns.
        OutlinedButton(
            onClick = { navBack() },
            modifier = modifier,
            content = {
                Text(
                    text = stringResource(id = R.string.skip_text),
                    style = TextStyle(
                        fontSize = 18.sp
                    ),
                )
            })
        }
            Spacer(modifier = Modifier.height(48.dp))
        }

        // The chosen date reaches the view model as a Long through setNextTreatmentDate. Closing
        // the picker goes through hideNextDateDialog so the view model clears its flag.
        AnimatedVisibility(
            visible = uiState.showNextDateDialog,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            CustomMaterialDatePickerDialog(
                dateSelectedCallback = {
                    setNextTreatmentDate(it)
                },
                hideDateDialog = hideNextDateDialog
            )
        }
        // The last-date picker is hidden while the next-date picker is showing. For example, if
        // showNextDateDialog and showLastDateDialog are both true, only the next-date picker
        // appears. The last-date picker fades in once hideNextDateDialog clears the first flag.
        AnimatedVisibility(
            visible = uiState.showLastDateDialog && !uiState.showNextDateDialog,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            CustomMaterialDatePickerDialog(
                dateSelectedCallback = {
                    setLastTreatmentDate(it)
                },
                hideDateDialog = hideLastDateDialog
            )
        }

        // The flag controls both the fade and the modal's own showDialog parameter. "Take me to my
        // plan" goes to the dashboard, and dismissing it calls the view model's dismissModal.
        AnimatedVisibility(
            visible = uiState.showCongratsModal,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            ExerciseCongratsModal(
                showDialog = uiState.showCongratsModal,
                takeMeToMyPlanClicked = goToDashboard,
                dismissDialog = dismissDialog,
            )
        }
    }
}

/**
 * Reads the shared expanded flag, so the arrow turns over as the menu opens and closes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun treatmentFrequencyTrailingIcon(expandedState: MutableState<Boolean>) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value)
}

/**
 * One item per frequency in the list; choosing one sets it and closes the menu.
 */
@Composable
fun treatmentFrequencyMenuItems(
    uiState: TreatmentTimeUIState.Success,
    setTreatmentFrequency: (TreatmentFrequency) -> Unit,
    expandedState: MutableState<Boolean>
) {
    // Items appear in the order of treatmentFrequencyList. An empty list gives a menu with no
    // entries. Setting the flag to false is what closes the menu after a choice.
    uiState.treatmentFrequencyList.forEach { treatmentFrequency ->
        DropdownMenuItem(onClick = {
            setTreatmentFrequency(treatmentFrequency)
            expandedState.value = false
        }) {
            Text(text = treatmentFrequency.displayName)
        }
    }
}

/**
 * The loading state delegates to the app's shared LoadingContent.
 */
@Composable
fun TreatmentTimeLoadingContent() {
    LoadingContent()
}

/**
 * Draws nothing, so in the Failure state only the Surface's background colour shows.
 */
@Composable
fun TreatmentTimeFailedContent() {

}

/**
 * Wraps the app theme with nothing inside it, so this preview shows no screen content.
 */
@Preview
@Composable
fun DefaultPreview() {
    CancerExerciseTheme {
    }
}

/**
 * Like DefaultPreview, this renders the theme with no content.
 */
@Preview
@Composable
fun LoadingPreview() {
    CancerExerciseTheme {

    }
}
