/*
 * Renders the app's full-height side drawer as Compose UI: a close icon, a column of menu rows and
 * a lower group pushed to the bottom. Tapping a row calls closeDrawer, waits 300 ms in a
 * coroutine, then calls the matching lambda on SideDrawerNavigation. One remembered canClick flag
 * is shared by every row, so only one pending navigation runs at a time. A long press on Dashboard
 * calls toggleDeveloperNavigation, and isDeveloperNavigationEnabled decides whether the extra
 * Developer row is composed.
 */
package com.gartenia.cancerexercise.ui.sidedrawer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.gartenia.cancerexercise.R
import com.gartenia.cancerexercise.ui.theme.CancerExerciseTheme
import com.gartenia.cancerexercise.ui.theme.fitnessDarkBlue
import com.gartenia.cancerexercise.ui.theme.MenuItemTextStyle

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Public entry point that passes both arguments unchanged to DrawerContent, so callers and the
 * preview depend only on this signature.
 */
@Composable
fun DrawerView(
    closeDrawer: () -> Job,
    sideDrawerNavigation: SideDrawerNavigation
) {
    DrawerContent(closeDrawer, sideDrawerNavigation)
}

/**
 * closeDrawer returns a Job that no row awaits; each row relies on its own fixed delay rather than
 * on that Job finishing.
 */
@Composable
fun DrawerContent(
    closeDrawer: () -> Job,
    sideDrawerNavigation: SideDrawerNavigation
) {

    // This scope belongs to this composition, so each row's close, delay and navigate sequence is
    // launched here rather than inside the click callback itself.
    val scope = rememberCoroutineScope()
    // One gate is shared by all rows: after any tap it stays false until that row's coroutine
    // finishes, so taps on any row within the 300 ms window are ignored.
    val canClick = remember { mutableStateOf(true) }

    Box(modifier = Modifier.padding(0.dp)) {
        Column(
            modifier = Modifier
                .background(fitnessDarkBlue)
                .fillMaxHeight(1.0f)
                .fillMaxWidth(1.0f)
        ) {
            // The 16 dp top and left spacers line the close icon up with the 16 dp start inset
            // that DrawerItem gives each row's icon.
            Spacer(Modifier.height(16.dp))
            Row {
                Spacer(Modifier.width(16.dp))
                Icon(
                    painterResource(id = R.drawable.close),
                    contentDescription = "",
                    modifier = Modifier
                        .size(21.dp)
                        .clickable {
                            // Only closes the drawer, with no delay and no navigation, and it
                            // ignores the canClick gate.
                            closeDrawer.invoke()
                        },
                    tint = Color.White
                )
            }
            Spacer(Modifier.height(29.dp))

            // Unlike the other rows, this one uses combinedClickable so that it can take a long
            // press as well as a tap.
            DrawerItem(
                modifier = Modifier.combinedClickable(
                    onClick = {
                        if (canClick.value) {
                            // The flag is cleared before the coroutine starts, so a second tap in
                            // the same frame already sees false.
                            canClick.value = false
                            scope.launch {
                                closeDrawer.invoke()
                                // Because the Job from closeDrawer is not joined, this pause is
                                // the only thing that holds navigation back while the drawer
                                // closes.
                                delay(300)
                                sideDrawerNavigation.dashboardNavigation.invoke()
                                // Re-opens the gate only after navigation has been requested; this
                                // line is reached only if the coroutine is not cancelled first.
                                canClick.value = true
                            }
                        }
                    },
                    onLongClick = { sideDrawerNavigation.toggleDeveloperNavigation() }
                ),
                icon = R.drawable.dashboard,
                title = "Dashboard"
            )

            Spacer(Modifier.height(22.dp))

            // Progress, Vitals, Add Workout, Past Workouts and Resources all repeat the same gate,
            // close, 300 ms wait and navigate pattern, changing only the SideDrawerNavigation
            // lambda they call.
            DrawerItem(
                modifier = Modifier.clickable {
                    if (canClick.value) {
                        canClick.value = false
                        scope.launch {
                            closeDrawer.invoke()
                            delay(300)
                            sideDrawerNavigation.progressNavigation.invoke()
                            canClick.value = true
                        }
                    }
                },
                icon = R.drawable.progress,
                title = "Progress"
            )

            Spacer(Modifier.height(22.dp))

            DrawerItem(
                modifier = Modifier.clickable {
                    if (canClick.value) {
                        canClick.value = false
                        scope.launch {
                            closeDrawer.invoke()
                            delay(300)
                            sideDrawerNavigation.vitalsNavigation.invoke()
                            canClick.value = true
                        }
                    }
                },
                icon = R.drawable.vitals,
                title = "Vitals"
            )

            Spacer(Modifier.height(22.dp))

            DrawerItem(
                modifier = Modifier.clickable {
                    if (canClick.value) {
                        canClick.value = false
                        scope.launch {
                            closeDrawer.invoke()
                            delay(300)
                            sideDrawerNavigation.addWorkoutNavigation.invoke()
                            canClick.value = true
                        }
                    }
                },
                icon = R.drawable.add_workout,
                title = "Add Workout"
            )

            Spacer(Modifier.height(22.dp))

            DrawerItem(
                modifier = Modifier.clickable {
                    if (canClick.value) {
                        canClick.value = false
                        scope.launch {
                            closeDrawer.invoke()
                            delay(300)
                            sideDrawerNavigation.pastWorkoutsNavigation.invoke()
                            canClick.value = true
                        }
                    }
                },
                icon = R.drawable.past_workouts,
                title = "Past Workouts"
            )
            Spacer(Modifier.height(22.dp))

            DrawerItem(
                modifier = Modifier.clickable {
                    if (canClick.value) {
                        canClick.value = false
                        scope.launch {
                            closeDrawer.invoke()
                            delay(300)
                            sideDrawerNavigation.resourceNavigation.invoke()
                            canClick.value = true
                        }
                    }
                },
                icon = R.drawable.resources,
                title = "Resources"
            )

            // The flag is read during composition, so this row appears or disappears only when
            // DrawerContent recomposes with the current value.
            if (sideDrawerNavigation.isDeveloperNavigationEnabled) {

                Spacer(Modifier.height(22.dp))

                // Arguments are passed by position in DrawerItem's order (modifier, icon, title),
                // and the row reuses the progress drawable as its icon.
                DrawerItem(
                    Modifier.clickable {
                        if (canClick.value) {
                            canClick.value = false
                            scope.launch {
                                closeDrawer.invoke()
                                delay(300)
                                sideDrawerNavigation.developerNavigation.invoke()
                                canClick.value = true
                            }
                        }
                    },
                    R.drawable.progress,
                    "Developer"
                )
            }

            // Because the Column fills the full height, this weighted spacer takes all leftover
            // space, pushing the divider and the rows below it to the bottom edge.
            Spacer(Modifier.weight(1f))

            // startIndent pads the line on the left inside the 52 dp width, so the visible stroke
            // is 52 - 28 = 24 dp long and begins 28 dp in.
            Divider(
                modifier = Modifier.width(52.dp),
                color = Color.White,
                thickness = 1.dp,
                startIndent = 28.dp
            )

            Spacer(Modifier.height(40.dp))

            DrawerItem(
                modifier = Modifier.clickable {
                    if (canClick.value) {
                        canClick.value = false
                        scope.launch {
                            closeDrawer.invoke()
                            delay(300)
                            sideDrawerNavigation.treatmentNavigation.invoke()
                            canClick.value = true
                        }
                    }
                },
                icon = R.drawable.treatment,
                title = "Treatment"
            )

            Spacer(Modifier.height(22.dp))

            DrawerItem(
                modifier = Modifier.clickable {
                    if (canClick.value) {
                        canClick.value = false
                        scope.launch {
                            closeDrawer.invoke()
                            delay(300)
                            sideDrawerNavigation.groupIdNavigation.invoke()
                            canClick.value = true
                        }
                    }
                },
                icon = R.drawable.group_id,
                title = "Group ID"
            )

            Spacer(Modifier.height(22.dp))

            DrawerItem(
                modifier = Modifier.clickable {
                    if (canClick.value) {
                        canClick.value = false
                        scope.launch {
                            closeDrawer.invoke()
                            delay(300)
                            sideDrawerNavigation.myInfoNavigation.invoke()
                            canClick.value = true
                        }
                    }
                },
                icon = R.drawable.myinfo,
                title = "My Info"
            )

            Spacer(Modifier.height(22.dp))

            // Runs entirely inside the click callback with no coroutine or delay: the drawer close
            // is requested, the gate is reset, and donateNavigation is called at once.
            DrawerItem(
                modifier = Modifier.clickable {
                    if (canClick.value) {
                        canClick.value = false
                        closeDrawer.invoke()
                        // Because the gate reopens before navigation is requested, a Donate tap
                        // never blocks later taps.
                        canClick.value = true
                        sideDrawerNavigation.donateNavigation.invoke()
                    }
                },
                icon = R.drawable.donate,
                title = "Donate"
            )
        }
    }
}

/**
 * Lays out one menu row; the modifier comes from the caller, so the click handling and its gating
 * live in DrawerContent, not here.
 */
@Composable
fun DrawerItem(modifier: Modifier, icon: Int, title: String) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The 16 dp inset plus the 20 dp icon and the 14 dp gap put every title 50 dp from the
        // row's start.
        Spacer(Modifier.width(16.dp))
        Icon(
            painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = Color.White
        )
        Spacer(Modifier.width(14.dp))
        Text(text = title, style = MenuItemTextStyle())
    }
}

/**
 * Preview only: closeDrawer returns a fresh Job and SideDrawerNavigation gets eleven empty
 * lambdas, so taps in the preview do nothing.
 */
@Preview(showBackground = true)
@Composable
fun DrawerPreview() {
    CancerExerciseTheme {
        DrawerView(closeDrawer = { Job() }, SideDrawerNavigation({}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}))
    }
}
