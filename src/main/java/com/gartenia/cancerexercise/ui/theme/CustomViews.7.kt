package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.R

/**
 * Fills all space offered by the parent, with the heading above the notes body.
 */
@Composable
fun PastExerciseNotesView(notes: String?){
    Column(modifier = Modifier
        .fillMaxWidth(1f)
        .fillMaxHeight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading fills the width, so centred alignment places it mid-screen.
        Text(
            text = stringResource(R.string.notes),
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(top = 20.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = fitnessBlack,
                fontSize = 23.sp,
                fontWeight = FontWeight.W300,
                fontFamily = FontFamily.Default
            )
        )
        // The top padding of 11 dp separates the body from the heading.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 11.dp, bottom = 20.dp)
                .align(Alignment.CenterHorizontally)
                .scrollable(state = rememberScrollState(), orientation = Orientation.Vertical),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Null and empty notes both fall back to the no_notes string, but whitespace-only
            // notes are not empty, so they render as blank text. Weight 1f gives this text the
            // inner column's leftover height, and the minimum size keeps an area of at least 200
            // by 100 dp.
            Text(
                text = if (notes.isNullOrEmpty()) stringResource(R.string.no_notes) else notes,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .defaultMinSize(minWidth = 200.dp, minHeight = 100.dp)
                    .weight(weight = 1f)
                    .align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = fitnessBlack,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W300,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Center
                ),
                color = fitnessBlack
            )
        }
    }
}
