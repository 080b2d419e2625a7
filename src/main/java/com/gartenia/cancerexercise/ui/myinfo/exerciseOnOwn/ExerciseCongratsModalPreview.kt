/*
 * Shows the congratulations modal forced open, with both callbacks doing nothing, so it renders
 * without any app state.
 */
package com.gartenia.cancerexercise.ui.myinfo.exerciseOnOwn

import androidx.compose.runtime.Composable

import com.gartenia.cancerexercise.ui.theme.ExerciseCongratsModal

@Composable
fun ExerciseCongratsModalPreview() {
    ExerciseCongratsModal(
        showDialog = true,
        takeMeToMyPlanClicked = {},
        dismissDialog = {},
    )
}
