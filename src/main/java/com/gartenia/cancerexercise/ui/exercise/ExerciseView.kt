/*
 * Builds the Compose screen for one exercise session. ExerciseView collects the view model's state
 * and one-off events, asks the view model to load the session, and passes the state down through
 * ExerciseContent together with one callback per view-model action. The success and
 * waiting-to-start composables keep their modal bottom sheets (details, library, description) in
 * step with flags in the UI state. A flag change shows or hides a sheet, and a snapshotFlow on
 * each sheet reports swipe or scrim dismissals back through the close callbacks. A back press
 * closes a visible sheet before the exit dialog is offered. The remaining composables draw the
 * aerobic layout with its timer, the resistance layout, the up-next progress banner, the exit
 * dialog and the previews.
 */
package com.gartenia.cancerexercise.ui.exercise

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.drop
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.outlined.CollectionsBookmark
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.ModalBottomSheetState
import androidx.lifecycle.withStateAtLeast
import com.gartenia.cancerexercise.ui.exercise.common.ExerciseDescriptionBottomSheetContentView
import com.gartenia.cancerexercise.ui.exercise.common.ExerciseLibraryBottomSheetContentView
import com.gartenia.cancerexercise.ui.exercise.common.ExerciseWaitingToStartViewContent
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.gartenia.cancerexercise.ui.theme.fitnessGrey
import com.gartenia.cancerexercise.ui.theme.ProgressBarBackground
import com.gartenia.cancerexercise.ui.theme.ProgressBarFill
import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import com.gartenia.cancerexercise.ui.exercise.common.ExerciseHeaderView
import com.gartenia.cancerexercise.ui.theme.fitnessBlack
import com.gartenia.cancerexercise.ui.theme.fitnessWhite
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.draw.alpha
import com.gartenia.cancerexercise.ui.theme.fitnessDarkBlue
import com.gartenia.cancerexercise.ui.theme.fitnessDarkGray
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.PlayCircle
import com.gartenia.cancerexercise.ui.exercise.common.WorkoutDetail
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutdetail.WorkoutDetailsSuccessContent
import com.gartenia.cancerexercise.ui.theme.fitnessPrimary
import android.annotation.SuppressLint
import androidx.compose.material.AlertDialog
import androidx.compose.ui.tooling.preview.Preview
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme

// Collects the view model state, runs the start-up effects and wires the
// view model actions into ExerciseContent.
@Composable
fun ExerciseView(
    viewModel: ExerciseViewModel = hiltViewModel(),
    weekArg: Int,
    exerciseTypeArg: String,
    exerciseSetIdArg: String,
    subtitleStart: String,
    preExerciseFatigueId: Int,
    navBack: () -> Boolean
) {
    // Reading .value here subscribes this composable, so each new state recomposes the whole tree
    // below. With the default minimum state of STARTED, collection pauses while the screen is
    // stopped.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val lifeCycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Keyed on Unit, so this runs once each time ExerciseView enters composition. The collector
    // keeps the navBack, context and coroutineScope it was given when the effect started.
    LaunchedEffect(key1 = Unit, block = {
        lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                // repeatOnLifecycle restarts this block each time the lifecycle reaches CREATED
                // again and cancels it below that. Events are therefore handled for as long as the
                // owner exists, not only while it is visible.
                viewModel.events.collect(ExerciseEventCollector(navBack, context, coroutineScope))
            }
        }
    })

    // Also keyed on Unit, so later changes to the navigation arguments do not reload data while
    // this composable stays composed. exerciseTypeArg must exactly match an ExerciseType constant
    // name, or valueOf throws IllegalArgumentException.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.loadData(
            weekArg,
            ExerciseType.valueOf(exerciseTypeArg),
            exerciseSetIdArg,
            subtitleStart,
            preExerciseFatigueId,
        )
    })

    // Each lambda forwards to one view model method. The list is positional and must line up with
    // ExerciseContent's parameter order, which the compiler cannot check for the many () -> Unit
    // slots.
    ExerciseContent(
        uiState,
        lifeCycleOwner,
        navBack,
        coroutineScope,
        { viewModel.showExerciseLibraryModal() },
        { viewModel.showSelectedExerciseDetail(it) },
        { viewModel.selectedWorkoutDetailTab(it) },
        { viewModel.closeExerciseDescriptionModal() },
        { viewModel.closeExerciseLibraryModal() },
        { viewModel.closeExerciseDetailsModal() },
        { viewModel.startAerobicWorkout() },
        { viewModel.resumeTimer() },
        { viewModel.pauseTimer() },
        { viewModel.closeExitExerciseModal() },
        { viewModel.showExitExerciseModal() },
        { viewModel.moveToNextExerciseStep() },
        { viewModel.didStartAerobicBackgroundAnimation() },
    )
}

// Composables for the exercise content scaffold, the loading state and the failed state.
@Composable
fun ExerciseContent(uiState: ExerciseUIState,
                    lifecycleOwner: LifecycleOwner,
                    navBack:() -> Boolean,
                    coroutineScope: CoroutineScope,
                    showExerciseLibrary: () -> Unit,
                    onExerciseDetailSelected: (String) -> Unit,
                    setSelectedTab: (Int) -> Unit,
                    closeDescriptionSheet: () -> Unit,
                    closeLibraryModal: () -> Unit,
                    closeDetailsModal: () -> Unit,
                    startExerciseAction: () -> Unit,
                    restartExerciseAction: () -> Unit,
                    pauseExerciseAction: () -> Unit,
                    closeExitExerciseModal : () -> Unit,
                    openExitExerciseModal : () -> Unit,
                    nextExerciseAction: () -> Unit,
                    didStartBackGroundAnimationCallback: () -> Unit
) {
    // The Scaffold hands its content padding to the Surface, so the exercise content is inset by
    // whatever the Scaffold reserves.
    Scaffold(
        content = { padding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                color = MaterialTheme.colors.background,
            ) {
                // Arguments are passed by position, and most callbacks share the type () -> Unit,
                // so swapping two still compiles but wires the wrong action. Keep this order
                // matching the parameters of ExerciseContentLambda.
                ExerciseContentLambda(uiState, lifecycleOwner, navBack, coroutineScope, showExerciseLibrary, onExerciseDetailSelected, setSelectedTab, closeDescriptionSheet, closeLibraryModal, closeDetailsModal, startExerciseAction, restartExerciseAction, pauseExerciseAction, closeExitExerciseModal, openExitExerciseModal, nextExerciseAction, didStartBackGroundAnimationCallback)()
            }
        }
    )
}

/**
 * Delegates straight to the shared theme loading indicator.
 */
@Composable
fun ExerciseLoadingContent() {
    LoadingContent()
}

@Composable
fun ExerciseFailedContent() {
}

// Lays out the exercise success screen: the details bottom sheet, back handling,
// the exit dialog and the effects that keep the sheet in step with the workout state.
@Composable
fun ExerciseSuccessContent(
    uiState: ExerciseUIState.Success,
    lifecycleOwner: LifecycleOwner,
    navBack: () -> Boolean,
    coroutineScope: CoroutineScope,
    showExerciseLibrary: () -> Unit,
    onExerciseDetailSelected: (String) -> Unit,
    setSelectedTab: (Int) -> Unit,
    closeDescriptionSheet: () -> Unit,
    closeLibraryModal: () -> Unit,
    closeDetailsModal: () -> Unit,
    startExerciseAction: () -> Unit,
    restartExerciseAction: () -> Unit,
    pauseExerciseAction: () -> Unit,
    closeExitExerciseModal: () -> Unit,
    openExitExerciseModal: () -> Unit,
    nextExerciseAction: () -> Unit,
    didStartBackGroundAnimationCallback: () -> Unit
) {
    // The sheet only moves between Hidden and Expanded. skipHalfExpanded removes the half state,
    // and confirmValueChange refuses any change that would land on HalfExpanded.
    val bottomSheetState = androidx.compose.material.rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { visibleSheet ->
            visibleSheet != ModalBottomSheetValue.HalfExpanded
        },
        skipHalfExpanded = true
    )

    // The lambda is remembered and rebuilt only when the sheet state or one of the two callbacks
    // changes identity. isVisible is read when back is pressed, not when the lambda is built, so
    // it reflects the current sheet position.
    val backAction = remember(bottomSheetState, closeDetailsModal, openExitExerciseModal) {
        {
            if (bottomSheetState.isVisible) {
                // Only asks to close; the effect below hides the sheet once
                // showWorkoutDetailsModal goes false.
                closeDetailsModal()
            } else {
                // Only raises the flag; the dialog itself appears through the AnimatedVisibility
                // below when uiState.showExitModal becomes true.
                openExitExerciseModal()
            }
        }
    }

    // Back closes the details sheet if it is showing, otherwise asks before leaving the exercise
    androidx.activity.compose.BackHandler(onBack = backAction)

    // The details sheet wraps the whole success body, so its scrim covers the exercise content
    // while it is expanded.
    androidx.compose.material.ModalBottomSheetLayout(
        sheetContent = {
            ExerciseDetailsBottomSheetContentView(
                uiState.workoutDetailSelectedTab,
                uiState.workoutDetailDataList,
                setSelectedTab
            ) {
                // The sheet's own close icon takes the same route as a swipe: the state flag is
                // cleared and the effect below animates the hide.
                closeDetailsModal()
            }
        },
        sheetState = bottomSheetState,
        sheetShape = androidx.compose.material.MaterialTheme.shapes.medium
    ) {
        // Builds a composable function from these arguments and invokes it at once. The order here
        // differs from ExerciseContentLambda's, and bottomSheetState is passed so the inner
        // content can see the details sheet. Keep it matching ExerciseSuccessBoxContent's
        // parameters.
        ExerciseSuccessBoxContent(uiState, onExerciseDetailSelected, openExitExerciseModal, nextExerciseAction, restartExerciseAction, pauseExerciseAction, didStartBackGroundAnimationCallback, lifecycleOwner, coroutineScope, showExerciseLibrary, closeDescriptionSheet, closeLibraryModal, closeDetailsModal, bottomSheetState, startExerciseAction)()
    }

    // TODO RENAME OR RECONSIDER
    // This shows the exit modal if the back button is clicked or the button in the exercise summary is clicked
    androidx.compose.animation.AnimatedVisibility(
        visible = uiState.showExitModal,
        enter = androidx.compose.animation.fadeIn(),
        exit = fadeOut()
    ) {
        // Yes both clears the flag and navigates back; No or dismissing only clears the flag.
        ExitExerciseAlertDialog(closeExitExerciseModal, navBack, uiState.title)

    }

    // Show or hide the details sheet only when it is not already in the requested state
    if (uiState.showWorkoutDetailsModal) {
        // The LaunchedEffect sits inside the if, so it starts when this branch enters composition
        // and is cancelled when isVisible flips and the branch leaves. show() runs in the outer
        // coroutineScope, so it is not cut short by that cancellation.
        if (!bottomSheetState.isVisible) {
            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    // Suspends until the expand animation finishes or is interrupted.
                    bottomSheetState.show()
                }
            }
        }
    } else {
        // Same pattern as above. A swipe-dismiss makes isVisible false first, so this branch is
        // skipped and no second hide is launched.
        if (bottomSheetState.isVisible) {
            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    bottomSheetState.hide()
                }
            }
        }
    }

    // Reports the details sheet as closed whenever it stops being visible
    LaunchedEffect(bottomSheetState) {
        // snapshotFlow emits the current value first and then only on changes. It therefore
        // reports a close once on entry while the sheet starts hidden, and again after any hide,
        // including a swipe or a scrim tap.
        snapshotFlow { bottomSheetState.isVisible }
            .collect { visible ->
                if (!visible) {
                    closeDetailsModal()
                }
            }
    }
}

// Wraps the exercise screen while it is waiting to start, along with the
// sheet and modal state it needs.
@Composable
fun ExerciseWaitingToStartViewWrapper(
  uiState: ExerciseUIState.WaitingToStart,
  lifecycleOwner: LifecycleOwner,
  coroutineScope: CoroutineScope,
  showExerciseLibrary: () -> Unit,
  onExerciseDetailSelected: (String) -> Unit,
  closeDescriptionSheet: () -> Unit,
  closeLibraryModal: () -> Unit,
  closeDetailsModal: () -> Unit,
  openExitExerciseModal: () -> Unit,
  detailsSheetState: ModalBottomSheetState,
  startExerciseAction: () -> Unit
) {
  // Like the details sheet, this one only moves between Hidden and Expanded and starts hidden.
  val descriptionSheetState = rememberModalBottomSheetState(
    ModalBottomSheetValue.Hidden,
    confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
    skipHalfExpanded = true
  )
  // withStateAtLeast waits until the owner is RESUMED and then runs a plain, non-suspending block.
  // The suspending sheet call therefore has to be launched in coroutineScope rather than called
  // directly.
  LaunchedEffect(Unit) {
    lifecycleOwner.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
      coroutineScope.launch {
        // Opens the description sheet once on entry, independent of
        // showExerciseDescriptionBottomSheet, which is only checked further down.
        showExerciseDescriptionSheet(descriptionSheetState)
      }
    }
  }
  // Library sheet, also limited to Hidden and Expanded.
  val librarySheetState = rememberModalBottomSheetState(
    initialValue = ModalBottomSheetValue.Hidden,
    confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
    skipHalfExpanded = true
  )
  // The library layout is the outer one, so when both sheets are open the library sheet and its
  // scrim draw over the description sheet.
  ModalBottomSheetLayout(
    sheetContent = {
      ExerciseLibraryBottomSheetContentView(
        workoutDetailsDataModelList = uiState.workoutDetailsDataModelList,
        onExerciseDetailSelected,
        closeLibraryModal
      )
    },
    sheetState = librarySheetState,
    sheetShape = MaterialTheme.shapes.medium
  ) {
    // The description sheet uses the default sheet shape, unlike the library sheet, which sets
    // MaterialTheme.shapes.medium.
    ModalBottomSheetLayout(
      sheetContent = {
        ExerciseDescriptionBottomSheetContentView(uiState.exerciseDescriptionBottomSheetContent, closeDescriptionSheet, showExerciseLibrary)
      },
      sheetState = descriptionSheetState
    ) {
      // The content behind the description sheet is the waiting-to-start screen.
      exerciseDetailsSheetContent(
        uiState,
        openExitExerciseModal,
        startExerciseAction,
        onExerciseDetailSelected
      )
    }
  }
  // Mirrors the details-sheet logic in ExerciseSuccessContent: the flag drives show and hide, the
  // visibility check avoids relaunching, and coroutineScope keeps the animation alive after the
  // effect leaves composition.
  if (uiState.showWorkoutListModal) {
    if (!librarySheetState.isVisible) {
      LaunchedEffect(Unit) {
        coroutineScope.launch { showExerciseLibrarySheet(librarySheetState) }
      }
    }
  } else {
    if (librarySheetState.isVisible) {
      LaunchedEffect(Unit) {
        coroutineScope.launch { hideExerciseLibrarySheet(librarySheetState) }
      }
    }
  }

  // Every change after the first (hidden) reading, swipe dismissals included, reaches the collector.
  LaunchedEffect(descriptionSheetState) {
    // The effect is keyed only on the sheet state, so DescriptionSheetCollector keeps the uiState
    // from when this effect started. Later uiState values do not restart it.
    snapshotFlow { descriptionSheetState.isVisible }.drop(1)
      .collect(DescriptionSheetCollector(uiState, closeDescriptionSheet))
  }

  // This branch is re-evaluated only on recomposition, so it depends on something else recomposing
  // once the screen resumes. The withStateAtLeast effect above covers the first resume.
  if (uiState.showExerciseDescriptionBottomSheet) {
    // Read once per composition. A lifecycle change on its own does not trigger recomposition, so
    // this value can lag until the next state change.
    val isAtLeastResumed = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    if (!descriptionSheetState.isVisible && isAtLeastResumed) {
      LaunchedEffect(Unit) {
        // Called directly inside the effect, so it is cancelled if the branch leaves composition
        // before the animation ends.
        descriptionSheetState.show()
      }
    }
  } else {
    // Hides the description sheet once the flag clears, using the same enter-once LaunchedEffect
    // pattern.
    if (descriptionSheetState.isVisible) {
      LaunchedEffect(Unit) {
        descriptionSheetState.hide()
      }
    }
  }

  // No drop(1) here, unlike the description sheet, so LibraryModalCollector also receives the
  // initial hidden reading on entry.
  LaunchedEffect(librarySheetState) {
    snapshotFlow { librarySheetState.isVisible }
      .collect(LibraryModalCollector(closeLibraryModal))
  }

  // A press closes at most one sheet, chosen in this fixed order. With details and library both
  // open, the first press closes details and the second closes library. The exit dialog is offered
  // only when no sheet is visible.
  BackHandler {
    when {
      detailsSheetState.isVisible -> closeDetailsModal()
      librarySheetState.isVisible -> closeLibraryModal()
      descriptionSheetState.isVisible -> closeDescriptionSheet()
      else -> openExitExerciseModal()
    }
  }
}

// The screen behind the description sheet: the header, the exercise with its start button and the
// up-next banner, laid out like the running exercise screens.
@Composable
fun exerciseDetailsSheetContent(
  uiState: ExerciseUIState.WaitingToStart,
  openExitExerciseModal: () -> Unit,
  startExerciseAction: () -> Unit,
  onExerciseDetailSelected: (String) -> Unit
) {
  // Header and body are both aligned TopCenter in the same Box and overlap. The body's 25% spacer
  // pushes the exercise below the header.
  Box(modifier = Modifier.fillMaxSize()) {
    Box(modifier = Modifier.align(Alignment.TopCenter)) {
      ExerciseHeaderView(uiState.title, uiState.subTitle, openExitExerciseModal)
    }
    Column(modifier = Modifier.align(Alignment.TopCenter)) {
      // Takes a quarter of the Box's maximum height; on an 800dp-tall screen that is a 200dp gap.
      Spacer(modifier = Modifier.fillMaxHeight(0.25f))
      ExerciseWaitingToStartViewContent(
        uiState.exerciseDisplayName,
        uiState.exerciseDataName,
        uiState.exerciseDescription,
        startExerciseAction,
        onExerciseDetailSelected
      )
    }
    Box(modifier = Modifier.align(Alignment.BottomCenter)) {
      // Pinned to the bottom edge, so the up-next banner stays put however tall the body grows.
      ExerciseUpNextView(uiState.upNextText, uiState.upNextPercentFilled)
    }
  }
}

// This file shows part of the exercise view: the next-exercise button and the
// up-next progress card, both drawn with Compose.

@Composable
fun NextButton(nextAction: () -> Unit) {
    // Grey, full-width button; the whole row is the click target for nextAction.
    TextButton(
        onClick = nextAction,
        modifier = Modifier.background(fitnessGrey)
            .fillMaxWidth(1.0F)
    ) { }
}

@Composable
fun ExerciseUpNextView(nextUpText: String, percentFilled: Float,) {
    // The Surface paints the unfilled track. Its height is the larger of the 120dp fill box and
    // the text column drawn over it.
    Surface(
        color = ProgressBarBackground,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Both children share this Box, so the text column draws on top of the fill bar.
        Box() {
            // Filled part of the progress bar, sized by percentFilled
            Box(
                modifier = Modifier
                    .padding(0.dp)
                    .height(120.dp)
                    .fillMaxWidth(fraction = percentFilled)
                    .background(ProgressBarFill),
            ) { }
            // Centered over the bar, so the label stays in the middle whatever percentFilled is.
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = nextUpText,
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.CenterHorizontally),
                    style = TextStyle(
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp
                    )
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

// Wrapper composable for the aerobic exercise screen. It lays out the header, the exercise
// content and the up-next banner, and runs the background flash animation.
@Composable
fun AerobicExerciseViewContentWrapper(
    title: String,
    subTitle: String,
    upNextText: String,
    exerciseDisplayName: String,
    exerciseDataName: String,
    exerciseDescription: String,
    currentTimeDisplay: String,
    isActive: Boolean,
    restartExerciseAction: () -> Unit,
    pauseExerciseAction: () -> Unit,
    onExerciseDetailSelected: (String) -> Unit,
    openExitExerciseModal: () -> Unit,
    percentFilled: Float,
    shouldFlashBackground: Boolean,
    didStartBackGroundAnimationCallback: () -> Unit,
) {
    // Remembered, so the current colour survives recomposition. The first frame is Color.White
    // before any flash runs.
    val animatable = remember { Animatable(Color.White) }

    // The effect restarts only when shouldFlashBackground changes value, so a second flash needs
    // the flag to go false and then true again. If the flag goes false mid-animation, the effect
    // is cancelled, the colour stays where it stopped and the callback is not called.
    LaunchedEffect(shouldFlashBackground) {
        if (!shouldFlashBackground) return@LaunchedEffect
        // First leg: 100ms to fitnessBlack.
        animatable.animateTo(
            targetValue = fitnessBlack,
            animationSpec = tween(durationMillis = 100)
        )
        // Second leg waits 300ms, then takes 100ms back to fitnessWhite, so one flash lasts about
        // 500ms.
        animatable.animateTo(
            targetValue = fitnessWhite,
            animationSpec = tween(durationMillis = 100, delayMillis = 300)
        )
        // Runs only after both animateTo calls have completed without cancellation.
        didStartBackGroundAnimationCallback()
    }

        // background reads animatable.value, so this Box recomposes on every animation frame.
        Box(
            Modifier
                .fillMaxSize()
                .background(animatable.value)
        ) {
            // Header, body and banner use the same overlapping Box layout as
            // exerciseDetailsSheetContent, so the waiting and running screens line up.
            Box(Modifier.align(Alignment.TopCenter)) {
                ExerciseHeaderView(title = title, subTitle = subTitle, openExitExerciseModal)
            }

            Column(
                modifier = Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Pushes the exercise below the header, at a quarter of the screen's height.
                Spacer(modifier = Modifier.fillMaxHeight(0.25f))

                // isActive is passed on as isRunning, which chooses between the RESTART and PAUSE
                // buttons.
                AerobicExerciseViewContent(
                    exerciseDisplayName,
                    exerciseDataName,
                    exerciseDescription,
                    currentTimeDisplay,
                    isActive,
                    restartExerciseAction,
                    pauseExerciseAction,
                    onExerciseDetailSelected,
                )
            }

            Box(Modifier.align(Alignment.BottomCenter)) {
                ExerciseUpNextView(upNextText, percentFilled)
            }
        }

}

/**
 * The resistance layout has no timer. The user advances with NextButton, which sits directly above
 * the up-next banner at the bottom.
 */
@Composable
fun ResistanceExerciseViewContentWrapper(
    title: String,
    subTitle: String,
    upNextText: String,
    exerciseDisplayName: String,
    exerciseDataName: String,
    exerciseDescription: String,
    onExerciseDetailSelected: (String) -> Unit,
    openExitExerciseModal: () -> Unit,
    percentFilled: Float,
    nextAction: () -> Unit
) {
    // Same overlapping header and body arrangement as the aerobic wrapper.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier.align(Alignment.TopCenter)
        ) {
            ExerciseHeaderView(
                title,
                subTitle,
                openExitExerciseModal
            )
        }

        Column(
            modifier = Modifier.align(Alignment.TopCenter)
        ) {
            // Pushes the exercise below the header, at a quarter of the Box's height.
            Spacer(modifier = Modifier.fillMaxHeight(0.25f))
            // The description comes last in this call, after the selection callback, matching
            // ResistanceExerciseViewContent's parameter order.
            ResistanceExerciseViewContent(
                exerciseDisplayName,
                exerciseDataName,
                onExerciseDetailSelected,
                exerciseDescription
            )
        }

        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
        ) {
            // Stacks the next button above the banner so both sit together at the bottom edge.
            Column(
                modifier = Modifier
            ) {
                NextButton(
                    nextAction
                )
                ExerciseUpNextView(
                    upNextText,
                    percentFilled
                )
            }
        }
    }
}

// The aerobic exercise content, with its title, description, timer
// and the restart and pause controls.
@Composable
fun AerobicExerciseViewContent(exerciseDisplayName: String,
                               exerciseDataName: String,
                        exerciseDescription: String,
                        currentTimeDisplay: String,
                        isRunning: Boolean,
                        restartExerciseAction: () -> Unit,
                        pauseExerciseAction: () -> Unit,
                        onExerciseDetailSelected: (String) -> Unit) {
    // Children default to Start, so each row and text below re-centers itself with
    // align(CenterHorizontally).
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Current exercise name
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // invisible icon button to force the exercise name to be centered
            IconButton(
                onClick = {},
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .alpha(0f)) {
                // Same icon as the visible button on the right, so both sides have equal width and
                // the name lands in the middle.
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = "")

            }
            Text(
                text = exerciseDisplayName,
                style = TextStyle(
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Normal
                ),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            // exercise detail button
            IconButton(
                onClick = {onExerciseDetailSelected(exerciseDataName)},
                modifier = Modifier.align(Alignment.CenterVertically)) {
                // Sends exerciseDataName, not the display name, to the selection callback.
                Icon(imageVector = Icons.Default.Info,
                    contentDescription = "More information about the exercise")
            }
        }
        // Gap between the name row and the description.
        Spacer(modifier = Modifier.height(8.dp))
        // Exercise description
        Text(
            text = exerciseDescription,
            style = TextStyle(color = fitnessDarkGray,
                fontSize = 20.sp,
                textAlign = TextAlign.Center ),
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 0.dp)
                .align(Alignment.CenterHorizontally)
        )
        // Separates the description from the large timer text.
        Spacer(modifier = Modifier.height(16.dp))
        // Time
        Text(
            text = currentTimeDisplay,
            style = TextStyle(color = fitnessDarkBlue,
                fontSize = 110.sp,
                textAlign = TextAlign.Center ),
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
        )
        // Separates the timer from the controls.
        Spacer(modifier = Modifier.height(16.dp))

        // Both button columns are stacked at the same TopStart spot. Only one is visible at a
        // time, except briefly while one fades out and the other fades in.
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart)
        {
            // Shown while not running. RESTART triggers restartExerciseAction.
            Column {
                AnimatedVisibility(
                    visible = !isRunning,
                    enter = fadeIn(),
                    exit = fadeOut(),
                )
                {
                    TextButton(
                        onClick = restartExerciseAction,
                    )
                    {
                        Icon(
                            imageVector = Icons.Default.PlayArrow,
                            contentDescription = ""
                        )
                        Text(
                            text = "RESTART",
                            style = TextStyle(fontWeight = FontWeight.Bold)
                        )
                    }
                }
            }
            // Shown while running. PAUSE triggers pauseExerciseAction.
            Column {
                AnimatedVisibility(
                    visible = isRunning,
                    enter = fadeIn(),
                    exit = fadeOut(),

                    )
                {
                    TextButton(
                        onClick = pauseExerciseAction
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = ""
                        )
                        Text(
                            text = "PAUSE",
                            style = TextStyle(fontWeight = FontWeight.Bold)
                        )
                    }
                }
            }

        }
    }
}

/**
 * Resistance counterpart of AerobicExerciseViewContent: a name row with a detail button and a
 * description, but no timer or controls.
 */
@Composable
fun ResistanceExerciseViewContent(
    exerciseDisplayName: String,
    exerciseDataName: String,
    onExerciseDetailSelected: (String) -> Unit,
    exerciseDescription: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Three items in a row: the invisible placeholder, the name and the detail button. The
        // equal-width buttons keep the name centered.
        Row(modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // Invisible placeholder that balances the detail button so the title stays centered
            IconButton(
                onClick = {},
                modifier = Modifier.align(alignment =  Alignment.CenterVertically).alpha(0f)
            ) {
                Icon(Icons.Filled.PlayCircle, contentDescription = null, modifier = Modifier.size(40.dp), tint = fitnessDarkGray)
            }

            Text(
                text = exerciseDisplayName,
                modifier = Modifier
                    .align(alignment =  Alignment.CenterVertically),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                ))

            // Tapping passes exerciseDataName to onExerciseDetailSelected.
            IconButton(
                onClick = { onExerciseDetailSelected(exerciseDataName) },
                modifier = Modifier.align(alignment =  Alignment.CenterVertically)
            ) {
                Icon(Icons.Filled.PlayCircle, contentDescription = null, modifier = Modifier.size(40.dp), tint = fitnessDarkGray)
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        // Description is set in 40sp, much larger than the aerobic layout's 20sp.
        Text(
            text = exerciseDescription,
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 0.dp).align(alignment = Alignment.CenterHorizontally),
            style = TextStyle(
                color = fitnessDarkGray,
                fontSize = 40.sp,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun ExerciseDetailsBottomSheetContentView(
    selectedTab: Int,
    workoutDetailList: List<WorkoutDetail>,
    setSelectedTab: (Int) -> Unit,
    closeDetailsModal: () -> Unit
) {
    // Fills 95% of the height the sheet allows, so the expanded sheet stops short of the very top.
    Column(
        modifier = Modifier
            .fillMaxHeight(fraction = 0.95f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The close icon calls closeDetailsModal directly.
        IconButton(onClick = closeDetailsModal) {
            Icon(
                Icons.Default.Close,
                contentDescription = "Close",
                tint = fitnessPrimary
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        // selectedTab indexes into workoutDetailList; tab changes go back out through
        // setSelectedTab.
        WorkoutDetailsSuccessContent(selectedTab, workoutDetailList, setSelectedTab)
    }
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun ExitExerciseAlertDialog(closeModal:() -> Unit, navBack:() -> Boolean, exerciseTitle: String) {
    // Tapping outside or pressing back calls only closeModal, so the exercise stays open.
    AlertDialog(
        onDismissRequest = closeModal,
        confirmButton = {
            TextButton(onClick = {
                closeModal()
                navBack()
            }) {
                // Confirm runs closeModal before navBack; the Boolean navBack returns is not used.
                Text("Yes")
            }
        },
        modifier = Modifier.padding(16.dp),
        dismissButton = { TextButton(onClick = { closeModal() }){
            Text("No")
        }
        },
        title = {Text(text = "Warning!")},
        text = {Text("Are you sure you want to exit \"$exerciseTitle\"")}
    )
}

@Preview(
    showSystemUi = true,
    showBackground = true
)
@Composable
fun WorkoutDetailsPreview() {
    // Preview data with a single detail tab.
    val exercise =
        WorkoutDetail(
            tabLabel = "Beginner",
            title = "title",
            description = "custom instructions go here",
            imageResource = R.drawable.band_side_step
        )

    CancerExerciseTheme() {
        // Tab 0 selects the only entry in the one-item list.
        ExerciseDetailsBottomSheetContentView(
            0, listOf(exercise), {},
            closeDetailsModal = { -> }
        )
    }
}

@Preview(
    showBackground = true
)
@Composable
fun ExerciseHeaderPreview(
) {

    CancerExerciseTheme {
        ExerciseHeaderView(
            title = "Exercise 1",
            subTitle = "subtitle",
            openExitExerciseModal = { }
        )
    }
}

@Preview(
    showBackground = true
)
@Composable
fun ExerciseUpNextPreview(
) {
    CancerExerciseTheme {
        // 0.5f fills half the banner's width.
        ExerciseUpNextView(nextUpText = "Exercise 2", percentFilled = 0.5f)
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
fun AerobicExercisePreview(
) {
    CancerExerciseTheme {
        // isRunning is false, so the preview shows the RESTART button and hides PAUSE.
        AerobicExerciseViewContent("Exercise 2", "", "", "5:00", false, {}, {}, {})
    }
}

@Preview(
    name = "NextButton",
    showBackground = true,
    showSystemUi = true
)
@Composable
fun NextButtonPreview(
) {
    CancerExerciseTheme {
        // Preview of the grey, full-width button with a no-op action.
        NextButton {}
    }
}
