package com.gartenia.cancerexercise.ui.add.exercise.resistance

class AddExerciseResistanceEventsSubscription(
    private val viewModel: AddExerciseResistanceViewModel,
    private val navAfterSaveExercise: () -> Unit
) {
    /** Collects view model events until cancelled; never returns normally. */
    suspend fun collectEvents() {
        // Builds a fresh collector per call; collection lasts as long as the calling coroutine.
        viewModel.events.collect(AddExerciseResistanceEventsCollector(viewModel, navAfterSaveExercise))
    }
}
