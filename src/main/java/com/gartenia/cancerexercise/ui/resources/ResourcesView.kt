/*
 * Shows the resources start screen: a subtitle, the resource rows and three large buttons, inside
 * a Scaffold whose menu button opens the side drawer. ResourcesView reports the screen as viewed
 * and owns the scaffold and drawer state. It turns each chosen ViewResourcesRouteEnums value into
 * navController.navigate, using the enum's name as the route string. ResourcesContent holds no
 * state and only sees the navigation lambda, so it needs no NavController.
 */
package com.gartenia.cancerexercise.ui.resources

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.navigation.ViewResourcesRouteEnums
import com.gartenia.cancerexercise.ui.sidedrawer.DrawerView
import com.gartenia.cancerexercise.ui.sidedrawer.SideDrawerNavigation
import com.gartenia.cancerexercise.ui.theme.BigButton
import com.gartenia.cancerexercise.ui.theme.body1TextBold
import com.gartenia.cancerexercise.ui.theme.cancerAppBarTopDefaults
import com.gartenia.cancerexercise.ui.theme.fitnessBlue
import com.gartenia.cancerexercise.ui.theme.fitnessDarkGray
import kotlinx.coroutines.launch

/**
 * Rows of the start screen in display order; two of them have a null body and show their title
 * alone.
 */
private val resourceEntries = listOf(
    ResourceEntry(R.string.about_exercise, R.string.about_exercise_info, ViewResourcesRouteEnums.ABOUTEXERCISE),
    ResourceEntry(R.string.special_consideration, null, ViewResourcesRouteEnums.SPECIALCONSIDERATION),
    ResourceEntry(R.string.stretch_library, null, ViewResourcesRouteEnums.STRETCHLIBARY),
    ResourceEntry(R.string.breathing_exercise, R.string.breathing_exercise_info, ViewResourcesRouteEnums.BREATHINGEXERCISE)
)

/**
 * The resources start screen, opened from the side drawer: each row or button navigates to the
 * route of the same name in resourcesNav.
 */
@Composable
fun ResourcesView(
    sideDrawerNavigation: SideDrawerNavigation,
    navController: NavController,
    viewModel: ResourcesViewModel = hiltViewModel()
) {
    // One resolved string feeds both the viewed event and the top bar title.
    val title = stringResource(id = R.string.resources_title)
    // Keyed on Unit, so the viewed event is sent once each time this screen enters composition.
    LaunchedEffect(Unit) {
        viewModel.sendResourceViewedEvent(title)
    }

    // Holds the drawer state that the menu button opens and the drawer's close callback closes.
    val scaffoldState = rememberScaffoldState()
    // Drawer open and close are suspending calls, so clicks launch them in this scope, which is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = title, style = body1TextBold()) },
                navigationIcon = {
                    IconButton(onClick = { coroutineScope.launch { scaffoldState.drawerState.open() } }) {
                        // This icon-only button takes its spoken description from a string
                        // resource.
                        Icon(
                            imageVector = Icons.Filled.Menu,
                            contentDescription = stringResource(R.string.open_side_menu),
                            tint = Color.Gray
                        )
                    }
                },
                colors = cancerAppBarTopDefaults()
            )
        },
        drawerContent = {
            DrawerView({ coroutineScope.launch { scaffoldState.drawerState.close() } }, sideDrawerNavigation)
        },
        content = { padding ->
            ResourcesContent(
                navigation = { route -> navController.navigate(route.name) },
                modifier = Modifier.padding(padding)
            )
        }
    )
}

/**
 * The scrolling body of the start screen. Every tap, whether on a row or a button, reports a
 * ViewResourcesRouteEnums value to navigation, and the caller decides how to move. The caller's
 * modifier carries the scaffold padding, and fillMaxSize is added on top of it.
 */
@Composable
fun ResourcesContent(
    navigation: (ViewResourcesRouteEnums) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier.fillMaxSize()) {
        // The subtitle is a list item, so it scrolls away with the rows instead of staying pinned.
        item {
            Text(
                text = stringResource(id = R.string.resources_subtitle),
                color = fitnessDarkGray,
                fontSize = 16.sp,
                modifier = Modifier.padding(20.dp)
            )
        }
        // Uses the same row helper as the hub screens, so these rows look and behave like theirs.
        resourceEntryItems(resourceEntries, navigation)
        // All three buttons share one item, spaced 12dp apart, so they scroll as a block after the
        // rows.
        item {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each button sends a fixed route; BENIFITSOFEXERCISE and EXERCISESAFELY can also
                // be reached from rows of the about exercise list.
                BigButton({ navigation(ViewResourcesRouteEnums.BENIFITSOFEXERCISE) }, fitnessBlue, 56.dp) { BenefitsOfExerciseLabel(this) }
                BigButton({ navigation(ViewResourcesRouteEnums.EXERCISESAFELY) }, fitnessBlue, 56.dp) { HowToExerciseSafelyLabel(this) }
                BigButton({ navigation(ViewResourcesRouteEnums.WORKOUTLIBRARY) }, fitnessBlue, 56.dp) { WorkoutLibraryLabel(this) }
            }
        }
    }
}
