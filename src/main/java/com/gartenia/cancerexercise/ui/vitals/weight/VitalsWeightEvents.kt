/*
 * Declares the one-shot navigation event the weight vitals screen emits.
 */
package com.gartenia.cancerexercise.ui.vitals.weight

sealed class VitalsWeightEvents {
    data object GoToNextScreen : VitalsWeightEvents()
}
