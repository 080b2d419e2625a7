/*
 * Shows a screen where the user types a name for a custom exercise and adds it to a workout of the
 * given WorkOutType. AddYourOwnExerciseView reads the view model's UI state and turns its methods
 * into lambdas. It passes them down a chain of stateless composables: scaffold, content, success
 * content, then the name field. Each layer forwards values and callbacks without keeping state of
 * its own. A window-insets listener feeds keyboard visibility back into that state, which chooses
 * between two bottom bars. A lifecycle-bound coroutine hands the view model, state and navigation
 * callback to collectExerciseEvents.
 */
package com.gartenia.cancerexercise.ui.add.exercise.addyourown

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.PlainTextFieldColors
import com.gartenia.cancerexercise.ui.theme.TitleKeyboardOptions
import com.gartenia.cancerexercise.ui.theme.WorkoutCreationBottomBar
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import com.gartenia.cancerexercise.ui.theme.fitnessDarkGray
import com.gartenia.cancerexercise.ui.theme.CreateWorkoutTopScaffoldBar
import com.gartenia.datalayer.enums.WorkOutType

@Composable
fun AddYourOwnExerciseView(
    viewModel: AddYourOwnExerciseViewModel,
    workOutType: WorkOutType,
    navAfterSaveExercise: (String?) -> Unit,
    cancel: () -> Unit
) {
    // Taken once here and shared with both the bottom bar's Done button and the keyboard's Done
    // action, so both clear focus the same way.
    val focusManager = LocalFocusManager.current
    // Collects only while the lifecycle is at least STARTED, and each new state triggers
    // recomposition of everything below.
    val uiState by viewModel.addYourOwnExerciseUiState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    /*Check when keyboard is visible*/
    val view = LocalView.current
    // Runs on every recomposition, and each call replaces the view's previous listener. The IME
    // check drives uiState.keyboardVisible, which swaps the bottom bar.
    ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
        viewModel.setKeyboardVisibility(insets.isVisible(WindowInsetsCompat.Type.ime()))
        // Returned unconsumed so other inset handlers on the view still receive them.
        insets
    }
    // The cancel wrapper calls resetExerciseData before the outer cancel, so the view model is
    // reset before control leaves the screen.
    AddYourOwnExerciseViewWithScaffold(
        focusManager = focusManager,
        uiState = uiState,
        setExerciseName = {
            viewModel.saveSelectedName(it)
        },
        saveNewExerciseName = { name ->
            viewModel.saveCustomExerciseName(name, workOutType)
        },
        resetExerciseSavedError = {
            viewModel.resetExerciseSavedError()
        },
        setExerciseCanceled = {
            viewModel.setWorkoutCanceled(it)
        },
        cancel = {
            viewModel.resetExerciseData()
            cancel()
        }
    )

    // Keyed on Unit, so it runs once when the view enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.clearHasReturned()
    }
    /*Actions when receiving data from the viewModel*/
    LaunchedEffect(Unit) {
        // repeatOnLifecycle cancels the block when the lifecycle drops below STARTED and restarts
        // it on return. uiState is read each time the block starts, so collectExerciseEvents gets
        // the state as of that moment.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectExerciseEvents(
                viewModel,
                uiState,
                navAfterSaveExercise
            )
        }
    }
}

/**
 * Stateless scaffold layer: everything arrives as parameters, which lets PreviewFullScreen render
 * it with a hand-built state and empty lambdas.
 */
@Composable
fun AddYourOwnExerciseViewWithScaffold(
    focusManager: FocusManager,
    uiState: AddYourOwnExerciseUIState,
    setExerciseName: (String?) -> Unit,
    saveNewExerciseName: (String) -> Unit,
    resetExerciseSavedError: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit,
    cancel: () -> Unit
) {
    // Remembered so the scaffold state survives recomposition.
    val scaffoldState = rememberScaffoldState()
    // The top bar has an empty title and no back action, so leaving goes through the bottom bar's
    // cancel flow.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            CreateWorkoutTopScaffoldBar(
                text = ""
            )
        },
        bottomBar = {
            if (uiState.keyboardVisible) {
                // While the keyboard is up, only a Done button shows. clearFocus(true) makes the
                // text field lose focus, and NameTextField's onFocusChanged then hides the
                // keyboard.
                WorkoutCreationBottomBar(
                    forwardBtnLabel = stringResource(R.string.done),
                    forwardBtnClicked = {
                        focusManager.clearFocus(true)
                    }
                )
            } else {
                // With the keyboard hidden, Cancel and Add show. Add is enabled only when
                // exerciseName is neither null nor "": "Squats" enables it, null disables it.
                // Cancel does not leave the screen; it sets exerciseCanceled to true, which fades
                // in ExerciseCanceledModal.
                WorkoutCreationBottomBar(
                    shouldShowBackBtn = true,
                    isForwardBtnEnabled = !uiState.exerciseName.isNullOrEmpty(),
                    backBtnLabel = stringResource(id = R.string.workout_add_cancel),
                    forwardBtnLabel = stringResource(id = R.string.add_to_workout),
                    backBtnClicked = {
                        setExerciseCanceled(true)
                    },
                    forwardBtnClicked = {
                        saveNewExerciseName(uiState.exerciseName ?: "")
                    }
                )
            }
        }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // Inset by innerPadding so the content does not sit under the top or bottom bar.
            CompleteAddYourOwnExerciseContent(
                focusManager = focusManager,
                uiState = uiState,
                setExerciseName = setExerciseName,
                resetExerciseSavedError = resetExerciseSavedError,
                setExerciseCanceled = setExerciseCanceled,
                cancel = cancel
            )
        }
    }
}

@Composable
fun CompleteAddYourOwnExerciseContent(
    focusManager: FocusManager,
    uiState: AddYourOwnExerciseUIState,
    setExerciseName: (String?) -> Unit,
    resetExerciseSavedError: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit,
    cancel: () -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        // Unpacks the UI state into separate values, so the next layer does not depend on
        // AddYourOwnExerciseUIState.
        AddYourOwnExerciseSuccessContent(
            focusManager = focusManager,
            exerciseName = uiState.exerciseName,
            setExerciseName = setExerciseName,
            exerciseSavedError = uiState.exerciseSavedError,
            resetExerciseSavedError = resetExerciseSavedError,
            exerciseCanceled = uiState.exerciseCanceled,
            setExerciseCanceled = setExerciseCanceled,
            cancel = cancel
        )
    }
}

@Composable
fun AddYourOwnExerciseSuccessContent(
    focusManager: FocusManager,
    exerciseName: String?,
    setExerciseName: (String?) -> Unit,
    exerciseSavedError: Boolean,
    resetExerciseSavedError: () -> Unit,
    exerciseCanceled: Boolean,
    setExerciseCanceled: (Boolean) -> Unit,
    cancel: () -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        // A Box so the two dialogs below are drawn over the form column.
        Box(modifier = Modifier.fillMaxSize()) {
            // May be null, so every use goes through a safe call.
            val keyBoardController = LocalSoftwareKeyboardController.current
            /*Tapping outside the text field hides the keyboard*/
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        // Hides the keyboard but leaves focus in the field, unlike Done, which
                        // clears focus.
                        keyBoardController?.hide()
                    }
            ) {
                Divider(
                    color = fitnessGrey,
                    thickness = 1.dp
                )
                // Header stays at its natural height above the name area.
                HeaderContent()
                // weight(1f) gives the name area all height left below the divider and header.
                Box(modifier = Modifier.fillMaxWidth(1f).weight(1f)) {
                    ExerciseNameContent(
                        focusManager = focusManager,
                        exerciseName = exerciseName,
                        setExerciseName = setExerciseName,
                        keyBoardController = keyBoardController
                    )
                }
            }

            // ExerciseCanceledModal gets both the leave-the-screen cancel and setExerciseCanceled.
            // It stays visible while exerciseCanceled is true and fades in and out with it.
            AnimatedVisibility(
                visible = exerciseCanceled,
                enter = fadeIn(),
                exit = fadeOut(),
                content = {
                    ExerciseCanceledModal(
                        cancel = {
                            cancel()
                        },
                        setExerciseCanceled = setExerciseCanceled
                    )
                }
            )

            // Declared after the cancel modal, so if both flags are true this dialog is drawn on
            // top. It stays until resetExerciseSavedError clears the flag.
            AnimatedVisibility(
                visible = exerciseSavedError,
                enter = fadeIn(),
                exit = fadeOut(),
                content = {
                    ErrorSavingDialog(
                        resetExerciseSavedError = {
                            resetExerciseSavedError()
                        }
                    )
                }
            )
        }
    }
}

@Composable
fun HeaderContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        // Centred both as a child of the column and as text, so wrapped lines stay centred too.
        Text(
            text = stringResource(R.string.exercise_add_your_own),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(id = R.color.fitness_black),
                fontSize = 24.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily.Default
            )
        )
    }
}

@Composable
fun ExerciseNameContent(
    focusManager: FocusManager,
    exerciseName: String?,
    setExerciseName: (String?) -> Unit,
    keyBoardController: SoftwareKeyboardController?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // weight(1f) lets the field's column fill the space under the 20 dp spacer.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).align(Alignment.CenterHorizontally)
        ) {
            NameTextField(
                focusManager,
                exerciseName,
                setExerciseName,
                keyBoardController
            )
        }
    }
}

@Composable
fun NameTextField(
    focusManager: FocusManager,
    exerciseName: String?,
    setExerciseName: (String?) -> Unit,
    keyBoardController: SoftwareKeyboardController?
) {
    // The field shows only what the state holds, so rejected input never appears. Edits of 1 to 30
    // characters are stored. A change that would make the text 31 characters or longer is dropped
    // whole, not cut, and the field keeps its old value. Clearing the text stores null, which
    // disables the Add button. A null name is shown as "".
    TextField(
            value = exerciseName ?: "",
            onValueChange = { name ->
                if (name.isNotEmpty() && name.length <= 30) setExerciseName(name)
                else if (name.isEmpty()) setExerciseName(null)
            },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 50.dp)
                .onFocusChanged {
                    // Losing focus, for example through either Done action, also hides the
                    // keyboard.
                    if (!it.isFocused) {
                        keyBoardController?.hide()
                    }
                },
            textStyle = TextStyle(
                color = colorResource(id = R.color.fitness_black),
                fontSize = 16.sp,
                fontWeight = FontWeight.W300,
                textAlign = TextAlign.Center
            ),
            placeholder = {
                Text(
                    text = stringResource(R.string.exercise_name),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = fitnessDarkGray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W300
                    ),
                    modifier = Modifier.fillMaxWidth(1f)
                )
            },
            keyboardOptions = TitleKeyboardOptions(),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus(true)
                }
            ),
            singleLine = true,
            colors = PlainTextFieldColors()
        )
}

@Preview
@Composable
fun PreviewHeader() {
    // Renders the title alone, without scaffold or state.
    HeaderContent()
}

@Preview(showBackground = true)
@Composable
fun PreviewNameContent() {
    // An empty name shows the placeholder text.
    ExerciseNameContent(
        focusManager = LocalFocusManager.current,
        exerciseName = "",
        setExerciseName = {},
        keyBoardController = LocalSoftwareKeyboardController.current
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewSaveBarContent() {
    // backBtnLabel is null while the back button is still shown, so the bar's behaviour with a
    // missing label can be seen.
    WorkoutCreationBottomBar(
        shouldShowBackBtn = true,
        isForwardBtnEnabled = true,
        backBtnLabel = null,
        forwardBtnLabel = stringResource(id = R.string.add_to_workout),
        backBtnClicked = {

        },
        forwardBtnClicked = {

        }
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewFullScreen() {
    // keyboardVisible = false selects the Cancel and Add bar rather than the Done bar.
    AddYourOwnExerciseViewWithScaffold(
        focusManager = LocalFocusManager.current,
        uiState = AddYourOwnExerciseUIState(
            keyboardVisible = false
        ),
        setExerciseName = {},
        saveNewExerciseName = {},
        resetExerciseSavedError = {},
        setExerciseCanceled = {},
        cancel = {}
    )
}
