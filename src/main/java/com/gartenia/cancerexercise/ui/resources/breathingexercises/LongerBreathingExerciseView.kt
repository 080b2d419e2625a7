/*
 * Shows one screen of longer breathing exercise text under a centred top bar with a back arrow.
 * When the screen enters composition, it reports its title to the view model as a viewed resource.
 * The back arrow passes control to the caller's navigation callback.
 * LongerBreathingExerciseContent fills the scaffold's content slot with the body text.
 */
package com.gartenia.cancerexercise.ui.resources.breathingexercises

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.gartenia.cancerexercise.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LongerBreathingExerciseView(
    goBackNavigation: () -> Unit,
    viewModel: LongerBreathingViewModel
) {

    // The title is resolved once here so the same localized string can be sent with the viewed
    // event.
    val title = stringResource(id = R.string.longer_breathing_exercise_title)
    // Keyed on Unit, the effect runs once each time the view enters composition rather than on
    // every recomposition, so a screen visit sends one viewed event.
    LaunchedEffect(key1 = Unit) {
        viewModel.sendResourceViewedEvent(title)
    }
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = stringResource(id = R.string.longer_breathing_exercise_title),
                        style = MaterialTheme.typography.titleMedium
                    )
                },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier.clickable {
                            // Navigation is left to the caller; this view never changes the back
                            // stack itself.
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
                    actionIconContentColor = Color.Gray,
                ),
            )
        }
    ) {
        LongerBreathingExerciseContent()
    }
}

@Composable
fun LongerBreathingExerciseContent() {
    // A lazy column holding a single item lets the body text scroll when it is taller than the
    // screen.
    LazyColumn {
        item {
            // The text spans the full width, with 20dp of padding on every side.
            Text(
                text = stringResource(R.string.longer_breathing_exercise_body),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                style = TextStyle(fontWeight = FontWeight.Normal)
            )
        }
    }
}
