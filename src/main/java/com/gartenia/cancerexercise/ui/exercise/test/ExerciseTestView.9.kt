package com.gartenia.cancerexercise.ui.exercise.test

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme

@Composable
private fun RequestActivityRecognitionPermission() {
    val permissionState = rememberPermissionState(permission = Manifest.permission.ACTIVITY_RECOGNITION)
    if (!permissionState.status.isGranted) {
        // Keyed on Unit, so the request launches once when this branch enters composition, not on
        // every recomposition while the permission stays denied.
        LaunchedEffect(key1 = Unit) {
            permissionState.launchPermissionRequest()
        }
    }
}

@Composable
fun ThirtySecondSitStandTestCompleteViewContentPreview() {
    CancerExerciseTheme {
        ThirtySecondSitStandTestCompleteViewContent(
            false,
            10,
            {},
            {})
    }
}
