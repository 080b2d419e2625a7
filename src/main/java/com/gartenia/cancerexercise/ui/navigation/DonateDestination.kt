/*
 * Supplies a navigation destination that draws nothing and instead hands a donation web page to
 * whichever app handles ACTION_VIEW, firing the launch from a composition effect rather than
 * during composition itself.
 */
package com.gartenia.cancerexercise.ui.navigation

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry

// Donate destination: opens the donation page outside the app
internal val donateDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val intent = remember {
        // remember keeps one Intent for this composition, so recomposing does not rebuild it.
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://www.paypal.com/donate?hosted_button_id=DONATE_BUTTON_ID")
        )
    }
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        // Runs once each time the destination enters composition, not on every recomposition; with
        // no app to handle the view action, startActivity throws ActivityNotFoundException.
        context.startActivity(intent)
    }
}
