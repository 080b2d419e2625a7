/*
 * Renders one saved aerobic exercise of a past workout, with its duration, optional distance and
 * notes, and lets the user edit, save or delete it. PastExerciseAerobicView is the only part that
 * touches the view model: it collects the UI state, turns each user action into a view model call,
 * starts the load, and leaves once a save or delete succeeds. Everything below it is stateless and
 * takes that state plus callbacks, so the preview can drive it with empty lambdas. Typing changes
 * only a working text value; a field's text is committed through updateDuration or updateDistance
 * when the field loses focus. Dialogs are stacked over the form and shown by flags in the state.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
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
import com.gartenia.cancerexercise.ui.theme.ExerciseValueSubText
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
import com.gartenia.datalayer.enums.DistanceType
import com.gartenia.datalayer.enums.WorkOutType

/**
 * Shows one logged aerobic exercise of a past workout. Its values are read-only until Edit is
 * tapped; onSave is called once the exercise has been saved or deleted, and on every way back.
 */
@Composable
fun PastExerciseAerobicView(
    viewModel: PastExerciseAerobicViewModel,
    workoutId: Int,
    exerciseId: Int,
    onSave: () -> Unit
) {
    // Shared with the fields and the Done actions. Clearing focus is what makes a focused field
    // commit its typed text.
    val focusManager = LocalFocusManager.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Reading
    // value here recomposes the screen on each new state.
    val uiState = viewModel.pastExerciseAerobicUiState.collectAsStateWithLifecycle().value

    // Keyboard visibility swaps the bottom bar for a Done button. Remembered per view model, so
    // recompositions register the same listener.
    val view = LocalView.current
    val listener = remember(viewModel) {
        // Reports whether the input-method inset is visible each time insets are dispatched to the
        // host view.
        OnApplyWindowInsetsListener { _, insets ->
            viewModel.setKeyboardVisibility(insets.isVisible(WindowInsetsCompat.Type.ime()))
            // Returned unchanged, so this listener consumes none of the insets.
            insets
        }
    }
    // Keyed on the view and the listener, so a new view model brings a new listener and the old
    // one is replaced.
    DisposableEffect(view, listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
        // Passing null leaves the host view with no insets listener, so it stops calling into this
        // view model once the screen leaves composition or a key changes.
        onDispose { ViewCompat.setOnApplyWindowInsetsListener(view, null) }
    }

    // Each pair of step buttons maps to one view model method with a direction flag: true steps up
    // and false steps down.
    PastExerciseAerobicViewWithScaffold(
        focusManager = focusManager,
        uiState = uiState,
        setEditing = { viewModel.setEditing(it) },
        incrementDuration = { viewModel.durationValueStepped(true) },
        decrementDuration = { viewModel.durationValueStepped(false) },
        updateDurationFocused = { viewModel.updateDurationFocused(it) },
        updateWorkingDuration = { viewModel.parseAndUpdateWorkingDuration(it) },
        moveDurationCursorToEnd = { viewModel.moveDurationCursorToEnd(it) },
        updateDuration = { viewModel.parseAndUpdateDuration(it) },
        incrementDistance = { viewModel.distanceValueStepped(true) },
        decrementDistance = { viewModel.distanceValueStepped(false) },
        updateDistanceFocused = { viewModel.updateDistanceFocused(it) },
        updateWorkingDistance = { viewModel.parseAndUpdateWorkingDistance(it) },
        moveDistanceCursorToEnd = { viewModel.moveDistanceCursorToEnd(it) },
        updateDistance = { viewModel.parseAndUpdateDistance(it) },
        updateNotes = { viewModel.updateNotes(it) },
        saveExercise = { viewModel.updatePastAerobicExercise() },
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
        // Neither id is a key, so changing workoutId or exerciseId while the screen is composed
        // does not reload the exercise.
        viewModel.loadData(workoutId = workoutId, exerciseId = exerciseId)
    }

    // Leaves the screen once, when a save or a delete has succeeded.
    LaunchedEffect(uiState.exerciseSuccessfullyUpdated, uiState.exerciseSuccessfullyDeleted) {
        // Both flags are nullable, so they are compared with true, and null counts the same as
        // false. For example, a save that sets exerciseSuccessfullyUpdated to true restarts this
        // effect, which then calls onSave.
        if (uiState.exerciseSuccessfullyUpdated == true || uiState.exerciseSuccessfullyDeleted == true) {
            // onSave is the caller's exit; the same callback is passed to the scaffold as navBack.
            onSave()
        }
    }

    // With unsaved changes, system back asks first, as the header's back control does.
    BackHandler {
        // BackHandler is enabled by default, so it takes over system back for as long as this
        // screen is composed.
        if (uiState.changesMade) viewModel.setBackNavAfterChanges(true) else onSave()
    }
}

/**
 * Stateless. The bottom bar uses setEditing and saveExercise, and every other callback is passed
 * on to the form unchanged.
 */
@Composable
fun PastExerciseAerobicViewWithScaffold(
    focusManager: FocusManager,
    uiState: PastExerciseAerobicUIState,
    setEditing: (Boolean) -> Unit,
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
    updateNotes: (String?) -> Unit,
    saveExercise: () -> Unit,
    deleteExercise: () -> Unit,
    setDeleteSelected: (Boolean) -> Unit,
    setNavBackAfterChanges: (Boolean) -> Unit,
    resetErrors: () -> Unit,
    navBack: () -> Unit
) {
    // The scaffold state is created and remembered here, so no caller holds it.
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = { PastWorkoutTopBar() },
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
            // The dialogs live inside the success content, so none of them, including the loading
            // error, can show while isLoading is true.
            if (uiState.isLoading) {
                LoadingContent()
            } else {
                PastExerciseAerobicSuccessContent(
                    focusManager = focusManager,
                    uiState = uiState,
                    incrementDuration = incrementDuration,
                    decrementDuration = decrementDuration,
                    updateDurationFocused = updateDurationFocused,
                    updateWorkingDuration = updateWorkingDuration,
                    moveDurationCursorToEnd = moveDurationCursorToEnd,
                    updateDuration = updateDuration,
                    incrementDistance = incrementDistance,
                    decrementDistance = decrementDistance,
                    updateDistanceFocused = updateDistanceFocused,
                    updateWorkingDistance = updateWorkingDistance,
                    moveDistanceCursorToEnd = moveDistanceCursorToEnd,
                    updateDistance = updateDistance,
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
fun PastExerciseAerobicSuccessContent(
    focusManager: FocusManager,
    uiState: PastExerciseAerobicUIState,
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
    updateNotes: (String?) -> Unit,
    deleteExercise: () -> Unit,
    setDeleteSelected: (Boolean) -> Unit,
    setNavBackAfterChanges: (Boolean) -> Unit,
    resetErrors: () -> Unit,
    navBack: () -> Unit
) {
    // Nullable, so the fields below call hide() through a safe call. One controller is shared by
    // both value fields and the notes input.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The Box lets the dialogs below draw over the whole form.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .then(if (uiState.editing) Modifier.verticalScroll(rememberScrollState()) else Modifier)
        ) {
            Divider(color = fitnessGrey, thickness = 1.dp)
            // Gets changesMade as navBackAfterChanges along with both back callbacks. A null date
            // string is replaced by the date_unavailable resource.
            PastWorkoutHeaderContent(
                showIntensity = false,
                navBackAfterChanges = uiState.changesMade,
                workoutDateDisplayString = uiState.workoutDateDisplayString
                    ?: stringResource(R.string.date_unavailable),
                workoutType = WorkOutType.Aerobic,
                exerciseName = uiState.exerciseName,
                setNavBackAfterChanges = setNavBackAfterChanges,
                navBack = navBack
            )
            // Both value sections get the same focus manager and keyboard controller, and render
            // read-only when isEditing is false.
            DurationContent(
                focusManager = focusManager,
                isEditing = uiState.editing,
                durationTextFieldValue = uiState.durationTextFieldValue,
                duration = uiState.duration,
                updateDurationFocused = updateDurationFocused,
                updateWorkingDuration = updateWorkingDuration,
                moveDurationCursorToEnd = moveDurationCursorToEnd,
                updateDuration = updateDuration,
                incrementDuration = incrementDuration,
                decrementDuration = decrementDuration,
                keyboardController = keyboardController
            )
            // Distance also gets distanceType, which supplies its unit label.
            DistanceContent(
                focusManager = focusManager,
                isEditing = uiState.editing,
                distanceTextFieldValue = uiState.distanceTextFieldValue,
                distance = uiState.distance,
                distanceType = uiState.distanceType,
                updateDistanceFocused = updateDistanceFocused,
                updateWorkingDistance = updateWorkingDistance,
                moveDistanceCursorToEnd = moveDistanceCursorToEnd,
                updateDistance = updateDistance,
                incrementDistance = incrementDistance,
                decrementDistance = decrementDistance,
                keyboardController = keyboardController
            )
            // While editing, note changes reach the view model through updateNotes.
            if (uiState.editing) {
                ExerciseSelectionNotesInputView(
                    focusManager = focusManager,
                    text = uiState.notes,
                    saveNotes = updateNotes,
                    controller = keyboardController
                )
            } else {
                Box(modifier = Modifier.weight(1f)) { PastExerciseNotesView(uiState.notes) }
            }
        }

        // Later overlays draw on top of earlier ones.
        AnimatedVisibility(visible = uiState.isDeleting, enter = fadeIn(), exit = fadeOut()) {
            // Each overlay function returns content that is called with this
            // AnimatedVisibilityScope. The deleteExercise passed here is the wrapper that closes
            // the confirmation before deleting.
            ExerciseDeleteModal(deleteExercise, setDeleteSelected)(this)
        }
        AnimatedVisibility(visible = uiState.backNavAfterChanges, enter = fadeIn(), exit = fadeOut()) {
            // Receives navBack, which the entry point wires to onSave, together with
            // setNavBackAfterChanges.
            ExerciseNavBackModal(navBack, setNavBackAfterChanges)(this)
        }
        AnimatedVisibility(visible = uiState.exerciseUpdatedError, enter = fadeIn(), exit = fadeOut()) {
            // All three error dialogs are cleared through the same resetErrors callback.
            ExerciseSavingErrorDialog(resetErrors)(this)
        }
        AnimatedVisibility(visible = uiState.exerciseDeletedError, enter = fadeIn(), exit = fadeOut()) {
            ExerciseDeletingErrorDialog(resetErrors)(this)
        }
        AnimatedVisibility(visible = uiState.loadingError, enter = fadeIn(), exit = fadeOut()) {
            // A loading error gets the generic error dialog.
            ExerciseGenericErrorDialog(resetErrors)(this)
        }
    }
}

// Duration: decrement / text field / increment, with the unit labels below.
@Composable
fun DurationContent(
    focusManager: FocusManager,
    isEditing: Boolean,
    durationTextFieldValue: TextFieldValue,
    duration: Double?,
    updateDurationFocused: (Boolean) -> Unit,
    updateWorkingDuration: (TextFieldValue) -> Unit,
    moveDurationCursorToEnd: (TextFieldValue) -> Unit,
    updateDuration: (TextFieldValue) -> Unit,
    incrementDuration: () -> Unit,
    decrementDuration: () -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        ExerciseValueHeaderText(text = stringResource(id = R.string.duration))
        // A fixed 200dp field sits between two weight(1f) buttons, so the buttons split the
        // remaining width equally.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 86.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The step buttons act only while editing; a null duration counts as zero.
            DecrementExerciseValueButton(
                decrement = { if (isEditing) decrementDuration() },
                enabled = isEditing && (duration ?: 0.0) > 0,
                modifier = Modifier.weight(1f)
            )
            // Holds the previous focus state. Gaining focus moves the cursor to the end and sets
            // this to true. Losing focus while it is true commits the text, hides the keyboard and
            // sets it back to false.
            var wasFocused by remember { mutableStateOf(false) }
            // Input longer than 8 characters is ignored. The state is not updated, so the field
            // keeps showing its previous text; for example, "12345678" is accepted and a ninth
            // digit is dropped.
            NoPaddingTextField(
                value = durationTextFieldValue,
                onValueChange = { if (it.text.length <= 8) updateWorkingDuration(it) },
                modifier = Modifier
                    .width(200.dp)
                    .onFocusChanged {
                        // Reported on every focus change and before the commit logic, so the view
                        // model always knows whether this field has focus.
                        updateDurationFocused(it.isFocused)
                        // The typed text is committed when focus leaves a field that had it, not
                        // on the first focus report.
                        if (it.isFocused) {
                            // The cursor move goes through the view model, because the field shows
                            // only the TextFieldValue that the state holds.
                            moveDurationCursorToEnd(durationTextFieldValue)
                        } else if (wasFocused) {
                            // The modifier is rebuilt on recomposition, so this reads the latest
                            // working text rather than the value from when focus was gained.
                            updateDuration(durationTextFieldValue)
                            // With no controller, the commit still happens and nothing is hidden.
                            keyboardController?.hide()
                        }
                        // Updated after the checks, so they compare against the previous focus
                        // state.
                        wasFocused = it.isFocused
                    },
                enabled = isEditing,
                textStyle = valueTextStyle(isEditing),
                keyboardOptions = NumberKeyboardOptions(),
                colors = PlainTextFieldColors(),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(true) })
            )
            // Unlike the decrement button, it gets no enabled flag, so only the isEditing check in
            // the lambda stops it while the form is read-only.
            IncrementExerciseValueButton(
                increment = { if (isEditing) incrementDuration() },
                modifier = Modifier.weight(1f)
            )
        }
        // Three equal-weight labels for hours, minutes and seconds, inset 100dp from each side.
        Row(modifier = Modifier.padding(horizontal = 100.dp)) {
            ExerciseValueSubText(stringResource(R.string.duration_sub_text_hours), Modifier.weight(1f))
            ExerciseValueSubText(stringResource(R.string.duration_sub_text_minutes), Modifier.weight(1f))
            ExerciseValueSubText(stringResource(R.string.duration_sub_text_seconds), Modifier.weight(1f))
        }
    }
}

// Distance: decrement / text field in its decoration box / increment, with the unit below.
@Composable
fun DistanceContent(
    focusManager: FocusManager,
    isEditing: Boolean,
    distanceTextFieldValue: TextFieldValue,
    distance: Double?,
    distanceType: DistanceType,
    updateDistanceFocused: (Boolean) -> Unit,
    updateWorkingDistance: (TextFieldValue) -> Unit,
    moveDistanceCursorToEnd: (TextFieldValue) -> Unit,
    updateDistance: (TextFieldValue) -> Unit,
    incrementDistance: () -> Unit,
    decrementDistance: () -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Separates the distance section from the duration labels above.
        Spacer(modifier = Modifier.height(20.dp))
        ExerciseValueHeaderText(stringResource(id = R.string.distance_optional))
        // Has a 106dp minimum height, 20dp taller than the duration row; here the unit label sits
        // inside the row.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 106.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Enabled only above zero, with null counted as zero: a distance of 0.5 enables it,
            // while null or 0.0 does not.
            DecrementExerciseValueButton(
                decrement = { if (isEditing) decrementDistance() },
                enabled = isEditing && (distance ?: 0.0) > 0.0,
                modifier = Modifier.weight(1f)
            )
            // 200dp wide, the same as the duration field, so the two value columns line up between
            // their buttons.
            Column(
                modifier = Modifier.width(200.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The decoration box draws DistanceInnerTextField itself, so it is handed an empty
                // inner field.
                DistanceTextFieldDecorationBox(
                    distanceTextFieldValue = distanceTextFieldValue,
                    isEditing = isEditing,
                    interactionSource = remember { MutableInteractionSource() },
                    focusManager = focusManager,
                    updateDistanceFocused = updateDistanceFocused,
                    updateWorkingDistance = updateWorkingDistance,
                    moveDistanceCursorToEnd = moveDistanceCursorToEnd,
                    updateDistance = updateDistance,
                    keyboardController = keyboardController,
                    distanceTextStyle = valueTextStyle(isEditing)
                )(innerTextField = {})
                // The unit label comes from the distance type's displayLong and is shown under the
                // value.
                ExerciseValueSubText(text = distanceType.displayLong)
            }
            // Like the duration increment, it is guarded only by the isEditing check.
            IncrementExerciseValueButton(
                increment = { if (isEditing) incrementDistance() },
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * The distance field drawn by DistanceTextFieldDecorationBox. It commits the typed text when it
 * loses the focus it had, or on Done.
 */
@Composable
fun DistanceInnerTextField(
    focusManager: FocusManager,
    isEditing: Boolean,
    distanceTextFieldValue: TextFieldValue,
    updateDistanceFocused: (Boolean) -> Unit,
    updateWorkingDistance: (TextFieldValue) -> Unit,
    moveDistanceCursorToEnd: (TextFieldValue) -> Unit,
    updateDistance: (TextFieldValue) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    distanceTextStyle: TextStyle
) {
    // Remembered per field instance and used like wasFocused in DurationContent: text is committed
    // only when focus leaves a field that had it.
    var wasFocused by remember { mutableStateOf(false) }
    // singleLine keeps the value on one line, and the same 8-character limit as the duration field
    // applies.
    BasicTextField(
        value = distanceTextFieldValue,
        onValueChange = { if (it.text.length <= 8) updateWorkingDistance(it) },
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .onFocusChanged {
                // Focus is reported first, and then the cursor move or the commit follows, as in
                // the duration field.
                updateDistanceFocused(it.isFocused)
                if (it.isFocused) {
                    moveDistanceCursorToEnd(distanceTextFieldValue)
                } else if (wasFocused) {
                    // Commits the latest working text and then hides the keyboard. A Done tap also
                    // ends here, because Done clears focus.
                    updateDistance(distanceTextFieldValue)
                    keyboardController?.hide()
                }
                // Updated last, so the check above sees the previous focus state.
                wasFocused = it.isFocused
            },
        enabled = isEditing,
        textStyle = distanceTextStyle,
        keyboardOptions = NumberKeyboardOptions(),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(true) }),
        singleLine = true
    )
}

// Values show grey while they cannot be edited.
private fun valueTextStyle(isEditing: Boolean) = TextStyle(
    color = if (isEditing) fitnessBlack else fitnessGrey,
    fontSize = 50.sp,
    fontWeight = FontWeight.W300,
    textAlign = TextAlign.Center
)

@Preview(showBackground = true)
@Composable
fun PreviewPastExerciseAerobic() {
    // Only the name, duration and notes are set; every other state field keeps its default, and
    // all callbacks do nothing.
    PastExerciseAerobicViewWithScaffold(
        focusManager = LocalFocusManager.current,
        uiState = PastExerciseAerobicUIState(exerciseName = "Walking", duration = 30.0, notes = "Easy pace"),
        setEditing = {}, incrementDuration = {}, decrementDuration = {}, updateDurationFocused = {},
        updateWorkingDuration = {}, moveDurationCursorToEnd = {}, updateDuration = {},
        incrementDistance = {}, decrementDistance = {}, updateDistanceFocused = {},
        updateWorkingDistance = {}, moveDistanceCursorToEnd = {}, updateDistance = {},
        updateNotes = {}, saveExercise = {}, deleteExercise = {}, setDeleteSelected = {},
        setNavBackAfterChanges = {}, resetErrors = {}, navBack = {}
    )
}
