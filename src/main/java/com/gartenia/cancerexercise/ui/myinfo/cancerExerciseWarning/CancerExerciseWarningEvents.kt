/*
 * One-time screen events; GoToNextScreen is emitted after a successful save when the screen was
 * not opened from the dashboard.
 */
package com.gartenia.cancerexercise.ui.myinfo.cancerExerciseWarning

sealed class CancerExerciseWarningEvents {
    object GoToNextScreen : CancerExerciseWarningEvents()
}
