/*
 * Compose building blocks for an exercise screen: a header with a close button, a pre-start card,
 * a blue description sheet and a workout library sheet. None of them holds state. Every action
 * goes out through a callback that the caller passes in, such as opening the exit modal, starting
 * the exercise, closing a sheet or selecting an exercise by its data name. The description sheet's
 * footer can open the library sheet, and the library list reports the chosen name through the same
 * kind of (String) -> Unit callback that the pre-start card's info button uses. Two previews
 * render the pre-start card and the description sheet with sample text.
 */
package com.gartenia.cancerexercise.ui.exercise.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Close
import androidx.compose.material.icons.sharp.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist.WorkoutDetailsDataModel
import com.gartenia.cancerexercise.ui.resources.workoutlibrary.workoutlibrarylist.WorkoutLibraryListSuccessContent
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.fitnessBlue
import com.gartenia.cancerexercise.ui.theme.fitnessDarkGray
import com.gartenia.cancerexercise.ui.theme.fitnessGrey

/**
 * Shows the title and subtitle under a small close icon, with a full-width divider below. The
 * close icon does not dismiss anything itself; it only calls openExitExerciseModal, so the caller
 * decides what leaving involves.
 */
@Composable
fun ExerciseHeaderView(title: String, subTitle: String, openExitExerciseModal: () -> Unit) {
    Column {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)) {
            Spacer(modifier = Modifier.height(8.dp))
            // The button is sized to 16dp, which also bounds its touch area, so this close target
            // is smaller than a default icon button.
            IconButton(
                onClick = openExitExerciseModal,
                modifier = Modifier.size(16.dp)
            ) {
                Icon(
                    Icons.Sharp.Close,
                    tint = fitnessDarkGray,
                    contentDescription = stringResource(R.string.close_exercise_icon_description)
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                title,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Light,
                )
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                subTitle,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // The divider sits in the outer Column, outside the padded one, so it runs edge to edge
        // instead of being inset by 16dp.
        Divider(color = Color.LightGray, thickness = 1.dp)
    }
}

/**
 * Card shown before an exercise begins. The display name is the text the user reads, while
 * exerciseDataName is what the info button hands to onExerciseDetailSelected, so the two may
 * differ.
 */
@Composable
fun ExerciseWaitingToStartViewContent(
    exerciseDisplayName: String,
    exerciseDataName: String,
    exerciseDescription: String,
    startExerciseAction: () -> Unit,
    onExerciseDetailSelected: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(1.0f)
    ) {
        Row(
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
        ) {
            // Invisible placeholder that keeps the title centered against the info button
            IconButton(
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .alpha(0f),
                onClick = {}
            ) {
                // This is a default-size IconButton like the info button, so both sides reserve
                // equal width. Its onClick is empty, so a tap on the hidden button does nothing.
                Icon(
                    Icons.Sharp.Close,
                    tint = fitnessDarkGray,
                    contentDescription = stringResource(R.string.close_exercise_icon_description)
                )
            }
            Text(
                exerciseDisplayName,
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                style = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = 24.sp
                )
            )
            // Passes the data name, not the display name, so details are looked up by the stored
            // name even when the shown title is different.
            IconButton(
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically),
                onClick = { onExerciseDetailSelected(exerciseDataName) }
            ) {
                Icon(
                    Icons.Sharp.Info,
                    tint = fitnessDarkGray,
                    contentDescription = stringResource(R.string.exercise_details_icon_description)
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Horizontal padding of 32dp plus TextAlign.Center keeps long descriptions wrapped inside
        // the card, with each line centered.
        Text(
            exerciseDescription,
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 0.dp)
                .align(alignment = Alignment.CenterHorizontally),
            style = TextStyle(
                color = fitnessDarkGray,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        TextButton(
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            onClick = startExerciseAction
        ) {
            // The label is a fixed string, unlike the icon descriptions, which come from string
            // resources.
            Text(
                "Begin here",
                style = TextStyle(
                    color = fitnessBlue,
                    fontSize = 20.sp
                )
            )
        }
    }
}

/**
 * Blue sheet that shows one item per description entry, then a spacer, then the footer. With an
 * empty list, only the spacer and the footer appear.
 */
@Composable
fun ExerciseDescriptionBottomSheetContentView(
    exerciseDescriptionBottomSheetContent: List<ExerciseUIModalDescription>,
    closeSheet: () -> Unit,
    showExerciseLibrary: () -> Unit
) {
    Box(
        modifier = Modifier.background(fitnessBlue)
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        LazyColumn(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
        ) {
            // Each entry becomes its own lazy item without a key, so items are identified by their
            // position in the list.
            exerciseDescriptionBottomSheetContent.forEach { exerciseDescription ->
                item {
                    ExerciseDescriptionItem(data = exerciseDescription)
                }
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The footer is the last lazy item, so it scrolls with the content and is reached only
            // after every description.
            item {
                ExerciseDescriptionFooter(showExerciseLibrary, closeSheet)
            }
        }
    }
}

@Composable
fun ExerciseDescriptionItem(data: ExerciseUIModalDescription) {
    // Header, body and the optional hint, in white on the sheet's blue background.
    Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)) {
        Text(data.header, style = TextStyle(color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold))
        Spacer(modifier = Modifier.height(8.dp))
        Text(data.body, style = TextStyle(color = Color.White, fontSize = 16.sp))
        // The hint and the spacer above it are drawn only when hint is non-null, so an entry
        // without a hint has no trailing gap.
        data.hint?.let { hint ->
            Spacer(modifier = Modifier.height(8.dp))
            Text(hint, style = TextStyle(color = Color.White, fontSize = 14.sp, fontStyle = FontStyle.Italic))
        }
    }
}

@Composable
fun ExerciseDescriptionFooter(showExerciseLibrary: () -> Unit, closeSheet: () -> Unit) {
    // The library opens over this sheet; "Got it" closes the sheet and shows the exercise.
    Row(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Both buttons only forward to the caller's callbacks; SpaceBetween pushes them to
        // opposite edges of the full-width row.
        TextButton(onClick = showExerciseLibrary) {
            Text("Workout Exercises", style = TextStyle(color = Color.White, fontSize = 18.sp))
        }
        TextButton(onClick = closeSheet) {
            Text(stringResource(R.string.got_it), style = TextStyle(color = Color.White, fontSize = 18.sp))
        }
    }
}

/**
 * Library sheet with a grey header bar holding a centered title and a Done button, then a divider,
 * then the workout list. Selecting a workout forwards the name the list supplies to
 * onExerciseDetailSelected, and Done only calls closeLibraryModal.
 */
@Composable
fun ExerciseLibraryBottomSheetContentView(
    workoutDetailsDataModelList: List<WorkoutDetailsDataModel>,
    onExerciseDetailSelected: (String) -> Unit,
    closeLibraryModal: () -> Unit
) {
    // The sheet takes 95% of the available height rather than all of it.
    Column (
        modifier = Modifier.fillMaxHeight(0.95f)
    ) {
        Row (
            modifier = Modifier.fillMaxWidth(1.0f)
        ) {
            // The title and the Done button share one Box, so the title stays centered across the
            // full width however wide the Done button is, while the button sits at the end edge.
            Box(
                modifier = Modifier
                    .background(fitnessGrey)
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = 8.dp, vertical = 0.dp)
            ) {
                Text(
                    "Workout Exercises",
                    modifier = Modifier.align(Alignment.Center),
                    color = fitnessDarkGray
                )
                TextButton(
                    onClick = closeLibraryModal,
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    Text(
                        "Done",
                        style = TextStyle(
                            color = fitnessBlue,
                            fontSize = 18.sp
                        )
                    )
                }
            }
        }
        Divider(color = Color.LightGray, thickness = 1.dp)
        // The list gets the same callback unchanged, so a pick from the library takes the same
        // path as a tap on the info button on the pre-start card.
        WorkoutLibraryListSuccessContent(workoutDetailsDataModelList, onExerciseDetailSelected)
    }
}

/**
 * Renders at 320dp wide with a long title to check how the centered header wraps between the two
 * icon buttons. The data name is empty because no click is exercised.
 */
@Composable
@Preview(showBackground = true, widthDp = 320, heightDp = 300)
fun ExerciseWaitingToStartPreview() {
    CancerExerciseTheme {
        ExerciseWaitingToStartViewContent(
            exerciseDisplayName = "This is a very long title",
            "",
            "The quick brown fox jumps over the white fence",
            startExerciseAction = {},
            onExerciseDetailSelected = {}
        )
    }
}

/**
 * Renders one entry with an empty header and a short body at 420x600, which shows the footer below
 * a short list.
 */
@Composable
@Preview(showBackground = true, widthDp = 420, heightDp = 600)
fun PreviewExerciseDescriptionBottomSheetContent() {
    CancerExerciseTheme {
        ExerciseDescriptionBottomSheetContentView(
            listOf(ExerciseUIModalDescription("", "Lift your right arm")),
            closeSheet = {},
            showExerciseLibrary = {}
        )
    }
}
