/*
 * Closed set of developer events; GoToOnBoarding is its only, stateless member.
 */
package com.gartenia.cancerexercise.ui.developer

sealed class DeveloperEvents {
    object GoToOnBoarding : DeveloperEvents()
}
