/*
 * Shows a static screen with a title bar and a scrolling block of body text, and reports a
 * resource-viewed event when the screen enters composition. The localized title is resolved once
 * up front so the same text can serve as the event's resource id, and it is resolved again for the
 * bar. The back arrow only invokes the caller's navigation callback, so leaving the screen is
 * decided outside this code.
 */
package com.gartenia.cancerexercise.ui.resources.aboutexercise.principlesofexercise

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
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

@Composable
fun PrincipalsOfExerciseView(
    goBackNavigation: () -> Unit,
    viewModel: PrinciplesOfExerciseViewModel
) {
    val title = stringResource(id = R.string.principles_of_exercise_title)
    // Keyed on Unit, so the event is sent once each time the screen enters composition rather than
    // on every recomposition. Because the id is the translated title, a different locale or an
    // edited string resource sends a different id.
    LaunchedEffect(Unit) {
        viewModel.sendResourceViewedEvent(
            resourceId = title
        )
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(stringResource(id = R.string.principles_of_exercise_title)) },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier.clickable(onClick = { goBackNavigation() }),
                        tint = Color.Gray
                    )
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    scrolledContainerColor = Color.White,
                    navigationIconContentColor = Color.Gray,
                    titleContentColor = Color.Gray,
                    actionIconContentColor = Color.Gray,
                )
            )

        },
        content = {
            PrincipalsOfExerciseContent()
        }
    )
}

@Composable
fun PrincipalsOfExerciseContent() {
    // A single item inside a LazyColumn makes the one long body string scroll vertically when it
    // exceeds the screen height.
    LazyColumn {
        item {
            Text(
                text = stringResource(R.string.principles_of_exercise_body),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                style = TextStyle(fontWeight = FontWeight.Normal)
            )
        }
    }
}
