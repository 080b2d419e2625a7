/*
 * Renders a rating screen: a colored box grows up from the bottom of the screen as the user drags
 * it. RateView collects the view model's state with lifecycle awareness and passes one-shot events
 * on to its caller. It hands that state, plus drag and select callbacks, to RateContent, which
 * picks the loading, success or failed layout. Drag deltas go to viewModel.updateDrag, and the
 * color, texts, height and name come back through uiState. A Select button, shown only on a
 * non-white background, calls viewModel.selectValue.
 */
package com.gartenia.cancerexercise.ui.rate

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.LoadingContent
import com.gartenia.datalayer.enums.RateViewType

@Composable
fun RateView(
    viewModel: RateViewModel,
    sendSelectedValue: (Int, RateViewType) -> Unit,
) {
    // Reading value here makes RateView recompose on each new state; collection pauses while the
    // lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so collection starts once per entry into composition instead of on every
    // recomposition. repeatOnLifecycle cancels the collect below STARTED and restarts it on
    // return, so events are not handled while the screen is stopped.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect {
                // RateEvents has only this branch, and each event's index and type go straight to
                // the caller.
                when (it) {
                    is RateEvents.SendSelectedValue -> sendSelectedValue(it.index, it.type)
                }
            }
        }
    }
    RateContent(uiState,
        updateDrag = { offset -> viewModel.updateDrag(offset) },
        selectValue = { -> viewModel.selectValue() })
}

@Composable
fun RateContent(
    uiState: RateUIState,
    updateDrag: (Float) -> Unit,
    selectValue: () -> Unit
) {
    // The when is exhaustive over the three states, so a new RateUIState subtype must get a branch
    // here.
    when (uiState) {
        RateUIState.Loading -> RateLoadingContent()
        is RateUIState.Success -> RateSuccessContent(
            uiState.model.mainText,
            uiState.model.subText,
            uiState.model.backGroundColor,
            uiState.model.boxHeight,
            uiState.model.userName,
            updateDrag,
            selectValue
        )

        RateUIState.Failed -> RateFailedContent()
    }
}

@Composable
fun RateLoadingContent() {
    LoadingContent()
}

// Nothing is shown when loading failed.
@Composable
fun RateFailedContent() {

}

@Composable
fun RateSuccessContent(
    mainText: Int,
    subText: Int,
    background: Color,
    boxHeight: Float,
    userName: String,
    updateDrag: (Float) -> Unit,
    selectValue: () -> Unit
) {
    // The outer box fills the screen so the inner box can be pinned to its bottom edge.
    Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
        // The height is boxHeight as a fraction of the screen; for example, 0.3f fills the bottom
        // 30%. With reverseDirection set to true, an upward drag gives a positive delta: a finger
        // moving up 10 px sends +10 to updateDrag.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(fraction = boxHeight)
                .background(background)
                .align(Alignment.BottomCenter)
                .draggable(
                    orientation = Orientation.Vertical,
                    state = rememberDraggableState(onDelta = { delta -> updateDrag(delta) }),
                    reverseDirection = true
                )
        )
        {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .fillMaxWidth()
            ) {
                Spacer(Modifier.height(16.dp))
                Icon(
                    painter = painterResource(R.drawable.up_arrow),
                    contentDescription = "",
                    modifier = Modifier.size(14.dp),
                    tint = Color.White
                )
                Spacer(Modifier.height(8.dp))
                // A plain replace, not string formatting, swaps every literal %s in the resource
                // for userName.
                Text(
                    text = stringResource(mainText).replace("%s", userName),
                    color = if (background == Color.White) Color.Black else Color.White,
                    style = TextStyle(fontSize = 24.sp)
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(subText),
                    color = if (background == Color.White) Color.Black else Color.White,
                    style = TextStyle(fontSize = 12.sp)
                )
            }

            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(8.dp)
            ) {
                // The button fades in once the background is no longer exactly white, and fades
                // out when it becomes white again.
                AnimatedVisibility(
                    visible = background != Color.White,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The button aligns to the column's end edge, so it sits in the box's
                    // bottom-right corner.
                    TextButton(onClick = selectValue, modifier = Modifier.align(Alignment.End)) {
                        androidx.compose.material.Text(
                            text = "Select",
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun RateStartStatePreview() {
    CancerExerciseTheme {
        // This preview shows the initial model for the default user. The callbacks do nothing, so
        // drags have no effect.
        RateContent(
            RateUIState.Success(
                RateHelper.initialModel(UserUIModel.Default)
            ),
            { _ -> },
            { -> }
        )
    }
}

@Preview(showBackground = true)
@Composable
fun RateDragStatePreview() {
    CancerExerciseTheme {
        // Color(1f - 0.5f, 0f, 0.5f) gives red 0.5, green 0 and blue 0.5, which is not white. So
        // this preview shows white text, the Select button, and a box at 30% of the height.
        RateContent(
            RateUIState.Success(
                RateUIModel(
                    backGroundColor = Color(1f - 0.5f, 0f, 0.5f),
                    mainText = R.string.intensity_after_a_few_seconds,
                    subText = R.string.intensity_question,
                    boxHeight = 0.3f,
                    userName = "Foo Bar"
                )
            ),
            { _ -> },
            { -> }
        )
    }
}
