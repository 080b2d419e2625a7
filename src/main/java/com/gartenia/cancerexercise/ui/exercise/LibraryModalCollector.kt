/*
 * Calls the close callback on every false value collected from a Boolean flow and ignores true
 * values.
 */
package com.gartenia.cancerexercise.ui.exercise

import kotlinx.coroutines.flow.FlowCollector

internal class LibraryModalCollector(
    private val closeLibraryModal: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value.not()) {
            closeLibraryModal()
        }
    }
}
