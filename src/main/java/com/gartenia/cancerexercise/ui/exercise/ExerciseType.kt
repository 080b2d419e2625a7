/*
 * Two exercise kinds, each paired with a fixed human-readable label in displayString.
 */
package com.gartenia.cancerexercise.ui.exercise

enum class ExerciseType(val displayString: String) {
    Aerobic("Aerobic Exercise"),
    Resistance("Resistance Exercise")
}
