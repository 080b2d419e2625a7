package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.R

/**
 * A notes field with a centered label. A null text means no notes.
 */
@Composable
fun ExerciseSelectionNotesInputView(
    focusManager: FocusManager,
    label: String = stringResource(id = R.string.notes_optional),
    enabled: Boolean = true,
    text: String?,
    placeholder: String = stringResource(id = R.string.notes_placeholder),
    saveNotes: (String?) -> Unit,
    controller: SoftwareKeyboardController?
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = label,
            style = TextStyle(
                fontSize = 23.sp,
                color = FitnessBlack,
                fontWeight = FontWeight.W300,
                fontFamily = FontFamily.Default
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // The field keeps no text of its own. What it shows always comes from text, so the field
        // only changes on screen if the caller stores what saveNotes receives and passes it back.
        TextField(
            value = text ?: "",
            onValueChange = { value ->
                // Empty notes are reported as null
                if (value.isNotEmpty()) {
                    saveNotes.invoke(value)
                }
                else {
                    // Clearing the last character sends null. Once null comes back as text, the
                    // field shows it as empty again.
                    saveNotes.invoke(null)
                }
            },
            modifier = Modifier
                .onFocusChanged { focusState ->
                    if (!focusState.isFocused) {
                        // The keyboard is hidden whenever focus leaves, including when Done clears
                        // focus. With a null controller nothing is hidden.
                        controller?.hide()
                    }
                }
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            enabled = enabled,
            readOnly = false,
            textStyle = TextStyle(
                fontSize = 16.sp,
                color = FitnessBlack,
                fontWeight = FontWeight.W300,
                textAlign = TextAlign.Center
            ),

            placeholder = {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)) {
                    // With fill off, the weight caps the placeholder at the space left rather than
                    // stretching it.
                    Text(placeholder, color = FitnessGrey, modifier = Modifier
                        .weight(1f, false)
                        .align(Alignment.CenterHorizontally))
                }
            },

            keyboardOptions = TextKeyboardOptions(),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus(true)
            }),
            minLines = 3,
            colors = PlainTextFieldColors(),
        )
    }
}
