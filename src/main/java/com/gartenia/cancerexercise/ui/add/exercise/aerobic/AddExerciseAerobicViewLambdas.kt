/*
 * Holds the top bar for the add-aerobic-exercise screen as a composable lambda, so a scaffold can
 * take it as its top bar slot.
 */
package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CreateWorkoutTopScaffoldBar

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object AddExerciseAerobicViewLambdas {

    /**
     * The title is resolved with stringResource when composed, so it follows the current locale
     * and configuration.
     */
    internal val topBar: @Composable () -> Unit = {
        CreateWorkoutTopScaffoldBar(stringResource(R.string.add_workout))
    }
}
