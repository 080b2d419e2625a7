/*
 * Groups a header, a body text and an optional hint that defaults to null.
 */
package com.gartenia.cancerexercise.ui.exercise.common

data class ExerciseUIModalDescription(
    val header: String,
    val body: String,
    val hint: String? = null
)
