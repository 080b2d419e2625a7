/*
 * Supplies the saved-workout screen's top bar, reusing the shared workout bar with the same
 * add-workout title string.
 */
package com.gartenia.cancerexercise.ui.add.saved

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CreateWorkoutTopScaffoldBar

internal val workoutSavedTopBar: @Composable () -> Unit = @Composable {
    CreateWorkoutTopScaffoldBar(stringResource(id = R.string.add_workout))
}
