package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager

// Full-screen preview of the aerobic exercise screen with a default state and no-op callbacks.
@Composable
fun PreviewFullScreen() {
    val manager = LocalFocusManager.current
    val state = AddExerciseAerobicUIState()
    // Callbacks are passed by position, so they must follow the parameter order; each { _ -> }
    // stands for a callback taking one argument.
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
