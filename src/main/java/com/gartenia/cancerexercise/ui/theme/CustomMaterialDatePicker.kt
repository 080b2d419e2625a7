/*
 * Shows a Material 3 date picker inside a dialog and reports the chosen day, as epoch
 * milliseconds, through a callback from the caller. The dialog reads its DatePickerState, which by
 * default is remembered in calendar mode, when "Set Date" is pressed, and then calls
 * hideDateDialog. "Cancel" and an outside dismissal call only hideDateDialog. The dialog and the
 * picker inside it both use the color set from defaultDatePickerColors. The dialog stays on screen
 * while it is composed, so the caller must stop composing it from hideDateDialog.
 */
package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme.typography
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Calendar

/**
 * A caller can pass its own state to preset the selection or the display mode. The default state
 * is remembered across recompositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomMaterialDatePickerDialog(
    dateSelectedCallback: (dateInitialized: Long) -> Unit,
    hideDateDialog: () -> Unit,
    state: DatePickerState = rememberDatePickerState(
        initialDisplayMode = DisplayMode.Picker,
    ),
){
    DatePickerDialog(
        onDismissRequest = hideDateDialog,
        colors = defaultDatePickerColors(),
        confirmButton = {
            TextButton(
                onClick = {
                    // Without a selection, the current time is reported
                    if(state.selectedDateMillis == null){
                        // This value keeps the current time of day, while a picked date arrives as
                        // the start of that day in UTC.
                        dateSelectedCallback(Calendar.getInstance().time.time)
                    }
                    else{
                        // Reads the state a second time. The branch above has already ruled out
                        // null.
                        dateSelectedCallback(state.selectedDateMillis!!)
                    }
                    hideDateDialog()
                }
            ) {
                Text("Set Date")
            }
        },
        dismissButton = {
           TextButton(
               onClick = hideDateDialog
           ) {
               Text("Cancel")
           }
        },
    ) {
        // With the mode toggle off, the user stays in the mode the state starts in, so the
        // text-field colors apply only to a state that starts in input mode.
        DatePicker(state = state,
            title = { Text(text = "Select Date", style = typography.titleSmall, modifier = Modifier.padding(start = 24.dp, top = 12.dp, bottom = 8.dp)) },
            showModeToggle = false,
            colors = defaultDatePickerColors()
        )
    }
}

/**
 * Must be composable because DatePickerDefaults.colors reads the current theme. Each call builds a
 * fresh color set from the shared theme values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun defaultDatePickerColors() = DatePickerDefaults.colors(
    containerColor = datePickerBackground,
    titleContentColor = datePickerHeaderColor,
    headlineContentColor = datePickerHeaderColor,
    weekdayContentColor = datePickerNavItemsColor,
    subheadContentColor = datePickerNavItemsColor,
    navigationContentColor = datePickerNavItemsColor,
    yearContentColor = datePickerNavItemsColor,
    selectedYearContentColor = Color.White,
    selectedYearContainerColor = fitnessBlue,
    selectedDayContentColor = Color.White,
    selectedDayContainerColor = fitnessBlue,
    todayContentColor = fitnessBlue,
    todayDateBorderColor = fitnessBlue,
    dayInSelectionRangeContentColor = Color.White,
    dayInSelectionRangeContainerColor = fitnessBlue,
    dateTextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = fitnessBlue,
        unfocusedTextColor = fitnessBlue,
        errorTextColor = Color(0xFFAC2D2F),
        cursorColor = fitnessBlue,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        focusedLabelColor = fitnessBlue,
        unfocusedLabelColor = fitnessBlue,
    )
)

/**
 * Renders only the theme with empty content, so no part of the dialog appears.
 */
@Preview()
@Composable
fun CustomMaterialDatePickerDialogPreview(){
    CancerExerciseTheme {
    }
}
