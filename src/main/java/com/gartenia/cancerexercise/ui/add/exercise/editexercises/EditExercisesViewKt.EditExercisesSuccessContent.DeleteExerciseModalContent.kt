/*
 * Builds the animated-visibility content for the confirmation modal shown before an exercise is
 * deleted. The caller supplies the delete action and the setter for the pending exercise. The
 * modal's button action receives a Boolean choice and routes it to exactly one of them. The lambda
 * is remembered with both callbacks as keys.
 */
package com.gartenia.cancerexercise.ui.add.exercise.editexercises

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.TextOnlyModal
import com.gartenia.datalayer.models.UserCustomExerciseNameModel

internal fun DeleteExerciseModalContent(
    deleteExercise: () -> Unit,
    setDeletedExercise: (UserCustomExerciseNameModel?) -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val title = stringResource(
        id = R.string.delete_exercise_name
    )
    val destructButtonName = stringResource(
        id = R.string.no
    )
    TextOnlyModal(
        title = title,
        rightButtonText = destructButtonName,
        // Confirming deletes the exercise; declining clears the pending selection.
        buttonAction = remember(deleteExercise, setDeletedExercise) {
            { shouldDelete: Boolean ->
                if (shouldDelete) {
                    // This branch runs only the caller's deletion and does not call
                    // setDeletedExercise.
                    deleteExercise()
                } else {
                    // Passing null clears the exercise held for deletion, and no delete call is
                    // made on this branch.
                    setDeletedExercise(null)
                }
                Unit
            }
        }
    )
}
