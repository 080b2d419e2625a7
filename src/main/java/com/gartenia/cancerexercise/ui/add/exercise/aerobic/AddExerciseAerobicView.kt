/*
 * Builds the Compose screen for adding an aerobic exercise (name, duration, distance and notes) to
 * a workout. The top composable collects the UI state from AddExerciseAerobicViewModel and passes
 * it down through the scaffold, the loading-or-form switch and the form sections as plain values.
 * User input travels back up as lambdas that call the view model, and a save for a new workout
 * also goes to AddWorkoutSharedViewModel. A window-insets listener reports keyboard visibility,
 * which decides which bottom bar is shown. Data loads once on entry, save events are collected
 * only while the lifecycle is STARTED, and system back opens the cancel dialog instead of leaving.
 */
package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.gartenia.cancerexercise.ui.add.shared.AddWorkoutSharedViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.WorkoutCreationBottomBar
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.gartenia.cancerexercise.ui.theme.ExerciseSelectionNotesInputView
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import com.gartenia.datalayer.enums.DistanceType
import kotlinx.collections.immutable.PersistentList
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.ui.theme.FlatButton
import com.gartenia.cancerexercise.ui.theme.WorkoutSelectionsDropdownMenuBox
import com.gartenia.cancerexercise.ui.theme.fitnessBlack
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.gartenia.cancerexercise.ui.theme.DecrementExerciseValueButton
import com.gartenia.cancerexercise.ui.theme.ExerciseValueHeaderText
import com.gartenia.cancerexercise.ui.theme.ExerciseValueSubHeaderText
import com.gartenia.cancerexercise.ui.theme.ExerciseValueSubText
import com.gartenia.cancerexercise.ui.theme.IncrementExerciseValueButton
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.VisualTransformation
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.NoPaddingTextField
import com.gartenia.cancerexercise.ui.theme.NumberKeyboardOptions
import com.gartenia.cancerexercise.ui.theme.PlainTextFieldColors
import kotlinx.collections.immutable.persistentListOf

/**
 * Entry composable that wires AddExerciseAerobicViewModel and the shared view model to the
 * stateless scaffold below. Each callback handed down is a thin lambda that forwards to one view
 * model method, so the composables underneath never touch a view model themselves.
 * addedExerciseName and existingWorkoutId reach loadData only, so they take effect when the screen
 * first enters composition.
 */
@Composable
fun AddExerciseAerobicView(
    viewModel: AddExerciseAerobicViewModel,
    sharedViewModel: AddWorkoutSharedViewModel,
    addedExerciseName: String? = null,
    existingWorkoutId: Int? = null,
    navToAddYourOwn: () -> Unit,
    navToExercisesList: () -> Unit,
    navAfterSaveExercise: () -> Unit,
    cancel: () -> Unit
) {
    // Passed down so the bottom bar's Done button and the IME Done actions can clear focus, which
    // in turn fires the text fields' focus callbacks.
    val focusManager = LocalFocusManager.current
    // Reading .value here makes this composable recompose on every new state, and each
    // recomposition rebuilds the callbacks below around the latest uiState.
    val uiState = viewModel.addExerciseAerobicUiState.collectAsStateWithLifecycle().value
    // Captured for repeatOnLifecycle below, which ties event collection to this owner's lifecycle.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Watch keyboard visibility to adjust things accordingly
    val view = LocalView.current
    // Keyed on viewModel, so the same listener instance survives recomposition and is rebuilt only
    // when a different view model is passed in.
    val listener = remember(viewModel) {
        // Runs whenever the window delivers new insets, for example when the soft keyboard opens
        // or closes.
        OnApplyWindowInsetsListener { _, insets ->
            val keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            // Writes the flag into the view model, so it comes back as uiState.keyboardVisible and
            // switches the bottom bar in AddExerciseAerobicViewWithScaffold.
            viewModel.setKeyboardVisibility(keyboardVisible)
            // Returns the insets unchanged, so this listener only observes them and does not alter
            // what is passed on.
            insets
        }
    }

    // Runs on every recomposition, but because the listener is remembered it installs the same
    // instance on the host view each time.
    ViewCompat.setOnApplyWindowInsetsListener(view, listener)

    // Every lambda in this call reads uiState from this composition, so a click uses the state
    // from the most recent recomposition.
    AddExerciseAerobicViewWithScaffold(
        uiState = uiState,
        focusManager = focusManager,
        setExerciseName = { index ->
            selectSavedName(viewModel, uiState, index)
        },
        incrementDuration = {
            viewModel.durationValueStepped(true)
        },
        decrementDuration = {
            viewModel.durationValueStepped(false)
        },
        updateDurationFocused = {
            viewModel.updateDurationFocused(it)
        },
        updateWorkingDuration = {
            viewModel.parseAndUpdateWorkingDuration(it)
        },
        moveDurationCursorToEnd = {
            viewModel.moveDurationCursorToEnd(it)
        },
        updateDuration = {
            viewModel.parseAndUpdateDuration(it)
        },
        incrementDistance = {
            viewModel.distanceValueStepped(true)
        },
        decrementDistance = {
            viewModel.distanceValueStepped(false)
        },
        updateDistanceFocused = {
            viewModel.updateDistanceFocused(it)
        },
        updateWorkingDistance = {
            viewModel.parseAndUpdateWorkingDistance(it)
        },
        moveDistanceCursorToEnd = {
            viewModel.moveDistanceCursorToEnd(it)
        },
        updateDistance = {
            viewModel.parseAndUpdateDistance(it)
        },
        saveNotes = {
            viewModel.saveNotes(it)
        },
        saveExercise = {
            if (uiState.existingWorkoutId != null) {
                // A workout that already exists is saved by the aerobic view model alone; the
                // shared view model is not involved on this path.
                viewModel.saveExerciseForExistingWorkout()
            } else {
                // For a new workout, the exercise is handed to the shared view model with
                // fallbacks: a null name becomes an empty string, and a null duration or distance
                // becomes 0.0. For example, a duration of 30.0 and no distance are passed as 30.0
                // and 0.0.
                sharedViewModel.saveNewAerobicExercise(
                    name = uiState.exerciseName ?: "",
                    notes = uiState.notes,
                    duration = uiState.duration ?: 0.0,
                    distance = uiState.distance ?: 0.0
                )
                // Called after the shared save, so the view model learns that the handoff has
                // happened only once the data has already been given to the shared view model.
                viewModel.savedNewAerobicExercise()
            }
        },
        resetExerciseSavedError = {
            viewModel.resetExerciseSavedError()
        },
        resetExerciseLoadingError = {
            viewModel.resetExerciseLoadingError()
        },
        setExerciseCanceled = { dismissDialogOnly ->
            viewModel.setExerciseCanceled(dismissDialogOnly)
        },
        cancel = {
            sharedViewModel.clearSavedExerciseCreationData()
            viewModel.clearSavedExerciseCreationData()
            cancel.invoke()
        },
        navToExercisesList = navToExercisesList,
        navToAddYourOwn = navToAddYourOwn
    )

    // Keyed on Unit, so loading runs once when the screen enters composition and does not run
    // again on recomposition or when the arguments change.
    LaunchedEffect(Unit) {
        viewModel.loadData(existingWorkoutId = existingWorkoutId, addedExerciseName = addedExerciseName)
    }

    // Handle one-time navigation after the exercise is saved
    LaunchedEffect(Unit) {
        // Collection starts when the lifecycle reaches STARTED, is cancelled when it falls below,
        // and starts again on return. This keeps navAfterSaveExercise from being invoked while the
        // screen is in the background.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Receives the navigation lambda so that a save event collected here can move the user
            // on.
            collectAddExerciseAerobicEvents(viewModel, navAfterSaveExercise)
        }
    }

    // Intercepts system back while this screen is composed. Instead of navigating, it sets
    // exerciseCanceled, which makes the AnimatedVisibility in AddExerciseAerobicSuccessContent
    // show AddExerciseAerobicCancelModal.
    BackHandler {
        // Mark that exercise creation has been canceled to trigger a dialog
        viewModel.setExerciseCanceled(true)
    }
}

// Scaffold that wraps the add-exercise form, with its bottom bar and the content column.
@Composable
fun AddExerciseAerobicViewWithScaffold(
    focusManager: FocusManager,
    uiState: AddExerciseAerobicUIState,
    setExerciseName: (Int) -> Unit,
    incrementDuration: () -> Unit,
    decrementDuration: () -> Unit,
    updateDurationFocused: (Boolean) -> Unit,
    updateWorkingDuration: (TextFieldValue) -> Unit,
    moveDurationCursorToEnd: (TextFieldValue) -> Unit,
    updateDuration: (TextFieldValue) -> Unit,
    incrementDistance: () -> Unit,
    decrementDistance: () -> Unit,
    updateDistanceFocused: (Boolean) -> Unit,
    updateWorkingDistance: (TextFieldValue) -> Unit,
    moveDistanceCursorToEnd: (TextFieldValue) -> Unit,
    updateDistance: (TextFieldValue) -> Unit,
    saveNotes: (String) -> Unit,
    saveExercise: () -> Unit,
    resetExerciseSavedError: () -> Unit,
    resetExerciseLoadingError: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit,
    navToExercisesList: () -> Unit,
    navToAddYourOwn: () -> Unit,
    cancel: () -> Unit
) {
    // The top bar comes from a shared lambda holder, and the bottom bar is rebuilt on each state
    // change, depending on keyboard visibility.
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = AddExerciseAerobicViewLambdas.topBar,
        bottomBar = {
           if (uiState.keyboardVisible){
               // While the keyboard is up, the bar holds only a Done button. Force-clearing focus
               // makes the focused number field run its onFocusChanged callback, which commits the
               // typed value and hides the keyboard.
               WorkoutCreationBottomBar(
                   forwardBtnLabel = stringResource(R.string.done),
                   forwardBtnClicked = {focusManager.clearFocus(force = true)})
           }else{
               // With the keyboard hidden, the bar shows cancel and add. Add stays disabled until
               // isAllRequiredInfoSelected is true, and cancel opens the confirmation dialog
               // rather than leaving at once.
               WorkoutCreationBottomBar(
                   shouldShowBackBtn = true,
                   isForwardBtnEnabled = uiState.isAllRequiredInfoSelected,
                   backBtnLabel = stringResource(R.string.workout_add_cancel),
                   forwardBtnLabel = stringResource(R.string.add_to_workout),
                   backBtnClicked = { setExerciseCanceled(true) },
                   forwardBtnClicked = saveExercise)
           }
        }
    ){ paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
        ){
            // Every callback is passed through unchanged; the scaffold adds only the bar layout
            // and the content padding.
            CompleteAddExerciseAerobicContent(
                focusManager = focusManager,
                uiState = uiState,
                setExerciseName = setExerciseName,
                updateDurationFocused = updateDurationFocused,
                updateWorkingDuration = updateWorkingDuration,
                moveDurationCursorToEnd = moveDurationCursorToEnd,
                updateDuration = updateDuration,
                incrementDuration = incrementDuration,
                decrementDuration = decrementDuration,
                updateDistanceFocused = updateDistanceFocused,
                updateWorkingDistance = updateWorkingDistance,
                moveDistanceCursorToEnd = moveDistanceCursorToEnd,
                updateDistance = updateDistance,
                incrementDistance = incrementDistance,
                decrementDistance = decrementDistance,
                saveNotes = saveNotes,
                resetExerciseSavedError = resetExerciseSavedError,
                resetExerciseLoadingError = resetExerciseLoadingError,
                setExerciseCanceled = setExerciseCanceled,
                navToAddYourOwn = navToAddYourOwn,
                navToExercisesList = navToExercisesList,
                cancel = cancel
            )
        }
    }

}


/**
 * Maps an index from the name dropdown to the name at that position in the state's unique saved
 * names and stores it. The index must lie inside that list, and the state used is the one captured
 * when the lambda was built.
 */
private fun selectSavedName(model: AddExerciseAerobicViewModel, state: AddExerciseAerobicUIState, it: Int){
    model.saveSelectedName(state.savedUserExerciseNamesUnique[it])
}

/**
 * Design-time preview with a filled-in state and no-op callbacks. Fields not listed take the
 * defaults of AddExerciseAerobicUIState.
 */
@Composable
@Preview(name = "NEXUS_5",
    showSystemUi = true,
    showBackground = true,
    device = Devices.NEXUS_5
)
/**
 * Because every callback is empty, nothing in this preview reacts to input; it only shows the
 * layout for the given values.
 */
fun AddExerciseAerobicViewPreview(){
    AddExerciseAerobicViewWithScaffold(
        focusManager = LocalFocusManager.current,
        uiState = AddExerciseAerobicUIState(
            savedUserExerciseNamesUnique = persistentListOf(),
            exerciseName = "Walking Indoors",
            duration = 30.0,
            durationFocused = false,
            durationTextFieldValue = TextFieldValue("00:30"),
            distanceType = DistanceType.Miles,
            distance = 0.0,
            distanceFocused = false,
            distanceTextFieldValue = TextFieldValue("0.0"),
            notes = "Walking inside the walmart store, did some shopping",
            exerciseSavedSuccessful = false,
            exerciseSavedError = false,
            loadingError = false,
            exerciseCanceled = false
        ),
        setExerciseName = {},
        incrementDuration = {},
        decrementDuration = {},
        updateDurationFocused = {},
        updateWorkingDuration = {},
        moveDurationCursorToEnd = {},
        updateDuration = {},
        incrementDistance = {},
        decrementDistance = {},
        updateDistanceFocused = {},
        updateWorkingDistance = {},
        moveDistanceCursorToEnd = {},
        updateDistance = {},
        saveNotes = {},
        saveExercise = {},
        resetExerciseSavedError = { },
        resetExerciseLoadingError = {},
        setExerciseCanceled = {},
        cancel = {},
        navToAddYourOwn = {},
        navToExercisesList = {}
        )

}

// Builds the add-exercise aerobic screen and chooses between the loading and success content.
@Composable
fun CompleteAddExerciseAerobicContent(
    focusManager: FocusManager,
    uiState: AddExerciseAerobicUIState,
    setExerciseName: (Int) -> Unit,
    updateDurationFocused: (Boolean) -> Unit,
    updateWorkingDuration: (TextFieldValue) -> Unit,
    moveDurationCursorToEnd: (TextFieldValue) -> Unit,
    updateDuration: (TextFieldValue) -> Unit,
    incrementDuration: () -> Unit,
    decrementDuration: () -> Unit,
    updateDistanceFocused: (Boolean) -> Unit,
    updateWorkingDistance: (TextFieldValue) -> Unit,
    moveDistanceCursorToEnd: (TextFieldValue) -> Unit,
    updateDistance: (TextFieldValue) -> Unit,
    incrementDistance: () -> Unit,
    decrementDistance: () -> Unit,
    saveNotes: (String) -> Unit,
    resetExerciseSavedError: () -> Unit,
    resetExerciseLoadingError: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit,
    navToAddYourOwn: () -> Unit,
    navToExercisesList: () -> Unit,
    cancel: () -> Unit
) {
    // Fills the area with the theme background, so the loading view and the form share the same
    // backdrop.
    Surface(
        color = MaterialTheme.colors.background
    ) {
        // The whole form is replaced by the loading view while isLoading is true, so no input or
        // dialogs are shown during loading.
        if (uiState.isLoading) {
            // Delegates to the shared LoadingContent.
            AddExerciseAerobicLoadingContent()
        } else {
            // Flattens uiState into separate arguments, so the form below depends only on the
            // values it actually uses.
            AddExerciseAerobicSuccessContent(
                focusManager = focusManager,
                name = uiState.exerciseName,
                notes = uiState.notes,
                duration = uiState.duration,
                distance = uiState.distance,
                distanceType = uiState.distanceType,
                savedUniqueExerciseNames = uiState.savedUserExerciseNamesUnique,
                setExerciseName = setExerciseName,
                durationFocused = uiState.durationFocused,
                durationTextFieldValue = uiState.durationTextFieldValue,
                updateDurationFocused = updateDurationFocused,
                updateWorkingDuration = updateWorkingDuration,
                moveDurationCursorToEnd = moveDurationCursorToEnd,
                updateDuration = updateDuration,
                incrementDuration = incrementDuration,
                decrementDuration = decrementDuration,
                distanceFocused = uiState.distanceFocused,
                distanceTextFieldValue = uiState.distanceTextFieldValue,
                updateDistanceFocused = updateDistanceFocused,
                updateWorkingDistance = updateWorkingDistance,
                moveDistanceCursorToEnd = moveDistanceCursorToEnd,
                updateDistance = updateDistance,
                incrementDistance = incrementDistance,
                decrementDistance = decrementDistance,
                saveNotes = saveNotes,
                exerciseCanceled = uiState.exerciseCanceled,
                exerciseSavedError = uiState.exerciseSavedError,
                loadingError = uiState.loadingError,
                resetExerciseSavedError = resetExerciseSavedError,
                resetExerciseLoadingError = resetExerciseLoadingError,
                setExerciseCanceled = setExerciseCanceled,
                navToAddYourOwn = navToAddYourOwn,
                navToExercisesList = navToExercisesList,
                cancel = cancel
            )
        }
    }
}

/**
 * Lays out the scrollable form (header, name dropdown, duration, distance, notes) and stacks the
 * cancel, save-error and load-error overlays on top of it. It holds no state of its own: every
 * value comes in as a parameter and every change goes out through a callback.
 */
@Composable
fun AddExerciseAerobicSuccessContent(
    focusManager: FocusManager,
    name: String?,
    notes: String?,
    duration: Double?,
    distance: Double?,
    distanceType: DistanceType,
    savedUniqueExerciseNames: PersistentList<String>,
    setExerciseName: (Int) -> Unit,
    durationFocused: Boolean,
    durationTextFieldValue: TextFieldValue,
    updateDurationFocused: (Boolean) -> Unit,
    updateWorkingDuration: (TextFieldValue) -> Unit,
    moveDurationCursorToEnd: (TextFieldValue) -> Unit,
    updateDuration: (TextFieldValue) -> Unit,
    incrementDuration: () -> Unit,
    decrementDuration: () -> Unit,
    distanceFocused: Boolean,
    distanceTextFieldValue: TextFieldValue,
    updateDistanceFocused: (Boolean) -> Unit,
    updateWorkingDistance: (TextFieldValue) -> Unit,
    moveDistanceCursorToEnd: (TextFieldValue) -> Unit,
    updateDistance: (TextFieldValue) -> Unit,
    incrementDistance: () -> Unit,
    decrementDistance: () -> Unit,
    saveNotes: (String) -> Unit,
    exerciseCanceled: Boolean,
    exerciseSavedError: Boolean,
    loadingError: Boolean,
    resetExerciseSavedError: () -> Unit,
    resetExerciseLoadingError: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit,
    navToAddYourOwn: () -> Unit,
    navToExercisesList: () -> Unit,
    cancel: () -> Unit,
) {

    // The vertical scroll lets the form move when it is taller than the visible area, as it can be
    // with the keyboard open.
    Surface(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        color = MaterialTheme.colors.background
    ) {
        // The Box draws its children in order, so the three AnimatedVisibility overlays declared
        // after the Column paint above the form, and the load-error dialog is on top if several
        // are visible.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // tapping outside a text field hides the keyboard
            val softwareKeyboardController = LocalSoftwareKeyboardController.current

            // A tap on any empty part of the form hides the keyboard. It calls only hide(), so
            // focus stays on the field and its onFocusChanged commit does not run from this tap.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        softwareKeyboardController?.hide()
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A one-pixel grey line separates the form from the top bar.
                Divider(color = fitnessGrey, thickness = 1.dp)

                // Header
                HeaderContent(navToExercisesList)

                // Exercise name
                ExerciseNameContent(
                    name,
                    setExerciseName,
                    savedUniqueExerciseNames,
                    navToAddYourOwn
                )

                // Duration
                DurationContent(
                    focusManager,
                    durationFocused,
                    durationTextFieldValue,
                    updateDurationFocused,
                    updateWorkingDuration,
                    moveDurationCursorToEnd,
                    updateDuration,
                    duration,
                    incrementDuration,
                    decrementDuration,
                    softwareKeyboardController
                )

                // Distance
                DistanceContent(
                    focusManager,
                    distanceFocused,
                    distanceTextFieldValue,
                    updateDistanceFocused,
                    updateWorkingDistance,
                    moveDistanceCursorToEnd,
                    updateDistance,
                    distance,
                    distanceType,
                    incrementDistance,
                    decrementDistance,
                    softwareKeyboardController
                )

                // Notes
                ExerciseSelectionNotesInputView(
                    focusManager,
                    text = notes,
                    saveNotes = { saveNotes(it ?: "") },
                    controller = softwareKeyboardController
                )

            }

            // has the user cancelled?
            AnimatedVisibility(
                visible = exerciseCanceled,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Shown while exerciseCanceled is true. It gets the full cancel lambda, which
                // clears both view models' creation data and then navigates away, plus
                // setExerciseCanceled so the dialog can be closed without cancelling.
                AddExerciseAerobicCancelModal(
                    confirmCancelCurrentAddition =  cancel,
                    setExerciseCanceled = setExerciseCanceled
                )
            }

            // saving error overlay
            AnimatedVisibility(
                visible = exerciseSavedError,
                enter = fadeIn(),
                exit = fadeOut()
            ){
                // Shown while exerciseSavedError is true; resetExerciseSavedError is what clears
                // the flag and hides the dialog.
                AddExerciseAerobicSavedErrorDialog(
                    resetExerciseSavedError = resetExerciseSavedError
                )
            }

            // loading error overlay
            AnimatedVisibility(
                visible = loadingError,
                enter = fadeIn(),
                exit = fadeOut()
            ){
                // Shown while loadingError is true; resetExerciseLoadingError clears the flag.
                AddExerciseAerobicLoadingErrorDialog(
                    resetExerciseLoadingError = resetExerciseLoadingError
                )
            }
        }
    }
}

// Header with a button to the exercise list and the add-exercise title.
@Composable
fun HeaderContent(navToExercisesList: () -> Unit) {

    // Full width, so the button below can align to the end edge and the title can centre across
    // the screen.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The minimum height of 30.dp keeps the button from collapsing to its text height.
        FlatButton(
            text = stringResource(R.string.view_exercises),
            modifier = Modifier
                .defaultMinSize(minHeight = 30.dp)
                .align(Alignment.End),
            onClick = { navToExercisesList.invoke() }
        )

        // Fixed style instead of a theme typography style: 24sp, weight 400, default font family.
        Text(
            text = stringResource(R.string.add_exercise),
            modifier = Modifier.align(
                alignment = Alignment.CenterHorizontally
            ),
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 24.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily.Default
            ),
            textAlign = TextAlign.Center
        )
    }
}

// Dropdown for picking the name of the aerobic exercise.
@Composable
fun ExerciseNameContent(
    exercise: String?,
    setExerciseName: (Int) -> Unit,
    savedUniqueExerciseNames: PersistentList<String>,
    navToAddYourOwn: () -> Unit
) {
    // Full-width column that only adds vertical spacing around the dropdown.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 30.dp gap between the header and the dropdown.
        Spacer(Modifier.height(30.dp))
        // The dropdown reports the chosen position as an index, which travels up to
        // selectSavedName. Its title fills a format argument with the literal "Aerobic", and
        // dismissing it calls navToAddYourOwn.
        WorkoutSelectionsDropdownMenuBox(
            placeHolderText = "",
            subtitle = null,
            selectedValue = exercise,
            title = stringResource(
                id = R.string.exercise_type_title,
                formatArgs = *arrayOf("Aerobic")
            ),
            setSelected = setExerciseName,
            allListItems = savedUniqueExerciseNames,
            isSelected = true,
            onDismiss = navToAddYourOwn
        )
        // 10.dp gap before the duration section.
        Spacer(Modifier.height(10.dp))
    }
}

// Duration input of the aerobic exercise form: decrement / text field / increment, with unit labels below.
@Composable
fun DurationContent(focusManager: FocusManager,
                    durationFocused: Boolean,
                    durationTextFieldValue: TextFieldValue,
                    updateDurationFocused: (Boolean) -> Unit,
                    updateWorkingDuration: (TextFieldValue) -> Unit,
                    moveDurationCursorToEnd: (TextFieldValue) -> Unit,
                    updateDuration: (TextFieldValue) -> Unit,
                    duration: Double?,
                    incrementDuration: () -> Unit,
                    decrementDuration: () -> Unit,
                    keyboardController: SoftwareKeyboardController?) {

    // fillMaxWidth(1f) gives the section the full parent width, so the weighted Rows below have a
    // fixed width to divide.
    Column(modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // 20.dp gap above the duration heading.
        Spacer(modifier = Modifier.height(20.dp))
        // Heading and sub-heading come from shared theme composables.
        ExerciseValueHeaderText(text = stringResource(id = R.string.duration))
        // Called with no arguments, so it shows whatever that composable renders by default.
        ExerciseValueSubHeaderText()
        // The centre Column has no weight, so it is measured first (its DurationTextField is
        // 200.dp wide), and the two weight-1 buttons share what is left equally. For example, a
        // 360.dp row leaves 160.dp, giving 80.dp per button.
        Row(modifier = Modifier
            .defaultMinSize(minHeight = 86.dp)
            .align(Alignment.CenterHorizontally)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Enabled only for a positive duration, with null counted as 0.0: null gives 0.0 > 0,
            // which is false, so the button is disabled, while 30.0 enables it.
            DecrementExerciseValueButton(decrement = decrementDuration,
                enabled = (duration?.toDouble() ?: 0.0) > 0,
                modifier = Modifier.weight(weight = 1f))
            // Centred vertically so the field lines up with the buttons inside the 86.dp minimum
            // row height.
            Column(modifier = Modifier.align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // Passes the working text value, the focus flag and the parsed duration; the field
                // uses the last two only to pick its text colour.
                DurationTextField(focusManager = focusManager, isActive = durationFocused, value = durationTextFieldValue,
                    updateDurationFocused = updateDurationFocused, updateWorkingDuration = updateWorkingDuration,
                    moveDurationCursorToEnd = moveDurationCursorToEnd, updateDuration = updateDuration, keyboardController = keyboardController,
                    duration = duration)
            }
            // Increment has no enabled condition, so it is always active.
            IncrementExerciseValueButton(increment = incrementDuration,
                modifier = Modifier.weight(weight = 1f))
        }
        // The 100.dp horizontal padding narrows the label row so the three equal-weight labels sit
        // under the field rather than under the buttons.
        Row(modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = 100.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // Hours, minutes and seconds labels each take one third of the padded width.
            ExerciseValueSubText(text = stringResource(id = R.string.duration_sub_text_hours),
                modifier = Modifier.weight(weight = 1f))
            // Minutes label, the second of the three equal parts.
            ExerciseValueSubText(text = stringResource(id = R.string.duration_sub_text_minutes),
                modifier = Modifier.weight(weight = 1f))
            // The fixed 4.dp gap is taken out before the weights divide the remaining width, which
            // shifts the seconds label slightly to the right.
            Spacer(modifier = Modifier.width(4.dp))
            // Seconds label, the last equal part.
            ExerciseValueSubText(text = stringResource(id = R.string.duration_sub_text_seconds),
                modifier = Modifier.weight(weight = 1f))
        }
    }

}

// Distance entry section of the add aerobic exercise screen: the header, the text field
// between two adjustment buttons, and the distance type label.

@Composable
fun DistanceContent(
    focusManager: FocusManager,
    distanceFocused: Boolean,
    distanceTextFieldValue: TextFieldValue,
    updateDistanceFocused: (Boolean) -> Unit,
    updateWorkingDistance: (TextFieldValue) -> Unit,
    moveDistanceCursorToEnd: (TextFieldValue) -> Unit,
    updateDistance: (TextFieldValue) -> Unit,
    distance: Double?,
    distanceType: DistanceType,
    incrementDistance: () -> Unit,
    decrementDistance: () -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    // Same structure as DurationContent, but the distance field and its unit label share a fixed
    // 200.dp column.
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // 20.dp gap above the distance heading.
        Spacer(modifier = Modifier.height(20.dp))
        // The heading uses the distance_optional string resource.
        ExerciseValueHeaderText(stringResource(id = R.string.distance_optional))
        // Default sub-heading, as in the duration section.
        ExerciseValueSubHeaderText()

        // The row has a 106.dp minimum height, taller than the duration row's 86.dp, to fit the
        // unit label under the field.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .defaultMinSize(minHeight = 106.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Positional arguments in order: the callback, the enabled flag, the modifier. The
            // flag is true only for a positive distance, and null counts as 0.0, so 0.0 or null
            // disables the button and 2.0 enables it.
            DecrementExerciseValueButton(
                decrementDistance,
                (distance ?: 0.0) > 0.0,
                Modifier.weight(1f)
            )
            // The unweighted 200.dp column is measured before the weighted buttons, which split
            // the remaining row width.
            Column(
                modifier = Modifier
                    .defaultMinSize(minHeight = 106.dp)
                    .width(200.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The arguments are positional and follow DistanceTextField's parameter order.
                DistanceTextField(
                    focusManager,
                    distanceFocused,
                    distanceTextFieldValue,
                    updateDistanceFocused,
                    updateWorkingDistance,
                    moveDistanceCursorToEnd,
                    updateDistance,
                    distance,
                    keyboardController
                )
                // The unit label shows distanceType.displayLong, centred under the number.
                ExerciseValueSubText(
                    text = distanceType.displayLong,
                    Modifier.align(Alignment.CenterHorizontally)
                )
            }
            // Increment is always enabled.
            IncrementExerciseValueButton(
                incrementDistance,
                Modifier.weight(1f)
            )
        }
    }
}

/**
 * Number field for distance, built on BasicTextField with a custom decoration. Typing updates only
 * the working value; the value is committed through updateDistance when the field loses focus or
 * the IME Done action runs. Text is grey while the field is unfocused and no distance is set, and
 * black otherwise.
 */
@Composable
fun DistanceTextField(
    focusManager: FocusManager,
    isActive: Boolean,
    distanceTextFieldValue: TextFieldValue,
    updateDistanceFocused: (Boolean) -> Unit,
    updateWorkingDistance: (TextFieldValue) -> Unit,
    moveDistanceCursorToEnd: (TextFieldValue) -> Unit,
    updateDistance: (TextFieldValue) -> Unit,
    distance: Double?,
    keyboardController: SoftwareKeyboardController?
) {
    // One remembered interaction source is shared by the field and its decoration box, so the
    // decoration sees the same focus and press state as the field.
    val interactionSource = remember { MutableInteractionSource() }

    // Keyed on the current text value, so the lambda always commits the latest text; without
    // distanceTextFieldValue in the keys, Done would commit stale text.
    val onDone = remember(focusManager, distanceTextFieldValue, updateDistance) {
        {
            // Commits first, then clears focus. Clearing focus also triggers the onFocusChanged
            // callback below, which commits the same field value again and hides the keyboard.
            updateDistance(distanceTextFieldValue)
            focusManager.clearFocus(true)
        }
    }
    // Rebuilt on each composition but only forwards to the remembered onDone.
    val keyboardActions = KeyboardActions(
        onDone = { onDone.invoke() }
    )

    // Keyboard options come from the shared NumberKeyboardOptions helper.
    val keyboardOptions = NumberKeyboardOptions()


    // The field is fully controlled: its text changes only when updateWorkingDistance leads to a
    // new distanceTextFieldValue coming back through state.
    BasicTextField(
        value = distanceTextFieldValue,
        onValueChange = remember(updateWorkingDistance) {
            {
                // Edits that would leave more than 8 characters are ignored, and because the field
                // is controlled the text stays as it was. For example, "1234.567" (8 characters)
                // is accepted, but typing one more digit is dropped.
                if (it.text.length <= 8) {
                    // Updates only the working text value; converting it to a distance happens in
                    // updateDistance when the field loses focus or Done is pressed.
                    updateWorkingDistance(it)
                }
            }
        },
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .onFocusChanged(
                remember(
                    updateDistanceFocused,
                    updateDistance,
                    distanceTextFieldValue,
                    keyboardController,
                    moveDistanceCursorToEnd
                ) {
                    {
                        // The focus flag is reported on every change, before any commit, so the
                        // view model knows whether the field is active when the commit arrives.
                        updateDistanceFocused(it.isFocused)
                        // Losing focus is the commit point: the current text goes to
                        // updateDistance and the keyboard is hidden.
                        if (it.isFocused.not()) {
                            // Uses the text value captured in the remember keys, so the callback
                            // is rebuilt each time the text changes and never commits old text.
                            updateDistance(distanceTextFieldValue)
                            // The controller can be null, in which case the safe call skips hiding
                            // the keyboard.
                            keyboardController?.hide()
                        } else {
                            // On gaining focus, the view model is asked to move the cursor to the
                            // end of the current text.
                            moveDistanceCursorToEnd(distanceTextFieldValue)
                        }
                    }
                }
            ),
        enabled = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        textStyle = TextStyle(
            color = if (isActive.not() && distance == null) {
                // Grey marks an unset value: unfocused and distance null. Once a distance exists,
                // or while the field is focused, the text turns black.
                fitnessGrey
            } else {
                // Black for an existing distance or while the field is being edited.
                fitnessBlack
            },
            fontSize = 50.sp,
            fontWeight = FontWeight.W300,
            textAlign = TextAlign.Center
        ),
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            // Plain decoration without any inner padding around the entered value
            TextFieldDefaults.TextFieldDecorationBox(
                value = distanceTextFieldValue.text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                colors = PlainTextFieldColors(),
                contentPadding = PaddingValues(0.dp)
            )
        }
    )

}

/**
 * Duration counterpart of DistanceTextField, built on NoPaddingTextField at a fixed 200.dp width.
 * It follows the same rules: an 8-character input cap, working updates while typing, a commit on
 * focus loss or Done, and grey text only while unfocused with no duration.
 */
@Composable
fun DurationTextField(
    focusManager: FocusManager,
    isActive: Boolean,
    value: TextFieldValue,
    updateDurationFocused: (Boolean) -> Unit,
    updateWorkingDuration: (TextFieldValue) -> Unit,
    moveDurationCursorToEnd: (TextFieldValue) -> Unit,
    updateDuration: (TextFieldValue) -> Unit,
    duration: Double?,
    keyboardController: SoftwareKeyboardController?
) {
    // Keyed on value, so Done commits the text currently shown.
    val onDone = remember(focusManager, value, updateDuration) {
        {
            // Commits, then clears focus; the focus callback below then commits the same value
            // again and hides the keyboard.
            updateDuration(value)
            focusManager.clearFocus(true)
        }
    }
    // A thin wrapper around the remembered onDone.
    val keyboardActions = KeyboardActions(
        onDone = { onDone.invoke() }
    )

    // Same shared numeric keyboard options as the distance field.
    val keyboardOptions = NumberKeyboardOptions()

    // The field is controlled by value, so ignored edits leave the text unchanged.
    NoPaddingTextField(
        value = value,
        onValueChange = remember(updateWorkingDuration) {
            {
                // 8 characters is the limit: "00:00:00", as in the duration preview, is exactly 8
                // and is accepted, and any edit making it longer is dropped.
                if (it.text.length <= 8) {
                    // Updates only the working duration text; parsing waits for the commit.
                    updateWorkingDuration(it)
                }
            }
        },
        modifier = Modifier
            .onFocusChanged(
                remember(
                    updateDurationFocused,
                    updateDuration,
                    value,
                    keyboardController,
                    moveDurationCursorToEnd
                ) {
                    {
                        // Reports focus before deciding whether to commit or to place the cursor.
                        updateDurationFocused(it.isFocused)
                        // Losing focus commits the current text through updateDuration and hides
                        // the keyboard.
                        if (it.isFocused.not()) {
                            // Uses the value captured in the remember keys, so the latest text is
                            // committed.
                            updateDuration(value)
                            // Skipped when no keyboard controller is available.
                            keyboardController?.hide()
                        } else {
                            // Gaining focus moves the cursor to the end of the current text
                            // through the view model.
                            moveDurationCursorToEnd(value)
                        }
                    }
                }
            )
            .width(200.dp),
        enabled = true,
        textStyle = TextStyle(
            color = if (isActive.not() && duration == null) {
                // Grey while the field is not focused and duration is null.
                fitnessGrey
            } else {
                // Black when a duration exists or while the field is focused.
                fitnessBlack
            },
            fontSize = 50.sp,
            fontWeight = FontWeight.W300,
            textAlign = TextAlign.Center
        ), keyboardOptions = keyboardOptions,
        colors = PlainTextFieldColors(),
        keyboardActions = keyboardActions
    )

}

/**
 * Thin wrapper so the content switch names a screen-specific loading view.
 */
@Composable
fun AddExerciseAerobicLoadingContent() {
    // The indicator itself is the shared LoadingContent.
    LoadingContent()
}

/**
 * Preview of the header with a no-op navigation callback.
 */
@Preview
@Composable
fun PreviewHeader() {
    // Nothing happens on click in this preview.
    HeaderContent(navToExercisesList = {})
}

/**
 * Preview of the name dropdown with no saved names to choose from.
 */
@Preview
@Composable
fun PreviewExerciseName() {
    // The empty persistent list gives the dropdown nothing to choose from.
    ExerciseNameContent(exercise = "", setExerciseName = {}, savedUniqueExerciseNames = persistentListOf(), navToAddYourOwn = {})
}

/**
 * Preview of the duration section.
 */
@Preview(showBackground = true)
@Composable
fun PreviewDurationContent() {
    // A duration of 2.4 is positive, so the decrement button shows as enabled, and being non-null
    // it makes the text black even though the field is unfocused.
    DurationContent(
        LocalFocusManager.current,
        false,
        TextFieldValue("00:00:00"),
        {},
        { _ -> },
        { _ -> },
        { _ -> },
        2.4,
        {},
        {},
        LocalSoftwareKeyboardController.current
    )
}

/**
 * Preview of the distance section.
 */
@Preview(showBackground = true)
@Composable
fun PreviewDistanceContent() {
    // A distance of 2.0 enables the decrement button and makes the unfocused text black, with
    // DistanceType.Miles supplying the unit label.
    DistanceContent(
        LocalFocusManager.current,
        false,
        TextFieldValue("2.0"),
        {},
        { _ -> },
        { _ -> },
        { _ -> },
        2.0,
        DistanceType.Miles,
        {},
        {},
        LocalSoftwareKeyboardController.current
    )
}

/**
 * Preview of the shared notes input on its own.
 */
@Preview(showBackground = true)
@Composable
fun PreviewNotesContent() {
    // Shown with empty text and a no-op save.
    ExerciseSelectionNotesInputView(
        focusManager = LocalFocusManager.current,
        text = "",
        saveNotes = {},
        controller = LocalSoftwareKeyboardController.current
    )
}

/**
 * Preview of the bottom bar as it looks while the keyboard is hidden.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSaveBarContent() {
    // Both flags are true, so the bar is previewed with adding allowed and cancel shown.
    WorkoutCreationBottomBar(
        isForwardBtnEnabled = true,
        shouldShowBackBtn = true,
        backBtnLabel = stringResource(id = R.string.workout_add_cancel),
        forwardBtnLabel = stringResource(id = R.string.add_to_workout),
        backBtnClicked = {},
        forwardBtnClicked = {}
    )
}

// Full-screen preview of the aerobic exercise screen with a default state and no-op callbacks.
@Composable
fun PreviewFullScreen() {
    // The focus manager from the composition is used as the first positional argument.
    val manager = LocalFocusManager.current
    // A default-constructed state, so every field shows AddExerciseAerobicUIState's defaults.
    val state = AddExerciseAerobicUIState()
    // The arguments are positional: after the focus manager and state, the 21 lambdas follow the
    // parameter order of AddExerciseAerobicViewWithScaffold. The two groups of three { _ -> }
    // lambdas fall on the duration and distance TextFieldValue callbacks, and the two single-value
    // {} lambdas just before each group take the Boolean focus flags.
    AddExerciseAerobicViewWithScaffold(
        manager,
        state,
        {},
        {},
        {},
        {},
        { _ -> },
        { _ -> },
        { _ -> },
        {},
        {},
        {},
        { _ -> },
        { _ -> },
        { _ -> },
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )
}
