/*
 * Builds the exercise test screen in Jetpack Compose from a view model's UI state.
 * ExerciseTestView collects that state with lifecycle awareness, gathers one-off events only while
 * the screen is at least STARTED, asks the view model to load the test once, and passes remembered
 * view model methods down as callbacks through ExerciseTestContent. The success and
 * waiting-to-start layouts host modal bottom sheets that follow flags in the UI state. When a
 * sheet is hidden, including by a swipe, the matching close callback goes back to the view model
 * so the flag and the sheet stay in step. Back presses close a visible sheet first and otherwise
 * open the exit dialog.
 */
package com.gartenia.cancerexercise.ui.exercise.test

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import kotlinx.coroutines.CoroutineScope
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.snapshotFlow
import com.gartenia.cancerexercise.ui.exercise.ExerciseDetailsBottomSheetContentView
import com.gartenia.cancerexercise.ui.exercise.ExitExerciseAlertDialog
import android.os.Build
import androidx.compose.material.ModalBottomSheetState
import androidx.lifecycle.withStateAtLeast
import com.gartenia.cancerexercise.ui.exercise.common.ExerciseDescriptionBottomSheetContentView
import com.gartenia.cancerexercise.ui.exercise.common.ExerciseLibraryBottomSheetContentView
import com.gartenia.cancerexercise.ui.exercise.common.ExerciseWaitingToStartViewContent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.drop
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.Alignment
import com.gartenia.cancerexercise.ui.exercise.common.ExerciseHeaderView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconButton
import androidx.compose.ui.draw.alpha
import com.gartenia.cancerexercise.ui.theme.fitnessDarkBlue
import com.gartenia.cancerexercise.ui.theme.fitnessDarkGray
import androidx.compose.ui.tooling.preview.Preview
import android.Manifest
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme

// Connects the exercise test view model's state, one-off effects and callbacks to ExerciseTestContent.
@Composable
fun ExerciseTestView(
    viewModel: ExerciseTestViewModel = hiltViewModel(),
    exerciseTestType: String,
    weekArg: Int,
    navBack: () -> Boolean,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and picks
    // up the latest value when it returns, so the UI never renders from a paused collector.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The same owner gates event collection here and sheet opening in the waiting-to-start
    // wrapper, so both follow the host screen's lifecycle.
    val lifecycleOwner = LocalLifecycleOwner.current
    // This scope is tied to this composable's time in composition; child sheets launch their show
    // and hide animations in it, so those animations are not bound to the smaller effects that
    // start them.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Keyed on Unit, so the effect starts once per entry into composition and keeps the navBack,
    // context and scope captured on the first composition.
    LaunchedEffect(Unit) {
        // repeatOnLifecycle runs the block each time the lifecycle reaches STARTED and cancels it
        // when it falls below, so events are handled only while the screen is visible and are not
        // lost across a stop and start.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The trailing call invokes the value returned by CollectExerciseTestEvents inside the
            // repeating block.
            CollectExerciseTestEvents(
                viewModel = viewModel,
                navBack = navBack,
                context = context,
                coroutineScope = coroutineScope,
            )()
        }
    }

    // Runs once per entry into composition, so recompositions do not reload the test.
    LaunchedEffect(Unit) {
        // valueOf matches the enum constant name exactly and is case-sensitive, so "SixMinWalk"
        // gives ExerciseTestType.SixMinWalk; any other spelling throws IllegalArgumentException
        // before loadData is called.
        val type = ExerciseTestType.valueOf(exerciseTestType)
        viewModel.loadData(type, weekArg)
    }

    // Each callback is remembered with the view model as key, so children get the same function
    // object across recompositions, and a new one only if the view model instance changes.
    val showExerciseLibraryModal = remember(viewModel) { viewModel::showExerciseLibraryModal }
    val showSelectedExerciseDetail = remember(viewModel) { viewModel::showSelectedExerciseDetail }
    val selectWorkoutDetailTab = remember(viewModel) { viewModel::selectedWorkoutDetailTab }
    val closeExerciseDescriptionModal = remember(viewModel) { viewModel::closeExerciseDescriptionModal }
    val closeExerciseLibraryModal = remember(viewModel) { viewModel::closeExerciseLibraryModal }
    val closeExerciseDetailsModal = remember(viewModel) { viewModel::closeExerciseDetailsModal }
    val startExerciseTest = remember(viewModel) { viewModel::startExerciseTest }
    val closeExitExerciseModal = remember(viewModel) { viewModel::closeExitExerciseModal }
    // Wrapped in a lambda that calls showExitExerciseModal with no arguments instead of passing a
    // method reference; it is remembered the same way as the others.
    val showExitExerciseModal = remember(viewModel) { { viewModel.showExitExerciseModal() } }
    val repCompletedEntered = remember(viewModel) { viewModel::repCompletedEntered }
    val saveRepsCompleted = remember(viewModel) { viewModel::saveRepsCompleted }
    val updateStepsTaken = remember(viewModel) { viewModel::updateStepsTaken }
    val setDistanceWalked = remember(viewModel) { viewModel::setDistanceWalked }
    val saveDistanceWalked = remember(viewModel) { viewModel::saveDistanceWalked }

    ExerciseTestContent(
        uiState = uiState,
        navBack = navBack,
        coroutineScope = coroutineScope,
        showExerciseLibrary = showExerciseLibraryModal,
        onExerciseDetailSelected = showSelectedExerciseDetail,
        setSelectedTab = selectWorkoutDetailTab,
        closeDescriptionSheet = closeExerciseDescriptionModal,
        closeLibraryModal = closeExerciseLibraryModal,
        closeDetailsModal = closeExerciseDetailsModal,
        startExerciseAction = startExerciseTest,
        closeExitExerciseModal = closeExitExerciseModal,
        openExitExerciseModal = showExitExerciseModal,
        setRepsCompleted = repCompletedEntered,
        saveRepsCompleted = saveRepsCompleted,
        recordStepsTaken = updateStepsTaken,
        setDistanceWalked = setDistanceWalked,
        saveDistanceWalked = saveDistanceWalked,
        lifecycleOwner = lifecycleOwner,
    )
}

/**
 * Wraps the screen in a Scaffold and background Surface and forwards every callback unchanged to
 * ExerciseTestStateContent.
 */
@Composable
fun ExerciseTestContent(
    uiState: ExerciseTestUIState,
    navBack: () -> Boolean,
    coroutineScope: CoroutineScope,
    showExerciseLibrary: () -> Unit,
    onExerciseDetailSelected: (String) -> Unit,
    setSelectedTab: (Int) -> Unit,
    closeDescriptionSheet: () -> Unit,
    closeLibraryModal: () -> Unit,
    closeDetailsModal: () -> Unit,
    startExerciseAction: () -> Unit,
    closeExitExerciseModal: () -> Unit,
    openExitExerciseModal: () -> Unit,
    setRepsCompleted: (String) -> Unit,
    saveRepsCompleted: () -> Unit,
    recordStepsTaken: (Float) -> Unit,
    setDistanceWalked: (String) -> Unit,
    saveDistanceWalked: () -> Unit,
    lifecycleOwner: LifecycleOwner
) {
    // The Scaffold's content padding is applied to the Surface so the content is not drawn under
    // any scaffold bars.
    Scaffold {
        Surface(
            Modifier
                .fillMaxSize()
                .padding(it),
            color = MaterialTheme.colors.background
        ) {
            // The trailing call invokes the value that ExerciseTestStateContent returns.
            ExerciseTestStateContent(
                uiState = uiState,
                navBack = navBack,
                coroutineScope = coroutineScope,
                showExerciseLibrary = showExerciseLibrary,
                onExerciseDetailSelected = onExerciseDetailSelected,
                setSelectedTab = setSelectedTab,
                closeDescriptionSheet = closeDescriptionSheet,
                closeLibraryModal = closeLibraryModal,
                closeDetailsModal = closeDetailsModal,
                startExerciseAction = startExerciseAction,
                closeExitExerciseModal = closeExitExerciseModal,
                openExitExerciseModal = openExitExerciseModal,
                setRepsCompleted = setRepsCompleted,
                saveRepsCompleted = saveRepsCompleted,
                recordStepsTaken = recordStepsTaken,
                setDistanceWalked = setDistanceWalked,
                saveDistanceWalked = saveDistanceWalked,
                lifecycleOwner = lifecycleOwner
            )()
        }
    }
}

/**
 * Loading state of the screen, drawn by the shared LoadingContent.
 */
@Composable
fun ExerciseTestLoadingContent() {
    LoadingContent()
}

@Composable
fun ExerciseTestFailedContent() {

}

// Success content of the exercise test screen: the details bottom sheet, the exit dialog and
// the effects that show or hide the sheet.
@Composable
fun ExerciseTestSuccessContent(
    uiState: ExerciseTestUIState.Success,
    navBack: () -> Boolean,
    coroutineScope: CoroutineScope,
    showExerciseLibrary: () -> Unit,
    onExerciseDetailSelected: (String) -> Unit,
    setSelectedTab: (Int) -> Unit,
    closeDescriptionSheet: () -> Unit,
    closeLibraryModal: () -> Unit,
    closeDetailsModal: () -> Unit,
    startExerciseAction: () -> Unit,
    closeExitExerciseModal: () -> Unit,
    openExitExerciseModal: () -> Unit,
    setRepsCompleted: (String) -> Unit,
    saveRepsCompleted: () -> Unit,
    recordStepsTaken: (Float) -> Unit,
    setDistanceWalked: (String) -> Unit,
    saveDistanceWalked: () -> Unit,
    lifecycleOwner: LifecycleOwner
) {
    // The sheet starts hidden. skipHalfExpanded, together with a confirmValueChange that rejects
    // HalfExpanded, means it only moves between Hidden and Expanded.
    val state = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, confirmValueChange = {
        it != ModalBottomSheetValue.HalfExpanded
    }, skipHalfExpanded = true)

    // state.isVisible is read when the lambda runs, not when it is remembered, so each back press
    // sees the sheet's current visibility.
    val cancelAction = remember(state, closeDetailsModal, openExitExerciseModal) {
        {
            if(state.isVisible) {
                closeDetailsModal()
            } else {
                openExitExerciseModal()
            }
        }
    }

    // Intercepts system back while this content is composed, so back never leaves the screen
    // directly: it closes the details sheet if it is showing, and otherwise opens the exit
    // confirmation.
    BackHandler(onBack = cancelAction)

    ModalBottomSheetLayout(
        sheetState = state,
        sheetShape = MaterialTheme.shapes.medium,
        sheetContent = {
            ExerciseDetailsBottomSheetContentView(
                selectedTab = uiState.workoutDetailSelectedTab,
                workoutDetailList = uiState.workoutDetailDataList,
                setSelectedTab = setSelectedTab,
                closeDetailsModal = closeDetailsModal
            )
        }
    ) {
        // The arguments are positional, so their order must match the parameter order of
        // ExerciseTestSuccessBoxContent. The details sheet state is passed in, and the trailing
        // call invokes the returned value.
        ExerciseTestSuccessBoxContent(uiState, coroutineScope, showExerciseLibrary, onExerciseDetailSelected, closeDescriptionSheet, closeLibraryModal, closeDetailsModal, openExitExerciseModal, state, startExerciseAction, lifecycleOwner, setRepsCompleted, saveRepsCompleted, setDistanceWalked, saveDistanceWalked, recordStepsTaken)()
    }

    // Exit Modal

    AnimatedVisibility(
        uiState.showExitModal,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The dialog fades with showExitModal. It gets navBack to leave the screen and
        // closeExitExerciseModal to clear the flag.
        ExitExerciseAlertDialog(closeModal = closeExitExerciseModal, navBack = navBack, exerciseTitle = uiState.title)
    }

    // Brings the sheet in line with the state flag. Each LaunchedEffect exists only while its
    // branch is composed, so show() or hide() runs once per mismatch and is cancelled if the
    // mismatch clears first.
    if(uiState.showWorkoutDetailsModal) {
        if (!state.isVisible) {
            LaunchedEffect(Unit) { state.show() }
        }
    } else {
        if (state.isVisible) {
            LaunchedEffect(Unit) { state.hide() }
        }
    }

    // snapshotFlow emits the current visibility and then each change, so the initial hidden value
    // also calls closeDetailsModal once. A swipe-dismiss therefore clears showWorkoutDetailsModal,
    // which stops the block above from reopening the sheet.
    LaunchedEffect(state) {
        snapshotFlow { state.isVisible }.collect {
            if (!it) { closeDetailsModal() }
        }
    }
}

// Sets up the exercise description and exercise library modal bottom sheets,
// their show/hide effects, and the back handler.
@Composable
fun ExerciseTestWaitingToStartViewWrapper(
    uiState: ExerciseTestUIState.WaitingToStart,
    coroutineScope: CoroutineScope,
    showExerciseLibrary: () -> Unit,
    onExerciseDetailSelected: (String) -> Unit,
    closeDescriptionSheet: () -> Unit,
    closeLibraryModal: () -> Unit,
    closeDetailsModal: () -> Unit,
    openExitExerciseModal: () -> Unit,
    detailsSheetState: ModalBottomSheetState,
    startExerciseAction: () -> Unit,
    lifecycleOwner: LifecycleOwner,
) {

    // The permission is requested only for the six-minute walk and only from API 29 (Q), where
    // ACTIVITY_RECOGNITION became a runtime permission.
    if (uiState.testType == ExerciseTestType.SixMinWalk &&
        android.os.Build.VERSION.SDK_INT >=
        Build.VERSION_CODES.Q
    ) {
        RequestActivityRecognitionPermission()
    }

    // Same Hidden/Expanded-only configuration as the details sheet.
    val exerciseDescriptionModalSheetState = androidx.compose.material.rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            it != ModalBottomSheetValue.HalfExpanded
        },
        skipHalfExpanded = true
    )

    // Show the description sheet once the lifecycle has reached RESUMED.
    LaunchedEffect(Unit) {
        // withStateAtLeast suspends until the lifecycle is at least RESUMED and then runs the
        // block. This opens the description sheet on entry whatever the value of
        // showExerciseDescriptionBottomSheet.
        lifecycleOwner.lifecycle.withStateAtLeast(
            Lifecycle.State.RESUMED
        ) {

            // The block passed to withStateAtLeast cannot suspend, so the suspending show() is
            // launched in the outer scope.
            coroutineScope.launch {
                exerciseDescriptionModalSheetState.show()
            }
        }
    }

    // Library sheet state, with the same Hidden/Expanded-only rules.
    val exerciseLibraryModalSheetState = androidx.compose.material.rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            it != ModalBottomSheetValue.HalfExpanded
        },
        skipHalfExpanded = true
    )

    // The library layout is the outer one, so when both sheets are open the library sheet and its
    // scrim cover the description sheet.
    ModalBottomSheetLayout(
        sheetContent = {

            ExerciseLibraryBottomSheetContentView(
                workoutDetailsDataModelList = uiState.workoutDetailsDataModelList,
                onExerciseDetailSelected = onExerciseDetailSelected,
                closeLibraryModal = closeLibraryModal,
            )
        },
        sheetState = exerciseLibraryModalSheetState,
        sheetShape = MaterialTheme.shapes.medium
    ) {

        // Inner layout that holds the description sheet over the screen content.
        ModalBottomSheetLayout(
            sheetContent = {

                ExerciseDescriptionBottomSheetContentView(
                    exerciseDescriptionBottomSheetContent = uiState.exerciseDescriptionBottomSheetContent,
                    closeSheet = closeDescriptionSheet,
                    showExerciseLibrary = showExerciseLibrary,
                )
            },
            sheetState = exerciseDescriptionModalSheetState,
        ) {

            // Screen content that sits behind both sheets.
            exerciseDescriptionScreenContent(
                uiState = uiState,
                openExitExerciseModal = openExitExerciseModal,
                startExerciseAction = startExerciseAction,
                onExerciseDetailSelected = onExerciseDetailSelected,
            )

        }
    }

    // Brings the library sheet in line with showWorkoutListModal. The animation runs in the outer
    // scope, so it keeps going even if the branch, and with it this effect, leaves composition
    // mid-animation.
    if (uiState.showWorkoutListModal) {

        if (exerciseLibraryModalSheetState.isVisible.not()) {

            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    exerciseLibraryModalSheetState.show()
                }
            }
        }

    } else {

        if (exerciseLibraryModalSheetState.isVisible) {

            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    exerciseLibraryModalSheetState.hide()
                }
            }
        }
    }

    // The description sheet is shown only if the lifecycle is already RESUMED at composition time.
    // The check is not observed, so if the screen is not resumed the sheet waits for a later
    // recomposition or for the RESUMED effect above.
    if (uiState.showExerciseDescriptionBottomSheet) {

        if (exerciseDescriptionModalSheetState.isVisible.not()) {

            if (lifecycleOwner.lifecycle.currentState.isAtLeast(
                    Lifecycle.State.RESUMED
                )
            ) {

                LaunchedEffect(Unit) {
                    exerciseDescriptionModalSheetState.show()
                }
            }
        }

    } else {

        if (exerciseDescriptionModalSheetState.isVisible) {

            LaunchedEffect(Unit) {
                exerciseDescriptionModalSheetState.hide()
            }
        }
    }

    // drop(1) skips the first emission, which is false because the sheet starts hidden. Without
    // it, closeDescriptionSheet would clear the flag before the RESUMED effect shows the sheet.
    LaunchedEffect(exerciseDescriptionModalSheetState) {
        snapshotFlow {

            exerciseDescriptionModalSheetState.isVisible
        }.drop(1).collect { isVisible ->

            handleDescriptionSheetVisibility(
                isVisible = isVisible,
                onClose = closeDescriptionSheet
            )
        }
    }

    // There is no drop here, so the initial hidden value calls closeLibraryModal once when this
    // wrapper enters composition.
    LaunchedEffect(exerciseLibraryModalSheetState) {
        snapshotFlow {

            exerciseLibraryModalSheetState.isVisible
        }.collect { isVisible ->

            handleLibrarySheetVisibility(
                isVisible = isVisible,
                closeExerciseLibrarySheet = closeLibraryModal,
            )
        }
    }

    // Back closes one thing per press, in this order: details sheet, library sheet, description
    // sheet, and only then the exit dialog. For example, with the library open over the
    // description, the first press closes the library and the second closes the description.
    BackHandler {

        when {
            detailsSheetState.isVisible -> closeDetailsModal()
            exerciseLibraryModalSheetState.isVisible -> closeLibraryModal()
            exerciseDescriptionModalSheetState.isVisible -> closeDescriptionSheet()
            else -> openExitExerciseModal()
        }
    }
}

// The screen behind the description sheet: the header and the test with its start button.
@Composable
fun exerciseDescriptionScreenContent(
    uiState: ExerciseTestUIState.WaitingToStart,
    openExitExerciseModal: () -> Unit,
    startExerciseAction: () -> Unit,
    onExerciseDetailSelected: (String) -> Unit,
) {
    // The header and the column are both aligned TopCenter, so they overlap. The quarter-height
    // spacer pushes the test content below the header.
    Box {
        Box(modifier = Modifier.align(Alignment.TopCenter)) {
            ExerciseHeaderView(uiState.title, uiState.subTitle, openExitExerciseModal)
        }
        Column(modifier = Modifier.align(Alignment.TopCenter)) {
            // fillMaxHeight(0.25f) takes a quarter of the maximum height the column allows.
            Spacer(modifier = Modifier.fillMaxHeight(0.25f))
            ExerciseWaitingToStartViewContent(
                uiState.exerciseDisplayName,
                uiState.exerciseDataName,
                uiState.exerciseDescription,
                startExerciseAction,
                onExerciseDetailSelected
            )
        }
    }
}

// Reports the description sheet closed once it is hidden.
private fun handleDescriptionSheetVisibility(
    isVisible: Boolean,
    onClose: () -> Unit,
) {
    // Only a transition to hidden reports the close; becoming visible calls nothing.
    if (!isVisible) {
        onClose()
    }
}

/**
 * Calls the library close callback only when the sheet reports hidden; visible values are ignored.
 */
private fun handleLibrarySheetVisibility(isVisible: Boolean, closeExerciseLibrarySheet: () -> Unit) {
    if (!isVisible) {
        closeExerciseLibrarySheet()
    }
}

// Lays out the exercise header and, below it, the test content that matches
// the current test state.
@Composable
fun ExerciseTestContentWrapperContentWrapper(
    uiState: ExerciseTestUIState.Success,
    title: String,
    subTitle: String,
    onExerciseDetailSelected: (String) -> Unit,
    openExitExerciseModal: () -> Unit,
    setRepsCompleted: (String) -> Unit,
    saveRepsCompleted: () -> Unit,
    setDistanceWalked: (String) -> Unit,
    saveDistanceWalked: () -> Unit,
    recordStepsTaken: (stepsTaken: Float) -> Unit,
    lifecycleOwner: LifecycleOwner,

    ) {
    // Same overlapping header-and-spacer layout as the waiting-to-start screen content.
    Box {
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
        ) {
            ExerciseHeaderView(
                title = title,
                subTitle = subTitle,
                openExitExerciseModal = openExitExerciseModal
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
        ) {
            Spacer(modifier = Modifier.fillMaxHeight(0.25f))
            // Picks the view for the Success subtype. Any subtype not listed renders nothing below
            // the header.
            when (uiState) {
                is ExerciseTestUIState.SixMinWalkTest ->
                    SixMinWalkTestViewContent(
                        exerciseDisplayName = uiState.exerciseDisplayName,
                        exerciseDataName = uiState.exerciseDataName,
                        distanceWalked = uiState.distanceWalked,
                        currentTimeDisplay = uiState.exerciseTimeDisplay,
                        onExerciseDetailSelected = onExerciseDetailSelected,
                        recordStepsTaken = recordStepsTaken,
                        lifecycleOwner = lifecycleOwner,
                    )

                is ExerciseTestUIState.ThirtySecondSitStandTest ->
                    ThirtySecondSitStandTestViewContent(
                        exerciseDisplayName = uiState.exerciseDisplayName,
                        exerciseDataName = uiState.exerciseDataName,
                        currentTimeDisplay = uiState.exerciseTimeDisplay,
                        onExerciseDetailSelected = onExerciseDetailSelected
                    )

                is ExerciseTestUIState.SixMinWalkTestCompleted -> SixMinWalkTestViewContent(
                    showSaveButton = uiState.canProgress,
                    distanceWalked = uiState.distanceWalked,
                    setDistanceWalked = setDistanceWalked,
                    saveDistanceWalked = saveDistanceWalked
                )

                is ExerciseTestUIState.ThirtySecondSitStandTestComplete -> ThirtySecondSitStandTestCompleteViewContent(
                    saveEnabled = uiState.canProgress,
                    repsCompleted = uiState.repsCompleted,
                    setRepsCompleted = setRepsCompleted,
                    saveRepsCompleted = saveRepsCompleted
                )

                else -> {}
            }

        }
    }
}

// Layout of the six-minute walk test content: the completion message, the distance
// entry field with its numeric keyboard, the encouragement text, and either the save
// button or a disabled button depending on the first parameter.
@Composable
fun SixMinWalkTestViewContent(showSaveButton: Boolean,
               distanceWalked: String,
               setDistanceWalked: ((String) -> Unit),
               saveDistanceWalked: (() -> Unit)) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Column(modifier = Modifier.align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text("Test Complete!", modifier = Modifier.align(Alignment.CenterHorizontally), style = TextStyle(fontSize = 16.sp))
            Spacer(modifier = Modifier.height(16.dp))
            Text("How far did you walk (in meters)?", modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 32.dp, vertical = 0.dp), style = TextStyle(fontSize = 16.sp, textAlign = TextAlign.Center))
            // The field shows distanceWalked with a " m" suffix, and the cursor sits just before
            // the suffix. For example, "120" shows as "120 m" with the cursor at index 3. The
            // value is rebuilt on every recomposition, so the cursor returns there each time.
            TextField(value = TextFieldValue(text = "$distanceWalked m", selection = TextRange(distanceWalked.length)),
                onValueChange = { value -> setDistanceWalked(value.text) },
                placeholder = { Text("Enter Reps") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                textStyle = TextStyle(fontSize = 34.sp, textAlign = TextAlign.Center),
                maxLines = 1,

                modifier = Modifier.align(Alignment.CenterHorizontally),
                colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent, focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text("Great job on your test! Over time you wil see you are completing more reps and feeling fitter",
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp, vertical = 0.dp),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Center))
            Spacer(modifier = Modifier.height(16.dp))
            // Both branches draw the same labelled button. It is clickable and saves only when
            // showSaveButton is true; otherwise it is disabled with a no-op click.
            if (showSaveButton) {
                Button(onClick = saveDistanceWalked,
                    enabled = true,
                    modifier = Modifier
                        .height(40.dp)
                        .fillMaxWidth(1.0f)
                        .padding(horizontal = 32.dp, vertical = 4.dp)) {
                    Text("Save My Progress", style = TextStyle(fontSize = 18.sp, textAlign = TextAlign.Center))
                }
            } else {
                Button(onClick = {  },
                    enabled = false,
                    modifier = Modifier
                        .height(40.dp)
                        .fillMaxWidth(1.0f)
                        .padding(horizontal = 32.dp, vertical = 4.dp),) {
                    Text("Save My Progress", style = TextStyle(fontSize = 18.sp, textAlign = TextAlign.Center))
                }
            }
        }
    }
}

// Lays out the thirty-second sit-to-stand test content: the exercise name
// with its buttons, the current time display, and a spacer below them.
@Composable
fun ThirtySecondSitStandTestViewContent(
    exerciseDisplayName: String,
    exerciseDataName: String,
    currentTimeDisplay: String,
    onExerciseDetailSelected: (String) -> Unit
) {
    // Centers the name row and the timer horizontally inside a full-width column.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        //exercise display name text and buttons
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // invisible button that balances the detail button so the name stays centered
            IconButton(
                onClick = { },
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .alpha(0f)
            ) {
            }
            // The name sits between the invisible balancing button and the detail button.
            Text(
                text = exerciseDisplayName,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Light
                )
            )
            // Tapping reports exerciseDataName, not the display name, to onExerciseDetailSelected.
            IconButton(
                onClick = { onExerciseDetailSelected(exerciseDataName) },
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
            ) {
            }
        }
        //this shows the current time display
        Text(
            text = currentTimeDisplay,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = TextStyle(
                color = fitnessDarkBlue,
                fontSize = 100.sp,
                textAlign = TextAlign.Center
            )
        )
        // Leaves a fixed 16dp gap below the timer.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

// Content shown once the thirty-second sit-to-stand test is complete:
// the result heading, the reps entry field, the encouragement text and the save
// or continue button.

@Composable
fun ThirtySecondSitStandTestCompleteViewContent(
    saveEnabled: Boolean,
    repsCompleted: Int?,
    setRepsCompleted: (String) -> Unit,
    saveRepsCompleted: () -> Unit
) {
    Column() {
        Column(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            // Heading that sits above the reps entry field.
            Text("Test Complete!",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyle(fontSize = 24.sp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text("How many sit to stands did you complete",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 32.dp, vertical = 0.dp),
                style = TextStyle(fontSize = 16.sp,  textAlign = TextAlign.Center)
            )
            // Large text field for reps
            var text: String = if (repsCompleted == null) {
                ""
            } else {
                repsCompleted.toString()
            }
            // A null repsCompleted shows as an empty field, so the "0" placeholder appears; 10
            // shows as "10". Typed input goes only to setRepsCompleted, so the field shows a
            // change only once the view model updates repsCompleted and this recomposes.
            TextField(
                value = text,
                onValueChange = { input ->
                    setRepsCompleted(input)
                },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textStyle = TextStyle(fontSize = 34.sp, textAlign = TextAlign.Center),
                placeholder = {Text("0")},
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                singleLine = false,
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Encouragement
            Text("Great job on your test! " +
                    "Over time you wil see you are completing more reps and feeling fitter",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Light,
                    fontStyle = FontStyle.Italic, textAlign = TextAlign.Center)
            )
            // Gap between the encouragement text and the button.
            Spacer(modifier = Modifier.height(16.dp))
            // Save button
            if (saveEnabled) {
                // When saving is allowed, the button reads "Save", is 40dp tall and calls
                // saveRepsCompleted.
                Button(
                    onClick = saveRepsCompleted,
                    modifier = Modifier
                        .height(40.dp)
                        .fillMaxWidth(1f)
                        .padding(horizontal = 32.dp, vertical = 4.dp),
                    enabled = true,
                ) {
                    Text(text = "Save")
                }
            } else {
                // When saving is not allowed, a disabled button labelled "Continue" with a no-op
                // click and no fixed height is shown instead.
                Button(
                    onClick = {

                    },
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 32.dp, vertical = 4.dp),
                    enabled = false,
                ) {
                    Text(text = "Continue")
                }
            }
        }
    }
}

/**
 * Dark gray, 18sp, centered text style that is private to this file.
 */
private val textStyle = TextStyle(
    color = fitnessDarkGray,
    fontSize = 18.sp,
    textAlign = TextAlign.Center)

/**
 * Formats whole seconds as minutes, a colon and two-digit seconds. For example, 125 gives minutes
 * "2" and seconds "5", padded to "05", so the result is "2:05"; 600 gives "10:00".
 */
private fun timeString(seconds: Int): String {
    val minutes = (seconds / 60).toString()
    var secondsPart = (seconds % 60).toString()
    // Only single-digit seconds need the leading zero, since seconds % 60 for non-negative input
    // is at most 59.
    if (secondsPart.length < 2) {
        secondsPart = "0$secondsPart"
    }
    return "$minutes:$secondsPart"
}

/**
 * Previews the completion view with saving disabled and no reps entered, so the "0" placeholder
 * and the disabled "Continue" button show. The trailing lambda fills saveRepsCompleted.
 */
@Preview(showBackground = true)
@Composable
private fun ThirtySecondSitStandViewPreview() {
    ThirtySecondSitStandTestCompleteViewContent(saveEnabled = false,
        repsCompleted =  null,
        setRepsCompleted = {}) {}
}

/**
 * Accompanist's permission state tracks the ACTIVITY_RECOGNITION grant across recompositions.
 */
@Composable
private fun RequestActivityRecognitionPermission() {
    val permissionState = rememberPermissionState(permission = Manifest.permission.ACTIVITY_RECOGNITION)
    // While the permission is not granted, the effect launches the system request once for as long
    // as this branch stays composed. Once it is granted, the branch leaves composition.
    if (!permissionState.status.isGranted) {
        LaunchedEffect(key1 = Unit) {
            permissionState.launchPermissionRequest()
        }
    }
}

/**
 * Renders the completion view inside the app theme, with 10 reps filled in and saving disabled, so
 * the field shows "10" next to the "Continue" button.
 */
@Composable
fun ThirtySecondSitStandTestCompleteViewContentPreview() {
    CancerExerciseTheme {
        ThirtySecondSitStandTestCompleteViewContent(
            false,
            10,
            {},
            {})
    }
}
