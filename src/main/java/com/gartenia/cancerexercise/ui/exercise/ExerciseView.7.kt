package com.gartenia.cancerexercise.ui.exercise

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.gartenia.cancerexercise.ui.exercise.common.ExerciseHeaderView

@Composable
fun ResistanceExerciseViewContentWrapper(
    title: String,
    subTitle: String,
    upNextText: String,
    exerciseDisplayName: String,
    exerciseDataName: String,
    exerciseDescription: String,
    onExerciseDetailSelected: (String) -> Unit,
    openExitExerciseModal: () -> Unit,
    percentFilled: Float,
    nextAction: () -> Unit
) {
    // Children of a Box are layered, not stacked, so each section positions itself with its own
    // alignment.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier.align(Alignment.TopCenter)
        ) {
            ExerciseHeaderView(
                title,
                subTitle,
                openExitExerciseModal
            )
        }

        Column(
            modifier = Modifier.align(Alignment.TopCenter)
        ) {
            // Inside the full-size Box this spacer takes a quarter of the screen height. The
            // exercise content then starts below that point, drawn over the header only if the
            // header is taller.
            Spacer(modifier = Modifier.fillMaxHeight(0.25f))
            ResistanceExerciseViewContent(
                exerciseDisplayName,
                exerciseDataName,
                onExerciseDetailSelected,
                exerciseDescription
            )
        }

        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
        ) {
            Column(
                modifier = Modifier
            ) {
                // The button stays above the up-next view, and both are pinned to the bottom edge.
                NextButton(
                    nextAction
                )
                ExerciseUpNextView(
                    upNextText,
                    percentFilled
                )
            }
        }
    }
}
