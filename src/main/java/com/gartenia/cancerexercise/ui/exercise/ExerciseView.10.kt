package com.gartenia.cancerexercise.ui.exercise

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme

@SuppressLint("UnrememberedMutableState")
@Composable
fun ExitExerciseAlertDialog(closeModal:() -> Unit, navBack:() -> Boolean, exerciseTitle: String) {
    // Back presses and taps outside the dialog call closeModal, the same as "No", so only "Yes"
    // leaves the exercise.
    AlertDialog(
        onDismissRequest = closeModal,
        confirmButton = {
            TextButton(onClick = {
                closeModal()
                navBack()
            }) {
                Text("Yes")
            }
        },
        modifier = Modifier.padding(16.dp),
        dismissButton = { TextButton(onClick = { closeModal() }){
            Text("No")
        }
        },
        title = {Text(text = "Warning!")},
        text = {Text("Are you sure you want to exit \"$exerciseTitle\"")}
    )
}

@Preview(
    showSystemUi = true,
    showBackground = true
)
@Composable
fun WorkoutDetailsPreview() {
    val exercise =
        CancerExercise(
            title = "title",
            subtitle = "subtitle",
            tags = listOf("mat", "band"),
            imageUrl = "content",
            equipment = listOf("mat", "band"),
            instructions = listOf("custom instructions go here"),
            inRoutine = true,
            orderInRoutine = 5
        )

    CancerExerciseTheme() {
        ExerciseDetails(
            exercise = exercise,
            closeDetails = { -> }
        )
    }
}

@Preview(
    showBackground = true
)
@Composable
fun ExerciseHeaderPreview(
) {

    CancerExerciseTheme {
        // Every callback here is a no-op, so the preview shows the header but taps do nothing.
        ExerciseHeader(
            step = 1,
            closeModal = { },
            showModal = { },
            exerciseTitle = "Exercise 1",
            steps = listOf(1,2,3),
            onSkipClick = { },
            onPreviousClick = {  }
        )
    }
}

@Preview(
    showBackground = true
)
@Composable
fun ExerciseUpNextPreview(
) {
    CancerExerciseTheme {
        // timerDone does nothing, so the preview does not react when the timer finishes.
        ExerciseUpNext(upNext = "Exercise 2", timerDone = { })
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
fun AerobicExercisePreview(
) {
    CancerExerciseTheme {
        AerobicExercise(exerciseTitle = "Exercise 2")
    }
}

@Preview(
    name = "NextButton",
    showBackground = true,
    showSystemUi = true
)
@Composable
fun NextButtonPreview(
) {
    CancerExerciseTheme {
        NextButton {}
    }
}
