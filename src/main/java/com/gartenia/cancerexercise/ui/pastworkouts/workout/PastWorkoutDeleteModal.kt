/*
 * Shows the delete confirmation for a past workout through TextOnlyModal. The modal's boolean
 * result is routed into one of the two callbacks supplied at construction.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.workout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.TextOnlyModal

internal class PastWorkoutDeleteModal(
    private val deleteWorkout: () -> Unit,
    private val setDeleteSelected: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        TextOnlyModal(
            title = stringResource(R.string.delete_workout_type),
            rightButtonText = stringResource(R.string.no_keep_workout),
            buttonAction = remember(deleteWorkout, setDeleteSelected) { { result ->
                if (result) {
                    // A true result deletes the workout. A false result keeps the workout and only
                    // sets the delete selection back to false.
                    deleteWorkout()
                } else {
                    setDeleteSelected(false)
                }
            }
            }
        )
    }
}
