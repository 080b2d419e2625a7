/*
 * Builds the first step of adding a workout, where the user picks a date and an aerobic or
 * resistance type before moving forward. AddWorkoutView reads the view model's state and wires its
 * methods into lambdas. State flows down through the wrapper, the content and the success content,
 * and user events flow back up through those lambdas. Once the required info is selected, the
 * content pushes the date, type and user id into the shared view model so the next step can read
 * them. The date picker and the error dialog sit on top of the form and are switched on and off by
 * flags in uiState.
 */
package com.gartenia.cancerexercise.ui.add.workout

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.add.shared.AddWorkoutSharedViewModel
import com.gartenia.cancerexercise.ui.theme.CustomMaterialDatePickerDialog
import com.gartenia.cancerexercise.ui.theme.ClickableRoundedTimeView
import com.gartenia.cancerexercise.ui.theme.ErrorDialogContent
import com.gartenia.cancerexercise.ui.theme.LargeBrandButton
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.WorkoutCreationBottomBar
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import com.gartenia.cancerexercise.utils.PastOrPresentSelectableDates
import com.gartenia.datalayer.enums.WorkOutType

import java.util.Date

@Composable
fun AddWorkoutView(
    viewModel: AddWorkoutViewModel,
    sharedViewModel: AddWorkoutSharedViewModel,
    navToCompleteWorkout: () -> Unit,
    cancel: () -> Unit
) {
    // The state is read as a plain value on each recomposition, so the lambdas built below capture
    // the snapshot current at that composition.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // updateModel falls back to a fixed date string, Aerobic and user id 0 for any null field
    // before saving to the shared view model.
    AddWorkoutViewWithSideBarWrapper(
        uiState = uiState,
        setWorkoutDate = {
            viewModel.parseAndUpdateStateWithDate(it)
        },
        setWorkoutType = {
            viewModel.updateStateWithType(it)
        },
        updateModel = {
            val date = uiState.workoutDateDisplayString ?: "05/24/2024"
            val workoutType = uiState.workoutType ?: WorkOutType.Aerobic
            val id = uiState.userId ?: 0
            sharedViewModel.saveAddWorkoutData(date, workoutType, id)
        },
        navToCompleteWorkout = navToCompleteWorkout,
        resetLoadingError = {
            viewModel.resetLoadingError()
        },
        showDateDialog = {
            viewModel.showDateDialog(it)
        },
        cancel = cancel
    )
    // Keyed on Unit, so loadData runs once when this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadData()
    }
    // Routes the system back gesture to the same cancel action as the bottom bar's back button.
    BackHandler {
        cancel()
    }
}

@Composable
fun AddWorkoutViewWithSideBarWrapper(
    uiState: AddWorkoutUIState,
    setWorkoutDate: (Long) -> Unit,
    setWorkoutType: (WorkOutType) -> Unit,
    updateModel: () -> Unit,
    navToCompleteWorkout: () -> Unit,
    resetLoadingError: () -> Unit,
    showDateDialog: (Boolean) -> Unit,
    cancel: () -> Unit
) {
    // The forward button is enabled only while isAllRequiredInfoSelected is true. The Scaffold's
    // inner padding goes onto the Box so the content is not drawn under the bars.
    Scaffold(topBar = addWorkoutTopBar, bottomBar =
    {
        WorkoutCreationBottomBar(
                true,
                isForwardBtnEnabled =  uiState.isAllRequiredInfoSelected,
                backBtnLabel = stringResource(R.string.workout_add_cancel),
                forwardBtnLabel = stringResource(R.string.workout_add_next),
                backBtnClicked = cancel,
                forwardBtnClicked = navToCompleteWorkout
            )
    }, scaffoldState = rememberScaffoldState()) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            AddWorkoutContent(
                uiState,
                setWorkoutDate = setWorkoutDate,
                setWorkoutType = setWorkoutType,
                updateModel = updateModel,
                showDateDialog = showDateDialog,
                resetLoadingError = resetLoadingError
            )
        }
    }
}

@Composable
fun AddWorkoutContent(
    uiState: AddWorkoutUIState,
    setWorkoutDate: (Long) -> Unit,
    setWorkoutType: (WorkOutType) -> Unit,
    updateModel: () -> Unit,
    showDateDialog: (Boolean) -> Unit,
    resetLoadingError: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        // While loading, only the spinner is shown, and updateModel is not called.
        if (uiState.isLoading) {
            AddWorkoutLoadingContent()
        } else {
            // This call sits in the composition body rather than in an effect. It therefore
            // repeats on every recomposition of this branch, such as after the type changes, so
            // the shared view model keeps the latest selection.
            if(uiState.isAllRequiredInfoSelected) {
                updateModel()
            }
            AddWorkoutSuccessContent(
                uiState.loadingError,
                uiState.showDatePicker,
                uiState.workoutDateDisplayString,
                uiState.workoutType,
                setWorkoutDate = setWorkoutDate,
                setWorkoutType = setWorkoutType,
                showDateDialog = showDateDialog,
                resetLoadingError = resetLoadingError
            )
        }
    }
}

@Composable
fun AddWorkoutSuccessContent(
    loadingError: Boolean,
    showDatePicker: Boolean,
    displayDate: String?,
    workoutType: WorkOutType?,
    setWorkoutDate: (Long) -> Unit,
    setWorkoutType: (WorkOutType) -> Unit,
    showDateDialog: (Boolean)-> Unit,
    resetLoadingError: () -> Unit,
)  {

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        // The Box stacks its children: the form column lies underneath, and the date picker and
        // the error dialog are drawn over it.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Divider(color = fitnessGrey, thickness = 1.dp)
                SetWorkoutDate(displayDate, showDatePicker, showDateDialog)
                SetWorkoutType(workoutType, setWorkoutType)
                Spacer(Modifier.weight(1f))
            }
            // Fades the picker dialog in and out as showDatePicker toggles.
            AnimatedVisibility(visible = showDatePicker,
                enter = fadeIn(),
                exit = fadeOut()
            )
            {
                //pass date with default
                val defaultDate: Long = Date().time
                // Passed as selectableDates, which the Material3 date picker uses to decide which
                // days can be picked.
                val pastOrCurrentDate = PastOrPresentSelectableDates()
                // The state is remembered inside the AnimatedVisibility content, so it is
                // discarded after the exit animation. Each time the dialog reopens, it starts
                // again on the current time rather than on the last chosen date.
                var datePickerState = rememberDatePickerState (
                    initialSelectedDateMillis = defaultDate,
                    initialDisplayMode = DisplayMode.Picker,
                    selectableDates = pastOrCurrentDate
                )
                // The picked date in milliseconds goes to setWorkoutDate, which leads to
                // parseAndUpdateStateWithDate. The second lambda closes the dialog by setting
                // showDatePicker to false.
                CustomMaterialDatePickerDialog(
                    dateSelectedCallback = setWorkoutDate, {
                        showDateDialog(false)
                    },
                    state = datePickerState
                )
            }
            // Shown while loadingError is true. Dismissing it calls resetLoadingError, which
            // clears the flag so the dialog leaves composition.
            if(loadingError) {
                ErrorDialogContent {
                    resetLoadingError()
                }
            }
        }
    }
}

@Composable
fun SetWorkoutDate(
    date: String?,
    showDatePicker: Boolean,
    showDateDialog: (Boolean) -> Unit,
)  {
    // Lays out the heading and the date field, with a smaller bottom padding than the other sides
    // because the type section adds its own top spacer.
    Column(
        modifier = Modifier
            .padding(
                start = 20.dp,
                top = 20.dp,
                end = 20.dp,
                bottom = 10.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.select_workout_date),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(bottom = 30.dp),
            style = TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Normal,
                fontSize = 24.sp,
            )
        )
        // Receives the picker flag, the current display string, which is null until a date is set,
        // and the callback for opening the picker.
        ClickableRoundedTimeView(showDatePicker, date, showDateDialog)
    }
}

@Composable
fun SetWorkoutType(
    workoutType: WorkOutType?,
    setWorkoutType: (WorkOutType) -> Unit
) {
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Separates the type section from the date section above it.
        Spacer(Modifier.height(56.dp))
        Text(
            text = stringResource(R.string.kind_of_workout),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally),
            style = TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Normal,
                fontSize = 24.sp,
            )
        )
        Spacer(Modifier.height(20.dp))
        // Each button is filled blue only when its type matches the current selection. A null
        // workoutType leaves both buttons unfilled. The labels are fixed English text, uppercased
        // here rather than taken from string resources.
        LargeBrandButton(
            horizontalPadding = 24.dp,
            text = "Aerobic".uppercase(),
            action = {
                setWorkoutType(WorkOutType.Aerobic)
            },
            fillBlue = workoutType == WorkOutType.Aerobic
        )
        Spacer(Modifier.height(20.dp))
        LargeBrandButton(
            horizontalPadding = 24.dp,
            text = "Resistance".uppercase(),
            action = {
                setWorkoutType(WorkOutType.Resistance)
            },
            fillBlue = workoutType == WorkOutType.Resistance
        )
    }

}

@Composable
fun AddWorkoutLoadingContent() {
    // Keeps the loading view behind a name specific to this screen, so it can change without
    // touching the shared LoadingContent.
    LoadingContent()
}

@Preview
@Composable
fun PreviewSelectWorkoutDate() {
    // Uses a resource string as the date, and the trailing empty lambda fills the showDateDialog
    // slot.
    SetWorkoutDate(
        date = stringResource(R.string.select_date),
        showDatePicker = false,
    ) {

    }
}

@Preview
@Composable
fun PreviewSetWorkoutType() {
    // The trailing empty lambda is the setWorkoutType callback, so tapping a button in the preview
    // has no effect.
    SetWorkoutType(
        workoutType = WorkOutType.Aerobic,
    ) {

    }
}

@Preview
@Composable
fun PreviewCompleteAddWorkoutStage() {
    // Renders the bottom bar with its forward button forced on, independent of any state.
    WorkoutCreationBottomBar(
        true,
        isForwardBtnEnabled =  true,
        backBtnLabel = stringResource(R.string.workout_add_cancel),
        forwardBtnLabel = stringResource(R.string.workout_add_next),
        backBtnClicked = {

        },
        forwardBtnClicked = {

        }
    )
}

@Preview
@Composable
fun PreviewFullScreen() {
    // Builds a complete state with a fixed date and Aerobic and passes no-op callbacks, so the
    // whole screen can be previewed without view models.
    AddWorkoutViewWithSideBarWrapper(
        uiState = AddWorkoutUIState(
            workoutDateDisplayString = "04/23/2024",
            workoutType = WorkOutType.Aerobic
        ),
        setWorkoutDate = {},
        setWorkoutType = {},
        updateModel = {},
        navToCompleteWorkout = {},
        resetLoadingError = {},
        showDateDialog = {},
        cancel = {}
    )
}
