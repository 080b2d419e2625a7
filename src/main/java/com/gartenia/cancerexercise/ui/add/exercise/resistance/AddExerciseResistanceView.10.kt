package com.gartenia.cancerexercise.ui.add.exercise.resistance

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager

// Full-screen preview with the default state and no-op callbacks.
@ExtendedPreview
@Composable
fun PreviewFullScreen() {
    // LocalFocusManager.current can only be read during composition, so the focus manager is
    // fetched here and passed as keyboardController.
    val keyboardController = LocalFocusManager.current
    // Every callback gets an empty lambda, so taps and edits in the preview never change uiState.
    AddExerciseResistanceViewWithScaffold(
        keyboardController = keyboardController,
        uiState = AddExerciseResistanceUIState(),
        onNameIndexSelected = {},
        onBackClick = {},
        onNextClick = {},
        onSetsFocusChanged = {},
        onSetsChanged = {},
        onNameClick = {},
        onDismiss = {},
        onRepsFocusChanged = {},
        onRepsChanged = {},
        onWeightChanged = {},
        onAddClick = {},
        onRemoveClick = {},
        onInfoClick = {},
        onLeaveClick = {},
        onToggleClick = {},
        onCancelClick = {},
        onDoneClick = {}
    )
}
