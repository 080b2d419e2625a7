/*
 * Builds the Compose screen where a user picks a resistance exercise name, sets sets and reps,
 * writes notes and adds the exercise to a workout. AddExerciseResistanceView is the only part that
 * holds the view models: it collects the UI state, reports keyboard visibility from window insets,
 * loads data, collects post-save events and wraps every action in a callback. The remaining
 * composables are stateless and pass values and callbacks down from the scaffold to the content,
 * the form and each input section. Cancelling takes two steps: back or the cancel button only sets
 * a canceled flag that shows a modal, and the modal's cancel callback clears both view models
 * before leaving. Saving depends on whether an existing workout id is in the state: either the
 * screen's view model saves directly, or the shared view model keeps the exercise for a workout
 * still being created.
 */
package com.gartenia.cancerexercise.ui.add.exercise.resistance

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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.WorkoutCreationBottomBar
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.gartenia.cancerexercise.ui.theme.ExerciseSelectionNotesInputView
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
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
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.gartenia.cancerexercise.ui.theme.DecrementExerciseValueButton
import com.gartenia.cancerexercise.ui.theme.ExerciseValueHeaderText
import com.gartenia.cancerexercise.ui.theme.ExerciseValueSubHeaderText
import com.gartenia.cancerexercise.ui.theme.IncrementExerciseValueButton
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.TextField
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.tooling.preview.Preview
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.NumberKeyboardOptions
import com.gartenia.cancerexercise.ui.theme.PlainTextFieldColors
import kotlinx.collections.immutable.persistentListOf

/**
 * Stateful entry point for the screen. Each recomposition reads a fresh state, and the callback
 * lambdas below close over that state, so saveExercise uses the values from the latest
 * composition. Saving depends on state.existingWorkoutId, not on argExistingWorkoutId directly, so
 * loadData must have put the id into the state first.
 */
@Composable
fun AddExerciseResistanceView(
    viewModel: AddExerciseResistanceViewModel,
    sharedViewModel: AddWorkoutSharedViewModel,
    argExistingWorkoutId: Int? = null,
    addedExerciseName: String? = null,
    navToAddYourOwn: () -> Unit,
    navToExercisesList: () -> Unit,
    navAfterSaveExercise: () -> Unit,
    cancel: () -> Unit,
) {

    // Rebuild listener when the viewModel changes
    val listener = remember(viewModel) {
        // Reads IME visibility from each insets dispatch. The listener is keyed on viewModel, so
        // it is rebuilt only when a different view model instance arrives.
        OnApplyWindowInsetsListener { _, insets ->
            val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            // This flag drives the bottom bar choice in AddExerciseResistanceViewWithScaffold: a
            // Done bar while the keyboard is up, cancel and add buttons otherwise.
            viewModel.setKeyboardVisibility(isKeyboardVisible)
            // The insets are returned as received, so the listener only observes them and leaves
            // them for the rest of the view's handling.
            insets
        }
    }
    // Passed down so the Done actions on the bottom bar and the number fields can clear focus.
    val focusManager = LocalFocusManager.current
    // Reading .value here makes this composable recompose on every emitted state, and the
    // lifecycle-aware collection pauses while the lifecycle is below STARTED.
    val state = viewModel.addExerciseResistanceUiState.collectAsStateWithLifecycle().value
    // set keyboard listener
    ViewCompat.setOnApplyWindowInsetsListener(LocalView.current, listener)
    // collect side effects
    val lifecycleOwner = LocalLifecycleOwner.current

    // Every UI event is routed through the lambdas below. The stateless layers never touch a view
    // model, so they can run in previews with no-op callbacks.
    AddExerciseResistanceViewWithScaffold(
        focusManager = focusManager,
        uiState = state,
        setExerciseName = { index ->
            saveSelectedExerciseName(viewModel, state, index)
        },
        incrementSets = { viewModel.setsValueStepped(true) },
        decrementSets = { viewModel.setsValueStepped(false) },
        updateSetsFocused = { isFocused ->
            viewModel.updateSetsFocused(isFocused)
        },
        parseAndUpdateTypedSets = { stringSets ->
            viewModel.parseAndUpdateSets(stringSets)
        },
        incrementReps = { viewModel.repsValueStepped(true) },
        decrementReps = { viewModel.repsValueStepped(false) },
        updateRepsFocused = { isFocused ->
            viewModel.updateRepsFocused(isFocused)
        },
        parseAndUpdateTypedReps = { stringReps ->
            viewModel.parseAndUpdateReps(stringReps)
        },
        saveNotes = { notes ->
            viewModel.saveNotes(notes)
        },
        saveExercise = {
            if (state.existingWorkoutId != null) {
                // With an existing workout, the exercise is saved by the resistance view model
                // alone, and the shared view model is not involved.
                viewModel.saveExerciseForExistingWorkout()
            } else {
                // With no workout yet, missing values get defaults before the hand-off: a null
                // name becomes an empty string, and null sets or reps become 0. For example, a
                // state with sets = null and reps = 12 is saved as sets 0 and reps 12.
                val exerciseName = state.exerciseName ?: ""
                // The shared view model holds the new exercise as part of the workout creation
                // data that it keeps across screens.
                sharedViewModel.saveNewResistanceExercise(
                    name = exerciseName,
                    notes = state.notes,
                    sets = state.sets ?: 0,
                    reps = state.reps ?: 0,
                )
                // Runs only after the shared view model has received the exercise, so the
                // resistance view model is told about the save once the data is already stored.
                viewModel.savedNewResistanceExercise()
            }
        },
        resetExerciseSavedError = viewModel::resetExerciseSavedError,
        resetExerciseLoadingError = viewModel::resetExerciseLoadingError,
        setExerciseCanceled = viewModel::setExerciseCanceled,
        navToExercisesList = navToExercisesList,
        cancel = {
            // Reset whatever data was stored on the workout creation
            sharedViewModel.clearSavedExerciseCreationData()
            // Reset the resistance exercise data
            viewModel.clearSavedExerciseCreationData()
            cancel()
        },
        navToAddYourOwn = navToAddYourOwn,
    )

    // Load the exercise data for an existing workout or for the newly added exercise.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition. A later change
        // to argExistingWorkoutId or addedExerciseName does not trigger a reload.
        viewModel.loadData(argExistingWorkoutId, addedExerciseName)
    }

    // Start collecting navigation signals when the lifecycle is available.
    // When this composable leaves the composition, it automatically cancels the block.
    LaunchedEffect(Unit) {
        // repeatOnLifecycle launches the block in a new coroutine every time the
        // lifecycle is in the STARTED state (or above) and cancels it when it's stopped.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A new subscription is created on each move to STARTED and cancelled on STOP, so
            // events are collected only while the screen is visible. navAfterSaveExercise is the
            // navigation callback handed to it.
            AddExerciseResistanceEventsSubscription(viewModel, navAfterSaveExercise).collectEvents()
        }
    }

    // System back does not leave the screen. It is always intercepted and only raises the canceled
    // flag, which shows the cancel modal. Leaving happens through that modal's cancel callback.
    BackHandler(enabled = true) {
        // This has the same effect as the bottom bar's cancel button, so both paths lead to the
        // same confirmation modal.
        viewModel.setExerciseCanceled(true)
    }
}

/**
 * Turns the dropdown's selected index into a name by indexing savedUserExerciseNamesUnique in the
 * state captured at composition. The index must fall within that list, otherwise the lookup throws
 * IndexOutOfBoundsException.
 */
private fun saveSelectedExerciseName(
    addExerciseResistanceViewModel: AddExerciseResistanceViewModel,
    uiState: AddExerciseResistanceUIState,
    selectedIndex: Int
) {
    addExerciseResistanceViewModel.saveSelectedName(uiState.savedUserExerciseNamesUnique[selectedIndex])
}


/**
 * Stateless shell that adds the top bar and a bottom bar that depends on the keyboard, then passes
 * every value and callback on to AddExerciseResistanceContent.
 */
@Composable fun AddExerciseResistanceViewWithScaffold(
    focusManager: FocusManager,
    uiState: AddExerciseResistanceUIState,
    setExerciseName: (Int) -> Unit,
    incrementSets: () -> Unit,
    decrementSets: () -> Unit,
    updateSetsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedSets: (String) -> Unit,
    incrementReps: () -> Unit,
    decrementReps: () -> Unit,
    updateRepsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedReps: (String) -> Unit,
    saveNotes: (String) -> Unit,
    saveExercise: () -> Unit,
    navToExercisesList: () -> Unit,
    resetExerciseSavedError: () -> Unit,
    resetExerciseLoadingError: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit,
    navToAddYourOwn: () -> Unit,
    cancel: () -> Unit
){
    // While the keyboard is visible, the bottom bar only offers Done. It force-clears focus, and
    // the number fields' focus listeners then hide the keyboard. Otherwise, the forward button
    // stays disabled until isAllRequiredInfoSelected is true, and the back button raises the
    // canceled flag instead of calling cancel directly.
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            addExerciseResistanceTopBar()
        },
        bottomBar = {
            if (uiState.keyboardVisible)
                WorkoutCreationBottomBar(
                    forwardBtnLabel = stringResource(R.string.done),
                    forwardBtnClicked = {
                        focusManager.clearFocus(true)
                    }
                )
            else
                WorkoutCreationBottomBar(
                    shouldShowBackBtn = true,
                    isForwardBtnEnabled = uiState.isAllRequiredInfoSelected,
                    backBtnLabel = stringResource(R.string.workout_add_cancel),
                    forwardBtnLabel = stringResource(R.string.add_to_workout),
                    backBtnClicked = {
                        setExerciseCanceled(true)
                    },
                    forwardBtnClicked = saveExercise
                )
        }
    ) {
        // Padding the content with the scaffold's inner padding keeps the form from being drawn
        // under the top and bottom bars.
        Box(
            modifier = Modifier.padding(it),
            contentAlignment = Alignment.TopStart,
        ){
            AddExerciseResistanceContent(
                focusManager = focusManager,
                uiState = uiState,
                setExerciseName = setExerciseName,
                incrementSets = incrementSets,
                decrementSets = decrementSets,
                updateSetsFocused = updateSetsFocused,
                parseAndUpdateTypedSets = parseAndUpdateTypedSets,
                incrementReps = incrementReps,
                decrementReps = decrementReps,
                updateRepsFocused = updateRepsFocused,
                parseAndUpdateTypedReps = parseAndUpdateTypedReps,
                saveNotes = saveNotes,
                resetExerciseSavedError = resetExerciseSavedError,
                resetExerciseLoadingError = resetExerciseLoadingError,
                setExerciseCanceled = setExerciseCanceled,
                navToExercisesList = navToExercisesList,
                navToAddYourOwn = navToAddYourOwn,
                cancel = cancel
            )
        }
    }
}

/**
 * Chooses between the loading indicator and the form based on isLoading. The cancel modal and both
 * error dialogs exist only inside the form branch, so none of them can appear while isLoading is
 * true, not even a loading error.
 */
@Composable
fun AddExerciseResistanceContent(
    focusManager: FocusManager,
    uiState: AddExerciseResistanceUIState,
    setExerciseName: (nameIndex: Int) -> Unit,
    incrementSets: () -> Unit,
    decrementSets: () -> Unit,
    updateSetsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedSets: (String) -> Unit,
    incrementReps: () -> Unit,
    decrementReps: () -> Unit,
    updateRepsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedReps: (String) -> Unit,
    saveNotes: (String) -> Unit,
    resetExerciseSavedError: () -> Unit,
    resetExerciseLoadingError: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit,
    navToExercisesList: () -> Unit,
    navToAddYourOwn: () -> Unit,
    cancel: () -> Unit,
) {
    // A background Surface stays in place for both branches, so switching from loading to the form
    // does not change the screen's background color.
    Surface(color = MaterialTheme.colors.background) {
        if (uiState.isLoading) {
            AddExerciseResistanceLoadingContent()
        } else {
            // Flattens the UI state into plain parameters, so the form below depends on individual
            // values rather than the whole state class.
            AddExerciseResistanceSuccessContent(
                focusManager = focusManager,
                name = uiState.exerciseName,
                notes = uiState.notes,
                sets = uiState.sets,
                reps = uiState.reps,
                savedUniqueExerciseNames = uiState.savedUserExerciseNamesUnique,
                setExerciseName = setExerciseName,
                setsFocused = uiState.setsFocused,
                incrementSets = incrementSets,
                decrementSets = decrementSets,
                updateSetsFocused = updateSetsFocused,
                parseAndUpdateTypedSets = parseAndUpdateTypedSets,
                repsFocused = uiState.repsFocused,
                incrementReps = incrementReps,
                decrementReps = decrementReps,
                updateRepsFocused = updateRepsFocused,
                parseAndUpdateTypedReps = parseAndUpdateTypedReps,
                saveNotes = saveNotes,
                exerciseCanceled = uiState.exerciseCanceled,
                exerciseSavedError = uiState.exerciseSavedError,
                loadingError = uiState.loadingError,
                resetExerciseSavedError = resetExerciseSavedError,
                resetExerciseLoadingError = resetExerciseLoadingError,
                setExerciseCanceled = setExerciseCanceled,
                navToExercisesList = navToExercisesList,
                navToAddYourOwn = navToAddYourOwn,
                cancel = cancel,
            )
        }
    }
}

// Scrolling form with the header, name, sets, reps and notes inputs, overlaid
// by the animated cancel and error views. Tapping the form hides the keyboard.
@Composable
fun AddExerciseResistanceSuccessContent(
    focusManager: FocusManager,
    name: String?,
    notes: String?,
    sets: Int?,
    reps: Int?,

    savedUniqueExerciseNames: PersistentList<String>,
    setExerciseName: (Int) -> Unit,

    setsFocused: Boolean,
    incrementSets: () -> Unit,
    decrementSets: () -> Unit,
    updateSetsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedSets: (String) -> Unit,

    repsFocused: Boolean,
    incrementReps: () -> Unit,
    decrementReps: () -> Unit,
    updateRepsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedReps: (String) -> Unit,

    saveNotes: (String) -> Unit,

    exerciseCanceled: Boolean,
    exerciseSavedError: Boolean,
    loadingError: Boolean,
    resetExerciseSavedError: () -> Unit,
    resetExerciseLoadingError: () -> Unit,
    setExerciseCanceled: (Boolean) -> Unit,
    navToExercisesList: () -> Unit,
    navToAddYourOwn: () -> Unit,
    cancel: () -> Unit
) {
    // The scroll modifier sits on the outer Surface, so the header, name, sets, reps and notes
    // sections scroll as one unit.
    Surface(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        color = MaterialTheme.colors.background
    ) {

        // Children of this Box are stacked in declaration order. The three overlays declared after
        // the Column draw above the form, and the loading error dialog draws above the saved error
        // dialog, which draws above the cancel modal.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The controller can be null when no software keyboard controller is available. Every
            // user below calls it with ?. so a null controller simply means the keyboard is not
            // hidden.
            val controller = LocalSoftwareKeyboardController.current
            // Tapping empty space in the form hides the keyboard but does not clear focus, so a
            // number field can stay focused with the keyboard closed.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = { controller?.hide() }),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Divider(color = fitnessGrey, thickness = 1.dp)

                // The header's only action is the button that navigates to the exercises list.
                HeaderContent(navToExercisesList)
                // The name picker gets the saved unique names and reports selections as list
                // indexes, which the entry composable maps back to names.
                ExerciseNameContent(
                    name,
                    setExerciseName,
                    savedUniqueExerciseNames,
                    navToAddYourOwn
                )

                // Sets and reps use matching sections, each with its own focus flag, step
                // callbacks and typed-value parser.
                SetsContent(
                    focusManager,
                    sets,
                    setsFocused,
                    incrementSets,
                    decrementSets,
                    updateSetsFocused,
                    parseAndUpdateTypedSets,
                    controller
                )
                RepsContent(
                    focusManager,
                    reps,
                    repsFocused,
                    incrementReps,
                    decrementReps,
                    updateRepsFocused,
                    parseAndUpdateTypedReps,
                    controller
                )
                // The notes view may report null, which is saved as an empty string, so saveNotes
                // always receives a non-null value.
                ExerciseSelectionNotesInputView(
                    focusManager,
                    text = notes,
                    saveNotes = { saveNotes(it ?: "") },
                    controller = controller
                )
            }

            // Fades the cancel modal in while exerciseCanceled is true. The value returned by
            // AddExerciseResistanceCancelModal is invoked with this AnimatedVisibilityScope.
            AnimatedVisibility(
                visible = exerciseCanceled,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {

                // The modal receives both callbacks: cancel clears the stored data and leaves the
                // screen, and setExerciseCanceled lets the modal lower the flag again.
                AddExerciseResistanceCancelModal(
                    cancel = cancel,
                    setExerciseCanceled = setExerciseCanceled
                )(this)
            }
            AnimatedVisibility(
                visible = exerciseSavedError,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {

                // Shown while exerciseSavedError is true. Its only callback resets that flag,
                // which fades the dialog out.
                AddExerciseResistanceSavedErrorDialog(
                    resetExerciseSavedError
                )(this)
            }
            AnimatedVisibility(
                visible = loadingError,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {

                // Shown while loadingError is true. Because it sits inside the form branch, it
                // appears only after isLoading has become false.
                AddExerciseResistanceLoadingErrorDialog(
                    resetExerciseLoadingError
                )(this)
            }
        }
    }
}

/**
 * The view-exercises button is aligned to the end edge of the full-width column, and the title is
 * centered below it.
 */
@Composable
fun HeaderContent(navToExercisesList: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FlatButton(
            text = stringResource(id = R.string.view_exercises),
            onClick = { navToExercisesList() },
            modifier = Modifier
                .defaultMinSize(minHeight = 30.dp)
                .align(Alignment.End)
        )

        Text(
            text = stringResource(id = R.string.add_exercise),
            textAlign = TextAlign.Center,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.W400,
                fontSize = 24.sp,
                color = fitnessBlack
            ),
        )
    }
}

/**
 * Dismissing the dropdown calls navToAddYourOwn, so closing the picker without choosing a name
 * navigates to the add-your-own flow.
 */
@Composable
fun ExerciseNameContent(
    exerciseName: String?,
    setExerciseName: (Int) -> Unit,
    savedUniqueExerciseNames: PersistentList<String>,
    navToAddYourOwn: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Adds vertical space between the header title and the name picker.
        Spacer(Modifier.height(30.dp))

        // The label fills the string resource's format argument with the literal "Resistance",
        // which is not localized. isSelected is always true here, and setExerciseName
        // receives the dropdown's Int unchanged.
        WorkoutSelectionsDropdownMenuBox(
            placeHolderText = "",
            subtitle = null,
            selectedValue = exerciseName,
            title = stringResource(id = R.string.exercise_type_title, "Resistance"),
            setSelected = setExerciseName,
            allListItems = savedUniqueExerciseNames,
            isSelected =  true,
            onDismiss = navToAddYourOwn,
        )

        Spacer(modifier = Modifier.height(10.dp))
    }
}

// Sets section: header and subheader, then the sets text field
// between the decrement and increment buttons.
@Composable
fun SetsContent(
    focusManager: FocusManager,
    sets: Int?,
    setsFocused: Boolean,
    incrementSets: () -> Unit,
    decrementSets: () -> Unit,
    updateSetsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedSets: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    // Full width, so the button row below can be centered horizontally inside it.
    Column(modifier = Modifier.fillMaxWidth()) {

        Spacer(modifier = Modifier.height(20.dp))

        ExerciseValueHeaderText(stringResource(R.string.sets))
        ExerciseValueSubHeaderText()
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 32.dp, end = 32.dp)
                .defaultMinSize(minHeight = 86.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Decrement is enabled only when sets is above zero, and null counts as 0. For
            // example, sets = 1 enables it, while sets = 0 or null disables it, so stepping can
            // never go below zero from this button.
            DecrementExerciseValueButton(decrement = decrementSets, enabled = (sets ?: 0) > 0)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The field column has weight 1f, so it takes all the row width left over between
                // the two fixed buttons.
                SetsTextField(
                    focusManager = focusManager,
                    sets = sets,
                    isActive = setsFocused,
                    updateSetsFocused = updateSetsFocused,
                    parseAndUpdateTypedSets = parseAndUpdateTypedSets,
                    softwareKeyboardController = keyboardController
                )
            }
            // Increment is always enabled, and this code sets no upper bound on stepping. The
            // four-character limit applies only to typed input.
            IncrementExerciseValueButton(increment = incrementSets)
        }
    }
}

// Lays out the reps header, the decrement and increment buttons and the reps input.
@Composable
fun RepsContent(
    manager: FocusManager,
    reps: Int?,
    focused: Boolean,
    incrementReps: () -> Unit,
    decrementReps: () -> Unit,
    updateRepsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedReps: (String) -> Unit,
    controller: SoftwareKeyboardController?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Spacer(Modifier.height(20.dp))
        ExerciseValueHeaderText(
            stringResource(R.string.reps)
        )
        ExerciseValueSubHeaderText()
        // Uses the Row defaults of Start arrangement and Top alignment, which gives the same
        // layout as the sets row, where those values are passed explicitly.
        Row(modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(start = 32.dp, end = 32.dp)
            .defaultMinSize(minHeight = 86.dp)
        ) {
            // Positional arguments: the decrement callback, then the enabled flag. The flag is
            // false for null or 0 reps, just as for sets.
            DecrementExerciseValueButton(
                decrementReps,
                (reps ?: 0) > 0
            )
            // The weight has to be created inside the Row scope. It makes the field column fill
            // the space between the buttons.
            val modifier = Modifier.weight(1f)
            Column(
                modifier = modifier
            ) {
                RepsTextField(
                    manager,
                    reps,
                    focused,
                    updateRepsFocused,
                    parseAndUpdateTypedReps,
                    controller
                )
            }
            IncrementExerciseValueButton(incrementReps)
        }
    }
}

/**
 * Sets input field. A null value is shown as "0", and it is grey only while the field is
 * unfocused. For example, with sets = null and isActive = false the field shows a grey 0, and with
 * sets = 3 it shows a black 3.
 */
@Composable
fun SetsTextField(
    focusManager: FocusManager,
    sets: Int?,
    isActive: Boolean,
    updateSetsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedSets: (String) -> Unit,
    softwareKeyboardController: SoftwareKeyboardController?
) {
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        // The field has no local text state: it always shows the value from state. Input longer
        // than four characters is dropped, so typing a fifth digit leaves the shown value
        // unchanged, and shorter input is parsed by the view model.
        TextField(
            value = sets?.toString() ?: "0",
            onValueChange = { typedNumber ->
                // At most four digits are accepted
                if (typedNumber.length <= 4) parseAndUpdateTypedSets.invoke(typedNumber)
            },
            modifier = Modifier
                .defaultMinSize(minHeight = 86.dp)
                .onFocusChanged { focusState ->
                    updateSetsFocused.invoke(focusState.isFocused)
                    // Losing focus, for example through Done or the bottom bar's Done button, also
                    // hides the keyboard, which in turn updates the keyboard-visible flag through
                    // the insets listener.
                    if (!focusState.isFocused)
                        softwareKeyboardController?.hide()
                },
            keyboardOptions = NumberKeyboardOptions(),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(force = true) }),
            colors = PlainTextFieldColors(),
            textStyle = TextStyle(
                color = if(!isActive && sets == null) fitnessGrey else fitnessBlack,
                fontSize = 50.sp,
                fontWeight = FontWeight.W300,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Reps counterpart of SetsTextField, with the same null display, four-character limit, focus
 * reporting and grey-when-empty color rule.
 */
@Composable
fun RepsTextField(
    focusManager: FocusManager,
    reps: Int?,
    isActive: Boolean,
    updateRepsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedReps: (String) -> Unit,
    softwareKeyboardController: SoftwareKeyboardController?
) {
    // The value comes from state, so input the length check rejects is not shown, and accepted
    // text appears only after the view model updates reps.
    TextField(
        value = reps?.toString() ?: "0",
        onValueChange = { typedNumber ->
            // At most four digits are accepted
            if (typedNumber.length <= 4) parseAndUpdateTypedReps.invoke(typedNumber)
        },
        modifier = Modifier
            .defaultMinSize(minHeight = 86.dp)
            .onFocusChanged { focusState ->
                updateRepsFocused.invoke(focusState.isFocused)
                // Hides the keyboard whenever this field loses focus, matching the sets field.
                if (!focusState.isFocused)
                    softwareKeyboardController?.hide()
            },
        keyboardOptions = NumberKeyboardOptions(),
        keyboardActions =
        KeyboardActions(onDone = { focusManager.clearFocus(force = true) }),
        colors = PlainTextFieldColors(),
        textStyle = TextStyle(
            color = if(!isActive && reps == null) fitnessGrey else fitnessBlack,
            fontSize = 50.sp,
            fontWeight = FontWeight.W300,
            textAlign = TextAlign.Center
        )
    )
}


/**
 * Loading branch of AddExerciseResistanceContent. It delegates entirely to the shared
 * LoadingContent.
 */
@Composable
fun AddExerciseResistanceLoadingContent() {
    LoadingContent()
}

@Preview
@Composable
fun PreviewHeader() {
    // The header preview uses a no-op navigation callback.
    HeaderContent(navToExercisesList = {})
}

@Preview(name = "Exercise Name", showBackground = true)
@Composable
fun PreviewExerciseName() {
    // Previews the picker with an empty name and no saved names, so the dropdown has no items to
    // show.
    ExerciseNameContent(
        exerciseName = "",
        setExerciseName = {},
        savedUniqueExerciseNames = persistentListOf(),
        navToAddYourOwn = {}
    )
}

@Preview(name = "Sets Content", showBackground = true)
@Composable
fun PreviewSetsContent() {
    // Sets preview with sets = 2 and no focus, so the decrement button is enabled and the value is
    // drawn in black.
    SetsContent(
        focusManager = LocalFocusManager.current,
        sets = 2,
        setsFocused = false,
        incrementSets = { },
        decrementSets = { },
        updateSetsFocused = { },
        parseAndUpdateTypedSets = { },
        keyboardController = LocalSoftwareKeyboardController.current,
    )
}

@Preview(name = "Reps Content", showBackground = true)
@Composable
fun PreviewRepsContent() {
    // Reps preview with the same values as the sets preview, so the two sections can be compared.
    RepsContent(
        manager = LocalFocusManager.current,
        reps = 2,
        focused = false,
        incrementReps = { },
        decrementReps = { },
        updateRepsFocused = { },
        parseAndUpdateTypedReps = { },
        controller = LocalSoftwareKeyboardController.current,
    )
}

@Preview(name = "Notes Content", showBackground = true)
@Composable
fun PreviewNotesContent() {
    // Notes preview with empty text and the current composition's focus manager and keyboard
    // controller.
    ExerciseSelectionNotesInputView(
        focusManager = LocalFocusManager.current,
        text = "",
        saveNotes = { },
        controller = LocalSoftwareKeyboardController.current
    )
}

@Preview(name = "Save bar Content", showBackground = true)
@Composable
fun PreviewSaveBarContent() {
    // Shows the bar in its non-keyboard form with the forward button enabled, bypassing the
    // isAllRequiredInfoSelected check.
    WorkoutCreationBottomBar(
        shouldShowBackBtn = true,
        isForwardBtnEnabled = true,
        backBtnLabel = stringResource(id = R.string.workout_add_cancel),
        forwardBtnLabel = stringResource(id = R.string.add_to_workout),
        backBtnClicked = { },
        forwardBtnClicked = { },
    )
}

// Full-screen preview with the default state and no-op callbacks.
@ExtendedPreview
@Composable
fun PreviewFullScreen() {
    val keyboardController = LocalFocusManager.current
    // Renders the whole scaffold from a default AddExerciseResistanceUIState, so which branch and
    // bottom bar appear depends on that class's default values.
    AddExerciseResistanceViewWithScaffold(
        focusManager = keyboardController,
        uiState = AddExerciseResistanceUIState(),
        setExerciseName = {},
        incrementSets = {},
        decrementSets = {},
        updateSetsFocused = {},
        parseAndUpdateTypedSets = {},
        incrementReps = {},
        decrementReps = {},
        updateRepsFocused = {},
        parseAndUpdateTypedReps = {},
        saveNotes = {},
        saveExercise = {},
        navToExercisesList = {},
        resetExerciseSavedError = {},
        resetExerciseLoadingError = {},
        setExerciseCanceled = {},
        navToAddYourOwn = {},
        cancel = {}
    )
}
