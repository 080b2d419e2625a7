/*
 * Shows a fixed screen of safety tips for exercising after a cancer diagnosis, under a white,
 * centered top bar with a back arrow. ExerciseSafelyView sets up the Scaffold and top bar, then
 * delegates the body to ExerciseSafelyContent, which is pure text with no state or view model.
 * Tapping the arrow calls goBackNavigation; the screen never navigates on its own. The preview
 * renders it inside the app theme with a no-op callback.
 */
package com.gartenia.cancerexercise.ui.resources

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme

@Composable
fun ExerciseSafelyView(
    goBackNavigation: () -> Unit
) {
    // The scaffold state is remembered across recompositions but is not used here for any snackbar
    // or drawer.
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        textAlign = TextAlign.Center,
                        color = Color.Black,
                        text = "Exercise Safely",
                        modifier = Modifier.fillMaxWidth()
                    )
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    scrolledContainerColor = Color.White,
                    navigationIconContentColor = Color.Gray,
                    titleContentColor = Color.Gray,
                    actionIconContentColor = Color.Gray,
                ),
                navigationIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier.clickable { goBackNavigation() },
                        tint = Color.Gray
                    )
                }

            )
        },
        content = { ExerciseSafelyContent() }
    )
}

@Composable
fun ExerciseSafelyContent(){
    // One LazyColumn item holds every paragraph, so the column scrolls as a whole and the text is
    // composed all at once.
    LazyColumn{
        item {
            // An empty NestedScrollConnection overrides no callbacks and takes none of the scroll;
            // scrolling stays with the enclosing LazyColumn.
            Column(modifier = Modifier.nestedScroll(object : NestedScrollConnection {})) {
                // The intro ends in a newline, and the fill-width modifier makes the horizontal
                // alignment have no visible effect on where lines start.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .align(Alignment.CenterHorizontally),
                    text =

                    "If you’re ready to get active after a cancer diagnosis, here are a tips to remember:\n",
                    fontWeight = FontWeight.Medium,
                    fontSize = 16.sp
                )
                // This single-newline Text, plus the trailing newline of the intro, leaves the gap
                // before the tips.
                Text("\n")
                // Each tip begins with a bullet and is followed by an empty line, and the two
                // chained paddings add up to 20 dp on the start side and 10 dp elsewhere.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .padding(start = 10.dp),
                    text = "• Go slowly. If you had been exercising very little, and have advanced cancer, you probably are not a candidate for vigorous exercising.\n" +
                            "\n" +
                            "• Choose your exercise wisely. A variety of exercises can lead to the quickest improvement.\n" +
                            "\n" +
                            "• Check in with your doctor. This is especially important for people living with bone metastases who want an exercise plan that considers balance and orthopedic stress.\n" +
                            "\n" +
                            "• Invest in a physical and occupational therapist. They can tailor your treatment plans to your physical [fitness] levels and your treatments.\n" +
                            "\n", fontWeight = FontWeight.Bold,

                    fontSize = 16.sp
                )
            }
        }
    }


}

@Preview(showBackground = true)
@Composable
fun DefaultExerciseSafelyPreview() {
    CancerExerciseTheme {
        // The no-op callback lets the preview render without a navigation host.
        ExerciseSafelyView { }
    }
}
