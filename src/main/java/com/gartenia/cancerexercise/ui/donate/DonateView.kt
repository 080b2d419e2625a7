package com.gartenia.cancerexercise.ui.donate

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.gartenia.cancerexercise.ui.theme.LargeBrandButton

private const val DONATE_URL = "https://www.paypal.com/donate?hosted_button_id=DONATE_BUTTON_ID"

/**
 * The DONATE route: opens the donation page in the browser once when the route is shown, and
 * offers a button to open it again after coming back.
 */
@Composable
fun DonateView() {
    val context = LocalContext.current
    val intent = remember { Intent(Intent.ACTION_VIEW, Uri.parse(DONATE_URL)) }

    LaunchedEffect(Unit) {
        context.startActivity(intent)
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LargeBrandButton(16.dp, "Donate", { context.startActivity(intent) }, true)
    }
}
