package com.gartenia.cancerexercise.ui.exercise.test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Layout of the six-minute walk test content: the completion message, the distance
// entry field with its numeric keyboard, the encouragement text, and either the save
// button or a disabled button depending on the first parameter.
@Composable
fun SixMinWalkTestViewContent(showSaveButton: Boolean,
               distanceWalked: String,
               setDistanceWalked: ((String) -> Unit),
               saveDistanceWalked: (() -> Unit)) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Column(modifier = Modifier.align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text("Test Complete!", modifier = Modifier.align(Alignment.CenterHorizontally), style = TextStyle(fontSize = 16.sp))
            Spacer(modifier = Modifier.height(16.dp))
            Text("How far did you walk (in meters)?", modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 32.dp, vertical = 0.dp), style = TextStyle(fontSize = 16.sp, textAlign = TextAlign.Center))
            // The unit suffix is shown inside the field text, and the cursor is put at the end of
            // the number, before the suffix: for "120" the field shows "120 m" with the cursor at
            // 3. A new TextFieldValue is built on each recomposition, so the selection is reset to
            // this spot after every edit.
            TextField(value = TextFieldValue(text = "$distanceWalked m", selection = TextRange(distanceWalked.length)),
                onValueChange = { value -> setDistanceWalked(value.text) },
                placeholder = { Text("Enter Reps") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                textStyle = TextStyle(fontSize = 34.sp, textAlign = TextAlign.Center),
                maxLines = 1,

                modifier = Modifier.align(Alignment.CenterHorizontally),
                colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent, focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text("Great job on your test! Over time you wil see you are completing more reps and feeling fitter",
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp, vertical = 0.dp),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Center))
            Spacer(modifier = Modifier.height(16.dp))
            // Both branches draw a button with the same label, height and padding, so the layout
            // does not shift when showSaveButton changes.
            if (showSaveButton) {
                Button(onClick = saveDistanceWalked,
                    enabled = true,
                    modifier = Modifier
                        .height(40.dp)
                        .fillMaxWidth(1.0f)
                        .padding(horizontal = 32.dp, vertical = 4.dp)) {
                    Text("Save My Progress", style = TextStyle(fontSize = 18.sp, textAlign = TextAlign.Center))
                }
            } else {
                // Disabled, so the empty handler is never called.
                Button(onClick = {  },
                    enabled = false,
                    modifier = Modifier
                        .height(40.dp)
                        .fillMaxWidth(1.0f)
                        .padding(horizontal = 32.dp, vertical = 4.dp),) {
                    Text("Save My Progress", style = TextStyle(fontSize = 18.sp, textAlign = TextAlign.Center))
                }
            }
        }
    }
}
