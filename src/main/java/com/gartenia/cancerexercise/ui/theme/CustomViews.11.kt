package com.gartenia.cancerexercise.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.gartenia.cancerexercise.R

/**
 * Each function here exists only for the Compose preview tooling; showSystemUi draws the status
 * and navigation bars around the content.
 */
@Preview(name = "Date View", showBackground = true, widthDp = 480, showSystemUi = true)
@Composable
fun PreviewClickableRoundedTimeView()
{
    // Empty callbacks, because clicks have no effect in a preview.
    ClickableRoundedTimeView(false, displayDate = stringResource(R.string.select_date)) { }
}

@Preview(name = "Text Input View", showBackground = true, widthDp = 320, showSystemUi = true)
@Composable
fun PreviewCreateNotesContent()
{
    ExerciseSelectionNotesInputView(
        LocalFocusManager.current,
        hint = "",
        onNotesChange = { },
        controller = LocalSoftwareKeyboardController.current
    )
}

@Preview(name = "Past Exercise Notes", showBackground = true, widthDp = 320, showSystemUi = true)
@Composable
fun PreviewPastNotesContent()
{
    PastExerciseNotesView("Test notes...", )
}

@Preview(name = "Error Dialog", showBackground = true, widthDp = 480, showSystemUi = true)
@Composable
fun PreviewErrorDialogContent()
{
    ErrorDialogContent(stringResource(R.string.error_default_loading_message)) { }
}

@Preview(name = "Cancel Dialog", showBackground = true, widthDp = 480, showSystemUi = true)
@Composable
fun PreviewCancelDialogContent()
{
    TextOnlyModal(buttonAction = { })
}

@Composable
@Preview(widthDp = 320, heightDp = 320)
fun PreviewScrollingFadeView()
{
    ScrollingFadeView(true, 0f)
}

@Composable
@Preview(widthDp = 320, heightDp = 320)
fun PreviewScrollingFadeViewInverted()
{
    // Same view as the preview above, but with rotation set to 180 degrees to show the flipped
    // fade.
    ScrollingFadeView(true, rotation = 180f)
}

@Preview(name = "Exercises - Value Sub Header", showBackground = true)
@Composable
fun ExerciseValueSubHeaderTextPreview() {
    // Only these last two previews are wrapped in CancerExerciseTheme, so the earlier ones render
    // without the app theme.
    CancerExerciseTheme {
        ExerciseValueSubText(text = stringResource(R.string.activity_at_a_gln))
    }
}

@Preview(name = "Exercises - Dropdown Selection", showBackground = true)
@Composable
fun WorkoutDropDownSelectionTextViewPreview() {
    CancerExerciseTheme {
        WorkoutDropDownSelectionTextView(text = stringResource(R.string.exercise_min_rest_confirmation))
    }
}
