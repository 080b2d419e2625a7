package com.gartenia.cancerexercise.ui.add.exercise.resistance

import androidx.compose.foundation.layout.Arrangement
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

// Sets section: header and subheader, then the sets text field
// between the decrement and increment buttons.
@Composable
fun SetsContent(
    focusManager: FocusManager,
    sets: Int?,
    setsFocused: Boolean,
    incrementSets: () -> Unit,
    decrementSets: () -> Unit,
    updateSetsFocused: (Boolean) -> Unit,
    parseAndUpdateTypedSets: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    Column(modifier = Modifier.fillMaxWidth()) {

        Spacer(modifier = Modifier.height(20.dp))

        ExerciseValueHeaderText(stringResource(R.string.sets))
        ExerciseValueSubHeaderText()
        // The row is at least 86dp tall but may grow, and top alignment keeps the buttons level
        // with the field's top edge.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 32.dp, end = 32.dp)
                .defaultMinSize(minHeight = 86.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null sets value counts as zero, so the decrement button is disabled both when the
            // field is empty and when it holds zero.
            DecrementExerciseValueButton(onClick = decrementSets, enabled = (sets ?: 0) > 0)
            // With weight(1f), the field takes whatever width the two buttons leave, so the
            // buttons keep their own size.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Raw typed text goes to parseAndUpdateTypedSets, which does the parsing.
                SetsTextField(
                    focusManager = focusManager,
                    sets = sets,
                    setsFocused = setsFocused,
                    updateSetsFocused = updateSetsFocused,
                    parseAndUpdateTypedSets = parseAndUpdateTypedSets,
                    keyboardController = keyboardController
                )
            }
            // The increment button is always enabled; no upper limit is enforced in this view.
            IncrementExerciseValueButton(onClick = incrementSets)
        }
    }
}
