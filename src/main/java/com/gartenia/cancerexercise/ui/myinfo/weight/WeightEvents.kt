/*
 * Sealed set of weight screen events; GoToNextScreen requests advancing to the next screen.
 */
package com.gartenia.cancerexercise.ui.myinfo.weight

sealed class WeightEvents {
    object GoToNextScreen : WeightEvents()
}
