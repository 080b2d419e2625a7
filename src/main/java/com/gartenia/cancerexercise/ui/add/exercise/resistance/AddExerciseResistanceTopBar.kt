/*
 * Supplies the add-resistance-exercise screen's top bar: a composable lambda rendering the shared
 * workout bar with the add-workout title.
 */
package com.gartenia.cancerexercise.ui.add.exercise.resistance

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CreateWorkoutTopScaffoldBar

internal val addExerciseResistanceTopBar: @Composable () -> Unit = @Composable {
    CreateWorkoutTopScaffoldBar(stringResource(id = R.string.add_workout))
}
