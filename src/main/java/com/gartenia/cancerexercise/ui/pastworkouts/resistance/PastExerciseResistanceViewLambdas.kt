/*
 * Supplies a composable top-bar lambda that renders CreateWorkoutTopScaffoldBar, titled with the
 * localized past-workout string resource.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.resistance

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CreateWorkoutTopScaffoldBar

/**
 * Because this is an object, topBar is created once and every caller shares the same lambda
 * instance.
 */
object PastExerciseResistanceViewLambdas {
  // Top bar shown on the past workout screen
  internal val topBar: @Composable () -> Unit = {
    CreateWorkoutTopScaffoldBar(
        stringResource(R.string.past_workout))
  }
}
