/*
 * Holds an optional dashboard header text and whether to display it.
 */
package com.gartenia.cancerexercise.ui.dashboard

data class HeaderMessageUIModel(
    val shouldShow: Boolean = false,
    val message: String = ""
)
