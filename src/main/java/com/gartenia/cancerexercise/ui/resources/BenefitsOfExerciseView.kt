/*
 * Shows a fixed screen of text on the benefits of exercise, under a white, centered top bar whose
 * back arrow hands control back to the caller. BenefitsOfExerciseView builds the Scaffold and top
 * bar and passes the body to BenefitsOfExerciseContent, which holds no state and reads no view
 * model. The only interaction is the back-arrow tap, which calls goBackNavigation, so the caller
 * decides where navigation goes. The preview wraps the screen in the app theme with an empty
 * callback, so it renders with no navigation set up.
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
fun BenefitsOfExerciseView(
    goBackNavigation: () -> Unit
) {
    // rememberScaffoldState keeps the scaffold state across recompositions; nothing on this screen
    // uses it for a snackbar or drawer.
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        textAlign = TextAlign.Center,
                        color = Color.Black,
                        text = "Benefits of Exercise",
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
        content = { BenefitsOfExerciseContent() }
    )
}

@Composable
fun BenefitsOfExerciseContent(){
    // A LazyColumn with a single item makes the whole text block scroll vertically; since all text
    // sits in that one item, it is composed as one unit, not lazily per paragraph.
    LazyColumn{
        item {
            // The connection is an empty object, so it keeps the default callbacks and consumes no
            // scroll or fling; the LazyColumn does the scrolling.
            Column(modifier = Modifier.nestedScroll(object : NestedScrollConnection {})) {
                // CenterHorizontally only places this Text inside the Column; because the Text
                // already fills the width, its lines keep the default start alignment.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .align(Alignment.CenterHorizontally),
                    text =

                    "Exercise and physical activity are crucial for your overall well-being – and that’s no exception when you or someone you care about has cancer. Exercise is safe during active cancer treatment.\n" +
                            "Exercise before, during and after treatment can improve a person diagnosed with cancer’s quality of life in several ways. The health perks of working out include:", fontWeight = FontWeight.Medium,
                    fontSize = 16.sp
                )
                // A Text holding only two newlines serves as vertical spacing between the intro
                // paragraph and the list.
                Text("\n\n")
                // Each entry starts with a tab and ends with two newlines, which leaves a blank
                // line between entries; padding is chained twice, giving 20 dp at the start and 10
                // dp on the other sides.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .padding(start = 10.dp),
                    text = "\tImproved strength and endurance\n\n" +
                            "\tHigher blood counts during chemotherapy\n\n" +
                            "\tBetter balance and stability\n\n" +
                            "\tFewer side effects and toxicities\n\n" +
                            "\tBetter mood and less depression\n\n" +
                            "\tHigher bone density\n\n" +
                            "\tLess fatigue\n\n" +
                            "\tImproved sleep\n\n", fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
            }
        }
    }

}

@Preview(showBackground = true)
@Composable
fun DefaultBenefitsOfExercisePreview() {
    CancerExerciseTheme {
        // The empty lambda means tapping the back arrow in the preview does nothing.
        BenefitsOfExerciseView { }
    }
}
