/*
 * Dashboard check-in state; the defaults hide it and leave the week label empty.
 */
package com.gartenia.cancerexercise.ui.dashboard

data class CheckinUIModel(
    val showCheckin: Boolean = false,
    val planWeekNumber: String = "",
)
