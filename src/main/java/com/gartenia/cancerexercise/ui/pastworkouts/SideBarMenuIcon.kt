/*
 * Draws a gray menu icon that opens the scaffold's navigation drawer when tapped.
 */
package com.gartenia.cancerexercise.ui.pastworkouts

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.ScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SideBarMenuIcon(
    scope: CoroutineScope,
    scaffoldState: ScaffoldState
) {

    Icon(
        imageVector = Icons.Filled.Menu,
        contentDescription = "",
        modifier = Modifier.clickable {
            // Opening the drawer is a suspending animated call, so the click handler launches it
            // in the caller's coroutine scope instead of running it directly.
            scope.launch {
                scaffoldState.drawerState.open()
            }
        },
        tint = Color.Gray
    )


}
