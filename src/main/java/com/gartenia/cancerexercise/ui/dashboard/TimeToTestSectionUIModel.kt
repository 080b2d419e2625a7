/*
 * Flags for the test section's visibility and its six-minute-walk and thirty-second sit-to-stand
 * buttons, all off by default.
 */
package com.gartenia.cancerexercise.ui.dashboard

data class TimeToTestSectionUIModel(
    val showTimeToTestSection: Boolean = false,
    val enableSixMinWalkButton: Boolean = false,
    val enabledThirtySecSitToStandButton: Boolean = false,
)
