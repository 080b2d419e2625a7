/*
 * Holds the weight screen's state; progress is allowed once any parsed weight exists, including
 * 0.0.
 */
package com.gartenia.cancerexercise.ui.vitals.weight

data class VitalsWeightUIState(
    val weight: Double? = null,
    val isLoading: Boolean = true,
    val error: String? = null,
) {
    val canProgress: Boolean
        get() {
            return weight != null
        }
}
