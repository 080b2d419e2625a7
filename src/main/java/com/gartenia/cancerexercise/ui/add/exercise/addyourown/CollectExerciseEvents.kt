package com.gartenia.cancerexercise.ui.add.exercise.addyourown

// Collecting a SharedFlow never completes; this suspends until the caller's scope is cancelled.
internal suspend fun collectExerciseEvents(
    viewModel: AddYourOwnExerciseViewModel,
    uiState: AddYourOwnExerciseUIState,
    navAfterSaveExercise: (String?) -> Unit
) {
    // Each call builds a new collector around the uiState given here.
    viewModel.events.collect(ExerciseEventCollector(uiState, viewModel, navAfterSaveExercise))
}
