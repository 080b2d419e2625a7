/*
 * Shows the side drawer content full-screen for preview, on the theme background. Inside the
 * surface it remembers a scaffold state and a coroutine scope, and it builds a close callback from
 * them for DrawerContent. Every navigation entry is given an empty lambda, so tapping one does
 * nothing.
 */
package com.gartenia.cancerexercise.ui.sidedrawer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch

/**
 * With no parameters, the preview tooling can render this composable directly.
 */
@Preview
@Composable
fun DrawerSurface() {
    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = MaterialTheme.colors.background,
        content = {

            val scaffoldState = rememberScaffoldState()
            val scope = rememberCoroutineScope()

            val closeDrawerFunc = {
                scope.launch {
                    // close() suspends while the drawer animates shut, so it runs in a coroutine
                    // launched from the remembered scope, which is cancelled when this composable
                    // leaves the composition.
                    scaffoldState.drawerState.close()
                }
            }

            DrawerContent(
                closeDrawer = closeDrawerFunc,
                sideDrawerNavigation = SideDrawerNavigation(
                    dashboardNavigation = {},
                    progressNavigation = {},
                    vitalsNavigation = {},
                    addWorkoutNavigation = {},
                    pastWorkoutsNavigation = {},
                    resourceNavigation = {},
                    treatmentNavigation = {},
                    groupIdNavigation = {},
                    myInfoNavigation = {},
                    donateNavigation = {},
                    developerNavigation = {}
                )
            )
        }
    )
}
