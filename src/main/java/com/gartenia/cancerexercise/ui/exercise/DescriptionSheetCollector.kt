package com.gartenia.cancerexercise.ui.exercise

import kotlinx.coroutines.flow.FlowCollector

internal class DescriptionSheetCollector(
    private val uiState: ExerciseUIState.WaitingToStart,
    private val closeDescriptionSheet: () -> Unit,
) : FlowCollector<Boolean> {
    /**
     * A true emission (sheet visible) never closes anything; closing needs the sheet hidden while the state still shows it.
     */
    override suspend fun emit(value: Boolean) {
        // Only close when the sheet is hidden and the UI state still asks for it.
        if (value.not() && uiState.showExerciseDescriptionBottomSheet) {
            closeDescriptionSheet()
        }
    }
}
