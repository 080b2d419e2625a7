package com.gartenia.cancerexercise.ui.add.exercise.aerobic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.DecrementExerciseValueButton
import com.gartenia.cancerexercise.ui.theme.ExerciseValueHeaderText
import com.gartenia.cancerexercise.ui.theme.ExerciseValueSubHeaderText
import com.gartenia.cancerexercise.ui.theme.ExerciseValueSubText
import com.gartenia.cancerexercise.ui.theme.IncrementExerciseValueButton
import com.gartenia.datalayer.enums.DistanceType

// Distance entry section of the add aerobic exercise screen: the header, the text field
// between two adjustment buttons, and the distance type label.

@Composable
fun DistanceContent(
    focusManager: FocusManager,
    distanceFocused: Boolean,
    distanceTextFieldValue: TextFieldValue,
    updateDistanceFocused: (Boolean) -> Unit,
    updateWorkingDistance: (TextFieldValue) -> Unit,
    moveDistanceCursorToEnd: (TextFieldValue) -> Unit,
    updateDistance: (TextFieldValue) -> Unit,
    distance: Double?,
    distanceType: DistanceType,
    incrementDistance: () -> Unit,
    decrementDistance: () -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(20.dp))
        ExerciseValueHeaderText(stringResource(id = R.string.distance_optional))
        ExerciseValueSubHeaderText()

        // The 106dp minimum height matches the inner column's, so the buttons and the field area
        // start on the same top line.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .defaultMinSize(minHeight = 106.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Enabled only when the distance is above zero; a null distance counts as 0.0, so the
            // button stays disabled while the field is empty and cannot push the value below zero.
            DecrementExerciseValueButton(
                decrementDistance,
                (distance ?: 0.0) > 0.0,
                Modifier.weight(1f)
            )
            // Fixed at 200dp while both buttons take weight(1f), so the leftover width splits
            // evenly and the field stays centered between them.
            Column(
                modifier = Modifier
                    .defaultMinSize(minHeight = 106.dp)
                    .width(200.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                DistanceTextField(
                    focusManager,
                    distanceFocused,
                    distanceTextFieldValue,
                    updateDistanceFocused,
                    updateWorkingDistance,
                    moveDistanceCursorToEnd,
                    updateDistance,
                    distance,
                    keyboardController
                )
                // Centered under the field, showing the long name of the current distance type.
                ExerciseValueSubText(
                    text = distanceType.displayLong,
                    Modifier.align(Alignment.CenterHorizontally)
                )
            }
            // Takes no enabled flag, unlike the decrement button, so it is always available,
            // including when the distance is null.
            IncrementExerciseValueButton(
                incrementDistance,
                Modifier.weight(1f)
            )
        }
    }
}
