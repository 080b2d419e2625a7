/*
 * Title and body text for a plan message, both empty by default.
 */
package com.gartenia.cancerexercise.ui.dashboard

data class PlanMessageUIModel(
    val title: String = "",
    val message: String = ""
)
