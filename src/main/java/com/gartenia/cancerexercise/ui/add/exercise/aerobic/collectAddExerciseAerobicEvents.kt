package com.gartenia.cancerexercise.ui.add.exercise.aerobic

/**
 * Collects any expected events on the flow for the Add Aerobic Exercise views.
 *
 * @param viewModel The ViewModel for the Add Aerobic Exercise views.
 * @param navAfterSaveExercise Function to specify navigation needed after the exercise is saved.
 */
suspend fun collectAddExerciseAerobicEvents(
    viewModel: AddExerciseAerobicViewModel,
    navAfterSaveExercise: () -> Unit
) {
    // collect suspends the caller until the events flow completes or the coroutine is cancelled.
    viewModel.events.collect(AddExerciseAerobicEventCollector(viewModel, navAfterSaveExercise))
}
