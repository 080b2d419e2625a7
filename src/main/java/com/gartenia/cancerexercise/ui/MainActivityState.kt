/*
 * Holds the main screen's loading and onboarding flags, both true by default.
 */
package com.gartenia.cancerexercise.ui

data class MainActivityState(
    val isLoading: Boolean = true,
    val shouldShowOnBoarding: Boolean = true,
)
