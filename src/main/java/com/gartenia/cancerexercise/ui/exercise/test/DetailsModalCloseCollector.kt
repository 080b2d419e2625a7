package com.gartenia.cancerexercise.ui.exercise.test

import kotlinx.coroutines.flow.FlowCollector

// Closes the details modal whenever false is emitted.
internal class DetailsModalCloseCollector(private val closeDetailsModal: () -> Unit) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True values are ignored, and each false value triggers another close call.
        if (!value) {
            closeDetailsModal()
        }
    }
}
