package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.gartenia.cancerexercise.R
import com.gartenia.datalayer.enums.ExerciseIntensity
import com.gartenia.datalayer.enums.WorkOutType

// region base views

@Composable
fun WorkoutsTopScaffoldBarText(text: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            modifier = Modifier.align(CenterHorizontally),
            color = Color.Gray,
            fontSize = 20.sp
        )
    }
}

/**
 * The string defaults are read with stringResource, which works here because default values are
 * evaluated inside the composable call.
 */
@Composable
fun TextOnlyModal(
    title: String = stringResource(R.string.cancel_default_message),
    shouldHaveLeftButton: Boolean = true,
    shouldHaveRightButton: Boolean = true,
    leftButtonText: String = stringResource(R.string.yes),
    rightButtonText: String = stringResource(R.string.cancel_no),
    buttonAction: ((Boolean) -> Unit)
) {
    // Back press and outside taps are disabled and the dismiss callback does nothing, so the
    // buttons are the only way out. If both button flags are false, the user cannot close this
    // dialog.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Card(
            modifier = Modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .fillMaxWidth(1f),
            shape = RoundedCornerShape(28.dp),
            elevation = 8.dp
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight(Alignment.CenterVertically)
                    .fillMaxWidth()
                    .padding(8.dp)
            ) {
                Spacer(Modifier.size(ccsSpacerSizeLarge))

                Column(
                    verticalArrangement = Arrangement.Center,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp)) {

                    Text(
                        text = title,
                        fontWeight = FontWeight.W500,
                        fontSize = 22.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .align(CenterHorizontally)
                            .fillMaxWidth()
                    )

                    // Each button brings its own spacer, so a hidden button leaves no extra gap
                    // under the title.
                    if (shouldHaveLeftButton) {
                        Spacer(Modifier.size(ccsSpacerSizeLarge))
                        PrimaryButton(buttonText = leftButtonText) {
                            // The left button reports true and the right button reports false, so
                            // one callback serves both.
                            buttonAction(true)
                        }
                    }

                    if (shouldHaveRightButton) {
                        Spacer(Modifier.size(ccsSpacerSizeLarge))
                        SecondaryButton(buttonText = rightButtonText) {
                            buttonAction(false)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ErrorDialogContent(
    errorMessage: String? = null,
    setErrorDialogDismissed: () -> Unit
) {
    // With back press and outside taps disabled, this callback is not reached by those gestures,
    // so closing normally goes through the OK button, which calls the same function.
    Dialog(
        onDismissRequest = { setErrorDialogDismissed.invoke() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Card(
            modifier = Modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .fillMaxWidth(1f),
            shape = RoundedCornerShape(28.dp),
            elevation = 8.dp
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight(Alignment.CenterVertically)
                    .fillMaxWidth()
                    .padding(8.dp)
            ) {
                Spacer(Modifier.size(ccsSpacerSizeLarge))

                Column(
                    verticalArrangement = Arrangement.Center,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp)) {

                    // A null message falls back to the generic error string, so the dialog never
                    // shows empty text.
                    Text(
                        text = errorMessage ?: stringResource(R.string.default_error_message),
                        fontWeight = FontWeight.W500,
                        fontSize = 22.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .align(CenterHorizontally)
                            .fillMaxWidth()
                    )

                    Spacer(Modifier.size(ccsSpacerSizeLarge))

                    PrimaryButton(
                        onClickRunOnce = true,
                        buttonText = stringResource(R.string.error_ok_close)
                    ) {
                        setErrorDialogDismissed.invoke()
                    }
                }
            }
        }
    }
}

// endregion base views

// region preview

@Preview(
    showBackground = true,
    widthDp = 300,
)
@Composable
fun PreviewPastWorkoutHeaderContent() {
    // Sample values for the preview only; a null note shows how the header looks when no note is
    // present.
    val date = "01/02/1234"
    val type = WorkOutType.Aerobic
    val note = null
    val intensity = ExerciseIntensity.One

    PastWorkoutHeaderContent(true, false, date, type, note, intensity, {}) {}
}

// endregion preview
