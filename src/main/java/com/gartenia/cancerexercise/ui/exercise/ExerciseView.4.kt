package com.gartenia.cancerexercise.ui.exercise

import androidx.activity.compose.BackHandler
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast
import com.gartenia.cancerexercise.ui.exercise.common.ExerciseLibraryBottomSheetContentView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
  // Rejecting HalfExpanded along with skipHalfExpanded keeps this sheet either hidden or fully
  // expanded.
  val descriptionSheetState = rememberModalBottomSheetState(
    ModalBottomSheetValue.Hidden,
    confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
    skipHalfExpanded = true
  )
  LaunchedEffect(Unit) {
    // withStateAtLeast takes a non-suspending block, so showing the sheet, which suspends, has to
    // be launched; the sheet first opens only once the screen is resumed.
    lifecycleOwner.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
      coroutineScope.launch {
        showExerciseDescriptionSheet(descriptionSheetState)
      }
    }
  }
  val librarySheetState = rememberModalBottomSheetState(
    initialValue = ModalBottomSheetValue.Hidden,
    confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
    skipHalfExpanded = true
  )
  ModalBottomSheetLayout(
    sheetContent = {
      ExerciseLibraryBottomSheetContentView(
        workoutList = uiState.workoutDetailsDataModelList,
        onExerciseDetailSelected,
        closeLibraryModal
      )
    },
    sheetState = librarySheetState,
    sheetShape = MaterialTheme.shapes.medium
  ) {
    // The library sheet wraps the description sheet so that it draws above it when both are open.
    ModalBottomSheetLayout(
      sheetContent = {
        exerciseDescriptionSheetContent(uiState, closeDescriptionSheet, showExerciseLibrary)
      },
      sheetState = descriptionSheetState
    ) {
      exerciseDetailsSheetContent(
        uiState,
        openExitExerciseModal,
        startExerciseAction,
        onExerciseDetailSelected
      )
    }
  }
  // Each LaunchedEffect here runs once when its branch enters composition and is cancelled when
  // the branch leaves it.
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

  // Every visibility change, swipe dismissals included, reaches the collector.
  LaunchedEffect(descriptionSheetState) {
    snapshotFlow { descriptionSheetState.isVisible }
      .collect(descriptionSheetVisibilityCollector(uiState, closeDescriptionSheet))
  }

  if (uiState.showExerciseDescriptionBottomSheet) {
    // Not shown before RESUMED; the effect above shows it once resumed.
    val isAtLeastResumed = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    if (!descriptionSheetState.isVisible && isAtLeastResumed) {
      LaunchedEffect(Unit) {
        descriptionSheetState.show()
      }
    }
  } else {
    if (descriptionSheetState.isVisible) {
      LaunchedEffect(Unit) {
        descriptionSheetState.hide()
      }
    }
  }

  LaunchedEffect(librarySheetState) {
    snapshotFlow { librarySheetState.isVisible }
      .collect(libraryModalVisibilityCollector(closeLibraryModal))
  }

  // Back closes the topmost open sheet first (details, then library, then description), and only
  // asks to exit when none is visible.
  BackHandler {
    when {
      detailsSheetState.isVisible -> closeDetailsModal()
      librarySheetState.isVisible -> closeLibraryModal()
      descriptionSheetState.isVisible -> closeDescriptionSheet()
      else -> openExitExerciseModal()
    }
  }
}
