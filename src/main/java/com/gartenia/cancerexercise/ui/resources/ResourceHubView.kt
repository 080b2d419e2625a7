package com.gartenia.cancerexercise.ui.resources

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gartenia.cancerexercise.ui.navigation.ViewResourcesRouteEnums

/**
 * One row of a resource list: its title, an optional one-line description, and the route it
 * opens.
 */
class ResourceEntry(
    @StringRes val title: Int,
    @StringRes val body: Int?,
    val route: ViewResourcesRouteEnums
)

/**
 * A resource screen that lists other resources; tapping a row hands its route to navigation.
 */
@Composable
fun ResourceHubView(
    @StringRes title: Int,
    entries: List<ResourceEntry>,
    goBackNavigation: () -> Unit,
    navigation: (ViewResourcesRouteEnums) -> Unit,
    viewModel: BaseResourceViewModel
) {
    // Resolved here because stringResource cannot be called inside the effect's coroutine.
    val resourceTitle = stringResource(id = title)
    // Keyed on Unit, so the viewed event is sent once each time this screen enters composition.
    LaunchedEffect(Unit) {
        viewModel.sendResourceViewedEvent(resourceTitle)
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = { ResourceTopBar(title = resourceTitle, goBackNavigation = goBackNavigation) },
        content = { padding ->
            LazyColumn(modifier = Modifier.padding(padding)) {
                resourceEntryItems(entries, navigation)
            }
        }
    )
}

/**
 * Adds one clickable row per entry to a LazyColumn.
 */
fun LazyListScope.resourceEntryItems(
    entries: List<ResourceEntry>,
    navigation: (ViewResourcesRouteEnums) -> Unit
) {
    items(entries) { entry ->
        ResourceListItem(
            title = stringResource(id = entry.title),
            body = entry.body?.let { stringResource(id = it) }
        ) { navigation(entry.route) }
    }
}
