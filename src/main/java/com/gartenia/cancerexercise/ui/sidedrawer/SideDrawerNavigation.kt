/*
 * Bundles one navigation callback per side drawer entry with a Compose state flag for the
 * developer entry; toggleDeveloperNavigation flips that flag and any composable reading it
 * recomposes.
 */
package com.gartenia.cancerexercise.ui.sidedrawer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

data class SideDrawerNavigation(
    val dashboardNavigation: () -> Unit,
    val progressNavigation: () -> Unit,
    val vitalsNavigation: () -> Unit,
    val addWorkoutNavigation: () -> Unit,
    val pastWorkoutsNavigation: () -> Unit,
    val resourceNavigation: () -> Unit,
    val treatmentNavigation: () -> Unit,
    val groupIdNavigation: () -> Unit,
    val myInfoNavigation: () -> Unit,
    val donateNavigation: () -> Unit,
    val developerNavigation: () -> Unit
) {

    /**
     * Declared in the class body, so equals, hashCode and copy ignore it, and a copy starts at
     * false.
     */
    var isDeveloperNavigationEnabled by mutableStateOf(false)
        @JvmName("getIsDeveloperNavigationEnabled") get
        private set

    fun toggleDeveloperNavigation() {
        isDeveloperNavigationEnabled = !isDeveloperNavigationEnabled
    }
}
