/*
 * Holds composable lambdas for the past-workouts screen as internal shared values.
 */
package com.gartenia.cancerexercise.ui.pastworkouts

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.WorkoutsTopScaffoldBarText

internal object PastWorkoutsViewLambdas {
  /**
   * Built once as an object field, so each caller gets the same lambda, and the localized title is
   * looked up when it composes.
   */
  internal val topBarTitle: @Composable () -> Unit = {
    WorkoutsTopScaffoldBarText(stringResource(R.string.past_workouts))
  }
}
