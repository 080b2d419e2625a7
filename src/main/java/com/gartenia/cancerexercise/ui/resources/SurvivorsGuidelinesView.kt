/*
 * Shows the survivors guidelines chart as one scrollable image under a centered top bar whose back
 * arrow hands control to the caller's navigation lambda. SurvivorsGuidelinesView wraps
 * SurvivorsGuidelinesContent in a Scaffold, and the content is kept separate so the preview can
 * render the chart alone. This screen takes no view model and reports no viewed event, unlike the
 * fatigue rating screen.
 */
package com.gartenia.cancerexercise.ui.resources

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.body1TextBold

@Composable
fun SurvivorsGuidelinesView(goBackNavigation: () -> Unit) {
    // The Scaffold comes from Material 2 while the bar and text come from Material 3, so the bar's
    // colors are set explicitly here rather than taken from a shared theme.
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.survivors_guidelines_resources_title),
                        style = body1TextBold(),
                        textAlign = TextAlign.Center
                    )
                },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier.clickable {
                            // Only the icon's own bounds are clickable, and all back navigation is
                            // left to the caller's lambda.
                            goBackNavigation()
                        },
                        tint = Color.Gray
                    )
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    navigationIconContentColor = Color.Gray,
                    titleContentColor = Color.Gray,
                    actionIconContentColor = Color.Gray,
                    scrolledContainerColor = Color.White,
                )
            )
        },
        content = {
            SurvivorsGuidelinesContent()
        }
    )
}

@Composable
fun SurvivorsGuidelinesContent() {
    // A LazyColumn holding a single item makes the tall chart image scroll vertically.
    LazyColumn {
        item {
            // With a null contentDescription, accessibility services treat the chart as decorative
            // and announce nothing for it.
            Image(painter = painterResource(id = R.drawable.survivors_chart), contentDescription = null)
        }
    }
}

/**
 * Previews only the chart inside the app theme, without the Scaffold or top bar.
 */
@Preview(showBackground = true)
@Composable
fun DefaultSurvivorsGuidelinesPreview() {
    CancerExerciseTheme {
        SurvivorsGuidelinesContent()
    }
}
