/*
 * Shows the symptom management screen: a top bar with the localized title and a back arrow, above
 * a scrolling list. On first composition it reports the title to the view model as a viewed
 * resource, and tapping the arrow hands control to the caller's goBackNavigation callback.
 */
package com.gartenia.cancerexercise.ui.resources.specialconsiderations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartenia.cancerexercise.R

@Composable
fun SymptomManagementView(
    goBackNavigation: () -> Unit,
    viewModel: SymptomManagementViewModel
){
    // Resolving the title once here means the viewed event carries the same localized string that
    // the top bar shows.
    val title: String = stringResource(id = R.string.symptom_management_title)
    // Keying the effect on Unit runs it once per entry into composition, so recompositions do not
    // send the event again.
    LaunchedEffect(Unit) {
        viewModel.sendResourceViewedEvent(title)
    }
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.symptom_management_title))
                },
                navigationIcon = {
                    Icon(imageVector = Icons.Default.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier.clickable {
                            // The view does not navigate by itself; the caller decides where back
                            // leads.
                            goBackNavigation()
                        },
                        tint = Color.Gray)
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White,
                    scrolledContainerColor = Color.White, navigationIconContentColor = Color.Gray, titleContentColor = Color.Gray,
                    actionIconContentColor = Color.Gray)
            )
        },
        content = {
            SymptomManagementContent()
        }
    )
}

@Composable
fun SymptomManagementContent(){
    // LazyColumn builds its rows on demand; here it holds one padded text item.
    LazyColumn {
        item {
            Text(
                modifier = Modifier.padding(16.dp),
                text = "Text Placeholder"
            )
        }
    }
}
