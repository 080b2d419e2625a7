package com.gartenia.cancerexercise.ui.exercise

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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.outlined.CollectionsBookmark
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
    // and confirmStateChange refuses any change that would land on HalfExpanded.
    val bottomSheetState = androidx.compose.material.rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmStateChange = { visibleSheet ->
            visibleSheet != ModalBottomSheetValue.HalfExpanded
        },
        skipHalfExpanded = true
    )

    // The lambda is remembered so BackHandler keeps the same instance between recompositions, and
    // it is rebuilt only when the sheet state or a callback changes. isVisible is read when back
    // is pressed, not when the lambda is built.
    val backAction = remember(bottomSheetState, closeDetailsModal, openExitExerciseModal) {
        {
            if (bottomSheetState.isVisible) {
                // Back while the sheet shows only reports the close and leaves the exercise
                // running.
                closeDetailsModal()
            } else {
                openExitExerciseModal()
            }
        }
    }

    // Back closes the details sheet if it is showing, otherwise asks before leaving the exercise
    androidx.activity.compose.BackHandler(onBack = backAction)

    androidx.compose.material.ModalBottomSheetLayout(
        sheetContent = {
            ExerciseDetailsBottomSheetContentView(
                uiState.workoutDetailSelectedTab,
                uiState.workoutDetailDataList,
                setSelectedTab
            ) {
                // The sheet's own close control uses the same callback as back and the visibility
                // flow.
                closeDetailsModal()
            }
        },
        sheetState = bottomSheetState,
        sheetShape = androidx.compose.material.MaterialTheme.shapes.medium
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .background(Color.Black)
                    .fillMaxSize()
            ) {
                // The video card takes the top half of the screen. Its measured width and height
                // are passed on as plain dp values.
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(.5f)
                ) {
                    // Video card aka VideoUrl assets + Repetitions
                    VideoCard(
                        uiState.timerUI.videoURL,
                        uiState.timerUI,
                        uiState.title.lowercase(),
                        uiState.showExitModal,
                        maxWidth.value,
                        maxHeight.value,
                        onExerciseDetailSelected,
                        openExitExerciseModal,
                        nextExerciseAction,
                        restartExerciseAction,
                        pauseExerciseAction,
                        didStartBackGroundAnimationCallback,
                        lifecycleOwner,
                    )
                }
                Spacer(Modifier.height(16.dp))
                // This container is for the remainder of the view under the Video Card
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = Color.White,
                            shape = androidx.compose.material.MaterialTheme.shapes.large.copy(
                                bottomEnd = ZeroCornerSize,
                                bottomStart = ZeroCornerSize
                            )
                        )
                        .padding(8.dp),

                    ) {
                    // Column below the video card
                    // is a container for Description and Details
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The three buttons share the row width equally through weight(1f),
                            // with 8.dp gaps between them.
                            ActionButton(
                                modifier = Modifier.weight(1f),
                                label = "Library",
                                icon = Icons.Outlined.CollectionsBookmark,
                                onClick = {
                                    coroutineScope.launch {
                                        showExerciseLibrary()
                                    }
                                }

                            )
                            ActionButton(
                                modifier = Modifier.weight(1f),
                                label = "Descr",
                                icon = Icons.Outlined.Info,
                                onClick = {
                                    closeDescriptionSheet()
                                },
                                showBadge = if (uiState.description.isNotBlank()) {
                                    NotificationBadgeStyle(
                                        text = "",
                                        backgroundColor = Color.Green
                                    )
                                } else {
                                    null
                                }
                            )
                            // show() and hide() suspend while the sheet animates, so the toggle
                            // has to run inside a coroutine. The Dets button changes the sheet
                            // directly, and the flow at the end reports any close.
                            ActionButton(
                                modifier = Modifier.weight(1f),
                                label = "Dets",
                                icon = Icons.AutoMirrored.Outlined.List,
                                onClick = {
                                    coroutineScope.launch {
                                        if (bottomSheetState.isVisible) {
                                            bottomSheetState.hide()
                                        } else {
                                            bottomSheetState.show()
                                        }
                                    }
                                }
                            )
                        }

                        // The library, details and description panels each fade in and out under
                        // their own flag. Since they share one column, more than one can show at a
                        // time, one after another.
                        AnimatedVisibility(
                            visible = uiState.showLibraryModal,
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            // Picking an exercise opens its detail first and then closes the
                            // library overlay.
                            ExerciseSelectLibraryView(
                                uiState.categoryState,
                                closeModal = closeLibraryModal,
                                showLibrary = uiState.showLibraryModal,
                                exercises = uiState.exercisesByCategory,
                                categories = uiState.categories,
                                selectedCategory = uiState.selectedCategory,
                                showExerciseSummary = {
                                    onExerciseDetailSelected(it)
                                    closeLibraryModal()
                                }
                            )
                        }

                        AnimatedVisibility(
                            visible = uiState.showDetailsModal,
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        color = androidx.compose.material.MaterialTheme.colors.primary,
                                        shape = androidx.compose.material.MaterialTheme.shapes.large
                                    )
                                    .padding(16.dp)
                            ) {
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .padding(vertical = 8.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    items(uiState.workoutDetailDataList) { statItem ->
                                        StatRow(
                                            label = statItem.name,
                                            value = statItem.description,
                                            showPlus = statItem.positive == true,
                                            showMinus = statItem.positive == false
                                        )
                                    }
                                }
                            }
                        }

                        AnimatedVisibility(
                            visible = uiState.showDescription,
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            // Description container
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(
                                        color = Color.Gray,
                                        shape = androidx.compose.material.MaterialTheme.shapes.large
                                    )
                                    .verticalScroll(rememberScrollState())
                                    .padding(16.dp)

                            ) {
                                Spacer(Modifier.height(8.dp))
                                HtmlText(
                                    html = uiState.description,
                                    modifier = Modifier,
                                    color = Color.White,
                                    fontSize = 20.sp,
                                )
                            }

                        }
                    }
                }
            }
        }
    }


    // TODO RENAME OR RECONSIDER
    // This shows the exit modal if the back button is clicked or the button in the exercise summary is clicked
    androidx.compose.animation.AnimatedVisibility(
        visible = uiState.showExitModal,
        enter = androidx.compose.animation.fadeIn(),
        exit = fadeOut()
    ) {
        // The exit dialog is driven only by showExitModal. Back reaches it only when the details
        // sheet is hidden.
        ExitExerciseAlertDialog(closeExitExerciseModal, navBack, uiState.title)

    }

    // Show or hide the details sheet only when it is not already in the requested state
    if (uiState.showWorkoutDetailsModal) {
        if (!bottomSheetState.isVisible) {
            // LaunchedEffect(Unit) starts once each time this branch enters composition. Once
            // show() makes the sheet visible, the branch can leave composition and cancel the
            // effect, so the animation runs in the outer coroutineScope to avoid being cut off
            // partway.
            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    bottomSheetState.show()
                }
            }
        }
    } else {
        if (bottomSheetState.isVisible) {
            // Same pattern as the show branch. The hide runs in the outer scope, so it still
            // finishes after the branch leaves composition once the sheet is no longer visible.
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
        // including a swipe or a scrim tap that never went through the Dets button.
        snapshotFlow { bottomSheetState.isVisible }
            .collect { visible ->
                if (!visible) {
                    closeDetailsModal()
                }
            }
    }
}
