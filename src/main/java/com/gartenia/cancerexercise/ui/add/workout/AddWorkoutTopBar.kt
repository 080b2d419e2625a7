package com.gartenia.cancerexercise.ui.add.workout

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CreateWorkoutTopScaffoldBar

// Top bar content for the add-workout screen.
internal val addWorkoutTopBar: @Composable () -> Unit = @androidx.compose.runtime.Composable { CreateWorkoutTopScaffoldBar(stringResource(R.string.add_workout)) }
