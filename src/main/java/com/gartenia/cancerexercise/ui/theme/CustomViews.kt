package com.gartenia.cancerexercise.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.R

/**
 * Screen header with a title and, below it, either a progress bar or a plain divider.
 */
@Composable
fun MyInfoHeader(progress: Float? = null, headerText: String? = null) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(modifier = Modifier.height(24.dp))
        // A null headerText falls back to the default header string resource.
        Text(
            headerText ?: stringResource(id = R.string.header_text),
            style = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Light, fontSize = 20.sp),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp, vertical = 0.dp)
        )
        Spacer(modifier = Modifier.height(12.dp))

        // A null progress means no bar, so a thin divider marks the header's end instead.
        if (progress != null) {
            // Filled section
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // progress is a fraction of the row width, expected in 0..1. The Row measures
                // children in order, so the unfilled box's fillMaxWidth(1f) takes only what is
                // left. For example, 0.25 gives a quarter filled and three quarters unfilled.
                Box(
                    modifier = Modifier
                        .padding(0.dp)
                        .fillMaxWidth(progress)
                        .height(8.dp)
                        .background(ProgressBarFill)
                )
                // Unfilled section
                Box(
                    modifier = Modifier
                        .padding(0.dp)
                        .fillMaxWidth(1f)
                        .height(8.dp)
                        .background(ProgressBarBackground)
                )
            }
        } else {
            Divider(color = Color.LightGray, thickness = 1.dp)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    CancerExerciseTheme {
        Greeting(name = "Android")
    }
}

/**
 * Centers a spinner in all the space the caller gives it.
 */
@Composable
fun LoadingContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}
