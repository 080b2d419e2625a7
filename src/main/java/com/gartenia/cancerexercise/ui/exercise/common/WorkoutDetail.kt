/*
 * Bundles a tab label, title, description and integer image resource for one entry.
 */
package com.gartenia.cancerexercise.ui.exercise.common

data class WorkoutDetail(
    val tabLabel: String,
    val title: String,
    val description: String,
    val imageResource: Int
)
