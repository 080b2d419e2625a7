/*
 * Suspends while closing the scaffold's drawer, so callers need a coroutine.
 */
package com.gartenia.cancerexercise.ui.dashboard

import androidx.compose.material.ScaffoldState

internal suspend fun closeDrawer(state: ScaffoldState)
{
    state.drawerState.close()
}
