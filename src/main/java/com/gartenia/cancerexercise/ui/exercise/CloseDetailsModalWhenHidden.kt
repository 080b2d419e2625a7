/*
 * Collects a Boolean flow and calls closeDetailsModal each time a false value arrives; true values
 * do nothing.
 */
package com.gartenia.cancerexercise.ui.exercise

import kotlinx.coroutines.flow.FlowCollector

class CloseDetailsModalWhenHidden(
    private val closeDetailsModal: () -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            closeDetailsModal()
        }
    }
}
