/*
 * Shows one logged resistance exercise (sets, reps and notes) and lets it be edited, saved or
 * deleted. The entry composable collects the view model's UI state, installs an insets listener
 * that reports keyboard visibility, loads the exercise once and passes every user action down as a
 * lambda. The scaffold picks the bottom bar from keyboard and editing state, then shows either a
 * loader or the content. The content stacks the form under fading overlays for delete
 * confirmation, back with unsaved changes, and save, delete and load errors. Each count field
 * keeps its typed text as a working value and commits it only when focus leaves the field.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.resistance

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.DecrementExerciseValueButton
import com.gartenia.cancerexercise.ui.theme.ExerciseSelectionNotesInputView
import com.gartenia.cancerexercise.ui.theme.ExerciseValueHeaderText
import com.gartenia.cancerexercise.ui.theme.IncrementExerciseValueButton
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.cancerexercise.ui.theme.NoPaddingTextField
import com.gartenia.cancerexercise.ui.theme.NumberKeyboardOptions
import com.gartenia.cancerexercise.ui.theme.PastExerciseNotesView
import com.gartenia.cancerexercise.ui.theme.PastWorkoutHeaderContent
import com.gartenia.cancerexercise.ui.theme.PlainTextFieldColors
import com.gartenia.cancerexercise.ui.theme.WorkoutCreationBottomBar
import com.gartenia.cancerexercise.ui.theme.fitnessBlack
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import com.gartenia.datalayer.enums.WorkOutType

/**
 * Shows one logged resistance exercise of a past workout. Its values are read-only until Edit is
 * tapped; onSave is called once the exercise has been saved or deleted, and on every way back.
 */
@Composable
fun PastExerciseResistanceView(
    viewModel: PastExerciseResistanceViewModel,
    workoutId: Int,
    exerciseId: Int,
    onSave: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Reading value here subscribes this composable to the flow, so each new state recomposes the
    // screen. With the lifecycle-aware collector, collection pauses while the lifecycle is below
    // STARTED.
    val uiState = viewModel.addExerciseResistanceUiState.collectAsStateWithLifecycle().value

    // Keyboard visibility swaps the bottom bar for a Done button. Remembered per view model, so
    // recompositions keep the same listener; it is removed when the screen leaves composition.
    val view = LocalView.current
    // Keyed on the view model, so a different view model gets a fresh listener, while plain
    // recompositions reuse the old one and leave the effect below untouched.
    val listener = remember(viewModel) {
        OnApplyWindowInsetsListener { _, insets ->
            viewModel.setKeyboardVisibility(insets.isVisible(WindowInsetsCompat.Type.ime()))
            // The insets are returned unchanged; the listener only watches whether the IME is
            // visible.
            insets
        }
    }
    // Keyed on view and listener: if either changes, the old registration is disposed before the
    // new one is set, so only one listener is ever attached.
    DisposableEffect(view, listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
        // Passing null detaches the listener, so the view stops calling into the view model once
        // the screen is gone.
        onDispose { ViewCompat.setOnApplyWindowInsetsListener(view, null) }
    }

    // Sets and reps share the stepped methods' shape: true steps up and false steps down. navBack
    // is onSave, so the header's back control and the unsaved-changes modal leave the screen the
    // same way the success effect does.
    PastExerciseResistanceViewWithScaffold(
        focusManager = focusManager,
        uiState = uiState,
        setEditing = { viewModel.setEditing(it) },
        incrementSets = { viewModel.setsValueStepped(true) },
        decrementSets = { viewModel.setsValueStepped(false) },
        updateSetsFocused = { viewModel.updateSetsFocused(it) },
        updateWorkingSets = { viewModel.parseAndUpdateWorkingSets(it) },
        moveSetsCursorToEnd = { viewModel.moveSetsCursorToEnd(it) },
        updateSets = { viewModel.parseAndUpdateSets(it) },
        incrementReps = { viewModel.repsValueStepped(true) },
        decrementReps = { viewModel.repsValueStepped(false) },
        updateRepsFocused = { viewModel.updateRepsFocused(it) },
        updateWorkingReps = { viewModel.parseAndUpdateWorkingReps(it) },
        moveRepsCursorToEnd = { viewModel.moveRepsCursorToEnd(it) },
        updateReps = { viewModel.parseAndUpdateReps(it) },
        updateNotes = { viewModel.updateNotes(it) },
        saveExercise = { viewModel.updatePastResistanceExercise() },
        deleteExercise = {
            // The confirmation closes first, so a delete error shows on its own.
            viewModel.setDeleteSelected(false)
            viewModel.deleteExercise()
        },
        setDeleteSelected = { viewModel.setDeleteSelected(it) },
        setNavBackAfterChanges = { viewModel.setBackNavAfterChanges(it) },
        resetErrors = { viewModel.resetErrors() },
        navBack = onSave
    )

    // Keyed on Unit, so the exercise loads once each time the screen enters composition.
    LaunchedEffect(Unit) {
        // Only the two ids reach the view model; everything shown, including isLoading and
        // loadingError, comes back through uiState.
        viewModel.loadData(workoutId = workoutId, exerciseId = exerciseId)
    }

    // Leaves the screen once, when a save or a delete has succeeded.
    LaunchedEffect(uiState.exerciseSuccessfullyUpdated, uiState.exerciseSuccessfullyDeleted) {
        // The effect restarts whenever either flag changes, but navigates only when one of them is
        // true. For example, a save that sets exerciseSuccessfullyUpdated to true restarts the
        // effect and calls onSave once.
        if (uiState.exerciseSuccessfullyUpdated == true || uiState.exerciseSuccessfullyDeleted == true) {
            onSave()
        }
    }

    // With unsaved changes, system back asks first, as the header's back control does.
    BackHandler {
        // When changesMade is true, setting backNavAfterChanges shows the nav-back modal in the
        // content, and that modal decides whether to leave.
        if (uiState.changesMade) viewModel.setBackNavAfterChanges(true) else onSave()
    }
}

/**
 * Takes plain state and callbacks instead of the view model, so the preview at the end of the file
 * can render it with a hand-built state and no-op lambdas.
 */
@Composable
fun PastExerciseResistanceViewWithScaffold(
    focusManager: FocusManager,
    uiState: PastExerciseResistanceUIState,
    setEditing: (Boolean) -> Unit,
    incrementSets: () -> Unit,
    decrementSets: () -> Unit,
    updateSetsFocused: (Boolean) -> Unit,
    updateWorkingSets: (TextFieldValue) -> Unit,
    moveSetsCursorToEnd: (TextFieldValue) -> Unit,
    updateSets: (TextFieldValue) -> Unit,
    incrementReps: () -> Unit,
    decrementReps: () -> Unit,
    updateRepsFocused: (Boolean) -> Unit,
    updateWorkingReps: (TextFieldValue) -> Unit,
    moveRepsCursorToEnd: (TextFieldValue) -> Unit,
    updateReps: (TextFieldValue) -> Unit,
    updateNotes: (String?) -> Unit,
    saveExercise: () -> Unit,
    deleteExercise: () -> Unit,
    setDeleteSelected: (Boolean) -> Unit,
    setNavBackAfterChanges: (Boolean) -> Unit,
    resetErrors: () -> Unit,
    navBack: () -> Unit
) {
    // The top bar comes from a shared object, so it is the same lambda on every recomposition.
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = PastExerciseResistanceViewLambdas.topBar,
        bottomBar = {
            if (uiState.keyboardVisible) {
                // While typing, the only action closes the keyboard.
                WorkoutCreationBottomBar(
                    forwardBtnLabel = stringResource(R.string.done),
                    forwardBtnClicked = { focusManager.clearFocus(true) }
                )
            } else {
                // Edit turns into Save, which stays disabled until something has changed.
                WorkoutCreationBottomBar(
                    shouldShowBackBtn = true,
                    isForwardBtnEnabled = !uiState.editing || uiState.changesMade,
                    backBtnLabel = stringResource(R.string.delete_exercise),
                    forwardBtnLabel = stringResource(if (uiState.editing) R.string.save else R.string.edit),
                    backBtnClicked = { setDeleteSelected(true) },
                    forwardBtnClicked = { if (uiState.editing) saveExercise() else setEditing(true) }
                )
            }
        }
    ) { paddingValues ->
        Surface(
            modifier = Modifier.padding(paddingValues),
            color = MaterialTheme.colors.background
        ) {
            // The error dialogs live inside the content branch, so a loading error can only appear
            // once isLoading is false.
            if (uiState.isLoading) {
                LoadingContent()
            } else {
                // saveExercise and setEditing are not passed on; only the bottom bar uses them.
                PastExerciseResistanceSuccessContent(
                    focusManager = focusManager,
                    uiState = uiState,
                    incrementSets = incrementSets,
                    decrementSets = decrementSets,
                    updateSetsFocused = updateSetsFocused,
                    updateWorkingSets = updateWorkingSets,
                    moveSetsCursorToEnd = moveSetsCursorToEnd,
                    updateSets = updateSets,
                    incrementReps = incrementReps,
                    decrementReps = decrementReps,
                    updateRepsFocused = updateRepsFocused,
                    updateWorkingReps = updateWorkingReps,
                    moveRepsCursorToEnd = moveRepsCursorToEnd,
                    updateReps = updateReps,
                    updateNotes = updateNotes,
                    deleteExercise = deleteExercise,
                    setDeleteSelected = setDeleteSelected,
                    setNavBackAfterChanges = setNavBackAfterChanges,
                    resetErrors = resetErrors,
                    navBack = navBack
                )
            }
        }
    }
}

/**
 * The form scrolls only while editing: read-only, the notes view takes the height left below the
 * values.
 */
@Composable
fun PastExerciseResistanceSuccessContent(
    focusManager: FocusManager,
    uiState: PastExerciseResistanceUIState,
    incrementSets: () -> Unit,
    decrementSets: () -> Unit,
    updateSetsFocused: (Boolean) -> Unit,
    updateWorkingSets: (TextFieldValue) -> Unit,
    moveSetsCursorToEnd: (TextFieldValue) -> Unit,
    updateSets: (TextFieldValue) -> Unit,
    incrementReps: () -> Unit,
    decrementReps: () -> Unit,
    updateRepsFocused: (Boolean) -> Unit,
    updateWorkingReps: (TextFieldValue) -> Unit,
    moveRepsCursorToEnd: (TextFieldValue) -> Unit,
    updateReps: (TextFieldValue) -> Unit,
    updateNotes: (String?) -> Unit,
    deleteExercise: () -> Unit,
    setDeleteSelected: (Boolean) -> Unit,
    setNavBackAfterChanges: (Boolean) -> Unit,
    resetErrors: () -> Unit,
    navBack: () -> Unit
) {
    // The controller may be null; both count fields and the notes input get it and call it
    // null-safely.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The Box lets the overlays below draw over the whole form instead of being laid out after it.
    Box(modifier = Modifier.fillMaxSize()) {
        // A scrolling column measures its children with unbounded height, so the scroll is left
        // off when read-only, giving the weighted notes box a finite height to fill.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .then(if (uiState.editing) Modifier.verticalScroll(rememberScrollState()) else Modifier)
        ) {
            Divider(color = fitnessGrey, thickness = 1.dp)
            // The header gets changesMade as navBackAfterChanges, with setNavBackAfterChanges and
            // navBack; when the date string is null, it falls back to the date-unavailable text.
            PastWorkoutHeaderContent(
                showIntensity = false,
                navBackAfterChanges = uiState.changesMade,
                workoutDateDisplayString = uiState.workoutDateDisplayString
                    ?: stringResource(R.string.date_unavailable),
                workoutType = WorkOutType.Resistance,
                exerciseName = uiState.exerciseName,
                setNavBackAfterChanges = setNavBackAfterChanges,
                navBack = navBack
            )
            // Sets and reps use the same CountContent and differ only in title, state fields and
            // callbacks.
            CountContent(
                title = stringResource(R.string.sets),
                focusManager = focusManager,
                isEditing = uiState.editing,
                textFieldValue = uiState.setsTextFieldValue,
                count = uiState.sets,
                updateFocused = updateSetsFocused,
                updateWorkingValue = updateWorkingSets,
                moveCursorToEnd = moveSetsCursorToEnd,
                updateValue = updateSets,
                increment = incrementSets,
                decrement = decrementSets,
                keyboardController = keyboardController
            )
            // Reps mirror sets, reading repsTextFieldValue and reps and calling the reps
            // callbacks.
            CountContent(
                title = stringResource(R.string.reps),
                focusManager = focusManager,
                isEditing = uiState.editing,
                textFieldValue = uiState.repsTextFieldValue,
                count = uiState.reps,
                updateFocused = updateRepsFocused,
                updateWorkingValue = updateWorkingReps,
                moveCursorToEnd = moveRepsCursorToEnd,
                updateValue = updateReps,
                increment = incrementReps,
                decrement = decrementReps,
                keyboardController = keyboardController
            )
            // Editing swaps the read-only notes view for an input that reports text through
            // updateNotes.
            if (uiState.editing) {
                ExerciseSelectionNotesInputView(
                    focusManager = focusManager,
                    text = uiState.notes,
                    saveNotes = updateNotes,
                    controller = keyboardController
                )
            } else {
                // weight(1f) makes this box take the column height left after the header and both
                // counts.
                Box(modifier = Modifier.weight(1f)) { PastExerciseNotesView(uiState.notes) }
            }
        }

        // Later overlays draw on top of earlier ones.
        AnimatedVisibility(visible = uiState.isDeleting, enter = fadeIn(), exit = fadeOut()) {
            // The delete modal gets deleteExercise, which clears isDeleting before deleting, and
            // setDeleteSelected to close it. The call returns content that is then run in this
            // AnimatedVisibility scope.
            PastExerciseResistanceDeleteModal(deleteExercise, setDeleteSelected)(this)
        }
        AnimatedVisibility(visible = uiState.backNavAfterChanges, enter = fadeIn(), exit = fadeOut()) {
            // The nav-back modal gets navBack (onSave) to leave, and setNavBackAfterChanges to
            // close it and stay.
            PastExerciseResistanceNavBackModal(navBack, setNavBackAfterChanges)(this)
        }
        AnimatedVisibility(visible = uiState.exerciseUpdatedError, enter = fadeIn(), exit = fadeOut()) {
            // Each of the three error dialogs is dismissed through resetErrors alone.
            PastExerciseResistanceSavingErrorDialog(resetErrors)(this)
        }
        AnimatedVisibility(visible = uiState.exerciseDeletedError, enter = fadeIn(), exit = fadeOut()) {
            PastExerciseResistanceDeletingErrorDialog(resetErrors)(this)
        }
        AnimatedVisibility(visible = uiState.loadingError, enter = fadeIn(), exit = fadeOut()) {
            // Declared last, so a load error draws above every other overlay.
            PastExerciseResistanceErrorDialog(resetErrors)(this)
        }
    }
}

// Sets or reps: header, then decrement / text field / increment.
@Composable
fun CountContent(
    title: String,
    focusManager: FocusManager,
    isEditing: Boolean,
    textFieldValue: TextFieldValue,
    count: Int?,
    updateFocused: (Boolean) -> Unit,
    updateWorkingValue: (TextFieldValue) -> Unit,
    moveCursorToEnd: (TextFieldValue) -> Unit,
    updateValue: (TextFieldValue) -> Unit,
    increment: () -> Unit,
    decrement: () -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    // Full width, so the header and the row center over the whole screen width.
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(20.dp))
        ExerciseValueHeaderText(title)
        // The minimum height keeps the row from shrinking around the 50sp text, and the padding
        // insets both buttons from the screen edges.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 86.dp)
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The step buttons act only while editing; a null count counts as zero.
            DecrementExerciseValueButton(
                decrement = { if (isEditing) decrement() },
                enabled = isEditing && (count ?: 0) > 0
            )
            // Remembered per field, so sets and reps track focus separately. Starting at false
            // means the first report of an unfocused field does not commit anything.
            var wasFocused by remember { mutableStateOf(false) }
            // Edits go only to the working value through the length check; the committed count
            // changes on blur, through the step buttons, or on Done, which clears focus and so
            // causes a blur.
            NoPaddingTextField(
                value = textFieldValue,
                // At most four digits are accepted
                onValueChange = { if (it.text.length <= 4) updateWorkingValue(it) },
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged {
                        // Every focus change is reported first, including the first one, before
                        // the commit logic below runs.
                        updateFocused(it.isFocused)
                        // The typed text is committed when focus leaves a field that had it, not
                        // on the first focus report.
                        if (it.isFocused) {
                            // Gaining focus passes the current value so the view model can place
                            // the cursor after the text.
                            moveCursorToEnd(textFieldValue)
                        } else if (wasFocused) {
                            // textFieldValue is the value from the latest composition, so the
                            // commit uses the text last shown in the field. For example, if the
                            // text is "12", losing focus commits "12" and then hides the keyboard.
                            updateValue(textFieldValue)
                            keyboardController?.hide()
                        }
                        // Updated after the checks, so the blur branch compares against focus from
                        // the previous event.
                        wasFocused = it.isFocused
                    },
                enabled = isEditing,
                textStyle = TextStyle(
                    // Values show grey while they cannot be edited.
                    color = if (isEditing) fitnessBlack else fitnessGrey,
                    fontSize = 50.sp,
                    fontWeight = FontWeight.W300,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = NumberKeyboardOptions(),
                colors = PlainTextFieldColors(),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(true) })
            )
            // Taps are ignored unless editing. This button gets no enabled flag, so unlike
            // decrement it does not grey out when the count is zero.
            IncrementExerciseValueButton(increment = { if (isEditing) increment() })
        }
    }
}

/**
 * Shows the read-only state: editing, isLoading and every overlay flag keep the state's defaults.
 */
@Preview(showBackground = true)
@Composable
fun PreviewPastExerciseResistance() {
    // Calls the scaffold variant directly because it needs no view model. Every callback is a
    // no-op, so the buttons do nothing here.
    PastExerciseResistanceViewWithScaffold(
        focusManager = LocalFocusManager.current,
        uiState = PastExerciseResistanceUIState(exerciseName = "Squats", sets = 3, reps = 12, notes = "Slow"),
        setEditing = {}, incrementSets = {}, decrementSets = {}, updateSetsFocused = {},
        updateWorkingSets = {}, moveSetsCursorToEnd = {}, updateSets = {},
        incrementReps = {}, decrementReps = {}, updateRepsFocused = {},
        updateWorkingReps = {}, moveRepsCursorToEnd = {}, updateReps = {},
        updateNotes = {}, saveExercise = {}, deleteExercise = {}, setDeleteSelected = {},
        setNavBackAfterChanges = {}, resetErrors = {}, navBack = {}
    )
}
