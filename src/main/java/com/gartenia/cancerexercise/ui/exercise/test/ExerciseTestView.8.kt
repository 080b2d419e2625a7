package com.gartenia.cancerexercise.ui.exercise.test

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Content shown once the thirty-second sit-to-stand test is complete:
// the result heading, the reps entry field, the encouragement text and the save
// or continue button.

@Composable
fun ThirtySecondSitStandTestCompleteViewContent(
    saveEnabled: Boolean,
    repsCompleted: Int?,
    setRepsCompleted: (String) -> Unit,
    saveRepsCompleted: () -> Unit
) {
    Column() {
        Column(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            Text("Test Complete!",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyle(fontSize = 24.sp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text("How many sit to stands did you complete",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 32.dp, vertical = 0.dp),
                style = TextStyle(fontSize = 16.sp,  textAlign = TextAlign.Center)
            )
            // Large text field for reps
            var text: String = if (repsCompleted == null) {
                ""
            } else {
                // The field always shows repsCompleted, not the raw keystrokes, so text only
                // changes once the caller stores a new Int; input the caller rejects leaves the
                // field unchanged, and "007" comes back as "7".
                repsCompleted.toString()
            }
            // A null count shows an empty field, so the "0" placeholder appears until a number is
            // stored.
            TextField(
                value = text,
                onValueChange = { input ->
                    setRepsCompleted(input)
                },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textStyle = TextStyle(fontSize = 34.sp, textAlign = TextAlign.Center),
                placeholder = {Text("0")},
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                singleLine = false,
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Encouragement
            Text("Great job on your test! " +
                    "Over time you wil see you are completing more reps and feeling fitter",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Light,
                    fontStyle = FontStyle.Italic, textAlign = TextAlign.Center)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Save button
            if (saveEnabled) {
                // Only this branch wires saveRepsCompleted and fixes the button height at 40dp.
                Button(
                    onClick = saveRepsCompleted,
                    modifier = Modifier
                        .height(40.dp)
                        .fillMaxWidth(1f)
                        .padding(horizontal = 32.dp, vertical = 4.dp),
                    enabled = true,
                ) {
                    Text(text = "Save")
                }
            } else {
                // Disabled, so the empty click handler never runs; the "Continue" label is shown
                // while saving is not allowed.
                Button(
                    onClick = {

                    },
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 32.dp, vertical = 4.dp),
                    enabled = false,
                ) {
                    Text(text = "Continue")
                }
            }
        }
    }
}

private val textStyle = TextStyle(
    color = Uiconstants.skinBodyText,
    fontSize = 18.sp,
    textAlign = TextAlign.Center)

/**
 * Formats whole seconds as minutes and two-digit seconds, e.g. 65 gives "1:05" and 600 gives
 * "10:00"; minutes are not padded.
 */
private fun timeString(seconds: Int): String {
    val minutes = (seconds / 60).toString()
    var secondsPart = (seconds % 60).toString()
    // Pads single-digit seconds so 5 renders as "05" rather than "5".
    if (secondsPart.length < 2) {
        secondsPart = "0$secondsPart"
    }
    return "$minutes:$secondsPart"
}

@Preview(showBackground = true)
@Composable
private fun ThirtySecondSitStandViewPreview() {
    // The trailing lambda fills the saveRepsCompleted parameter.
    ThirtySecondSitStandTestCompleteViewContent(saveEnabled = false,
        repsCompleted =  null,
        setRepsCompleted = {}) {}
}
