package com.gartenia.cancerexercise.ui.pastworkouts.aerobic

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.TextOnlyModal

class ExerciseDeleteModal(
    private val deleteExercise: () -> Unit,
    private val setDeleteSelected: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {

        // keepGoing true runs the delete. False only clears the delete selection flag, so nothing
        // is removed. Only the title and the right (keep) button label are overridden here.
        TextOnlyModal(
            title = stringResource(R.string.delete_exercise_type),
            rightButtonText = stringResource(R.string.no_keep_exercise),
            buttonAction = { keepGoing ->
                if (keepGoing) {
                    deleteExercise.invoke()
                } else {
                    setDeleteSelected.invoke(false)
                }
            }
        )

    }

}
