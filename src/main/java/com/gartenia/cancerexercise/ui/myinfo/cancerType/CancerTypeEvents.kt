/*
 * One-off signals from the view model; the only one moves to the next screen.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerType

sealed class CancerTypeEvents {
    object GoToNextScreen : CancerTypeEvents()
}
