package com.gartenia.cancerexercise.ui.add.exercise.resistance

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.DecrementExerciseValueButton
import com.gartenia.cancerexercise.ui.theme.ExerciseValueHeaderText
import com.gartenia.cancerexercise.ui.theme.ExerciseValueSubHeaderText
import com.gartenia.cancerexercise.ui.theme.IncrementExerciseValueButton

// Lays out the reps header, the decrement and increment buttons and the reps input.
@Composable
fun RepsContent(
    manager: FocusManager,
    reps: Int?,
    focused: Boolean,
    incrementReps: () -> Unit,
    decrementReps: () -> Unit,
    updateRepsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedReps: (String) -> Unit,
    controller: SoftwareKeyboardController?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Spacer(Modifier.height(20.dp))
        ExerciseValueHeaderText(
            stringResource(R.string.reps)
        )
        ExerciseValueSubHeaderText()
        Row(modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(start = 32.dp, end = 32.dp)
            .defaultMinSize(minHeight = 86.dp)
        ) {
            // The second argument is true only when reps is above zero; a null (empty) value
            // counts as zero, so it is false for both 0 and null.
            DecrementExerciseValueButton(
                decrementReps,
                (reps ?: 0) > 0
            )
            // The weighted column fills the width left between the two buttons.
            val modifier = Modifier.weight(1f)
            Column(
                modifier = modifier
            ) {
                RepsTextField(
                    manager,
                    reps,
                    focused,
                    updateRepsFocused,
                    parseAndUpdateTypedReps,
                    controller
                )
            }
            // The increment button gets no such flag, so nothing in this layout caps reps.
            IncrementExerciseValueButton(incrementReps)
        }
    }
}
