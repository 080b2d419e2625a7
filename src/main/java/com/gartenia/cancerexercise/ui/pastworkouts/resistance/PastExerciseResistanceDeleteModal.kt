/*
 * Wraps TextOnlyModal in a callable object that asks whether to delete a past resistance exercise.
 * The modal reports its choice as a boolean, and that choice goes to one of the two callbacks the
 * caller supplies.
 */
package com.gartenia.cancerexercise.ui.pastworkouts.resistance

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.TextOnlyModal

class PastExerciseResistanceDeleteModal(
    private val deleteExercise: () -> Unit,
    private val setDeleteSelected: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Only the title and right (keep) button text are set here; every other TextOnlyModal argument
        // keeps its default.
        TextOnlyModal(
            title = stringResource(R.string.delete_exercise_type),
            rightButtonText = stringResource(R.string.no_keep_exercise),
            buttonAction = { deleteSelected ->
                if (deleteSelected) {
                    // A true result hands deletion to the caller's deleteExercise callback.
                    deleteExercise()
                } else {
                    // A false result only resets the delete selection to false, so nothing is
                    // deleted.
                    setDeleteSelected(false)
                }
            }
        )
    }
}
