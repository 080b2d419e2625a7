/*
 * Enumerates the two test kinds, each paired with its display string.
 */
package com.gartenia.cancerexercise.ui.exercise.test

enum class ExerciseTestType(val displayString:String) {
  ThirtySecSitStand("30 Second Sit to Stand Test"),
  SixMinWalk("Six Minute Walk Test")
}
