/*
 * Shows the quick breathing exercise screen: a top bar with a back arrow and the title, and a
 * scrolling body with info text, an image and a purple button. When the view first enters
 * composition, it sends one resource-viewed event through the view model, using the localized
 * title as the resource name. The back arrow only calls the navigation callback the caller
 * supplies. The body composable takes no parameters and reads nothing from the view model.
 */
package com.gartenia.cancerexercise.ui.resources.breathingexercises

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.Purple

@Composable
fun QuickBreathingExerciseView(
    goBackNavigation: () -> Unit,
    viewModel: QuickBreathingViewModel
) {

    // Read in composable scope because stringResource cannot be called inside the LaunchedEffect
    // coroutine. The same localized text is shown in the bar and sent as the event name.
    val quickBreathingExercise = stringResource(R.string.quick_breathing_exercise_title)

    // Keyed on Unit, so the event is sent once per entry into composition, not on every
    // recomposition. It is sent again if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.sendResourceViewedEvent(quickBreathingExercise)
    }

    val scaffoldState: ScaffoldState = rememberScaffoldState()

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.quick_breathing_exercise_title),
                    )
                },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier.clickable {
                            // Going back is left to the caller; this view keeps no back-stack
                            // logic of its own.
                            goBackNavigation()
                        },
                        tint = Color.Gray
                    )
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    scrolledContainerColor = Color.White,
                    navigationIconContentColor = Color.Gray,
                    titleContentColor = Color.Gray,
                    actionIconContentColor = Color.Gray
                )
            )
        }
    ) {
        QuickBreathingExerciseContent()
    }
}

@Composable
fun QuickBreathingExerciseContent() {

    LazyColumn() {
        // All three elements share one item, so they scroll as a single block rather than as
        // separate lazy rows.
        item {
            Text(
                text = stringResource(R.string.quick_breathing_exercise_info),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                style = TextStyle(fontWeight = FontWeight.Normal)
            )
            // Padding is start, top, end, bottom: 20dp on three sides and 30dp below, which spaces
            // the image from the button.
            Image(
                painter = painterResource(R.drawable.quick_breathing_exercise),
                contentDescription = "quick breathing exercise image",
                modifier = Modifier.padding(20.dp, 20.dp, 20.dp, 30.dp)
            )
            // The button has 40dp of padding on each side and none on top, because the image's
            // 30dp bottom padding already separates the two.
            Button(
                onClick = {},
                modifier = Modifier.padding(40.dp, 0.dp, 40.dp, 30.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Purple)
            ) {
                Text(
                    text = "MOST REQUESTED EXERCISE",
                    color = Color.White,
                    modifier = Modifier.padding(10.dp, 5.dp),
                    style = TextStyle(fontWeight = FontWeight.ExtraBold)
                )
            }
        }
    }
}
