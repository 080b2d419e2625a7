/*
 * Draws a top bar by resolving the localized past-workout title and passing it to the shared
 * CreateWorkoutTopScaffoldBar composable.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CreateWorkoutTopScaffoldBar

@Composable
fun PastWorkoutTopBar() {
    CreateWorkoutTopScaffoldBar(stringResource(R.string.past_workout))
}
