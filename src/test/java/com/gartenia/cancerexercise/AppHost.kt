package com.gartenia.cancerexercise

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.gartenia.cancerexercise.services.AppDestroyedService
import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What Robolectric, the host here, leaves out of an app's start: Android creates the manifest's
 * content providers (FirebaseInitProvider among them) before the Application; Robolectric only on
 * first use.
 */
fun startManifestProviders(context: Context) {
    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
        ?.forEach { context.contentResolver.acquireContentProviderClient(it.authority)?.close() }
}

/**
 * Android creates a bound service and hands its onBind result to the client's connection;
 * Robolectric hands a null component unless told what to bind. Returns the created service.
 */
fun bindAppDestroyedService(context: Context): AppDestroyedService {
    val intent = Intent(context, AppDestroyedService::class.java)
    val service = Robolectric.buildService(AppDestroyedService::class.java, intent).create().get()
    shadowOf(context as Application).setComponentNameAndServiceForBindService(
        ComponentName(context, AppDestroyedService::class.java), service.onBind(intent)
    )
    return service
}

/** Every text on the screen, in layout order. */
fun ComposeTestRule.screenTexts(): List<String> =
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

/** Waits until the screen shows [text] (the splash screen shows none). */
fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 20_000) =
    waitUntil(timeoutMillis) { screenTexts().any { it.contains(text) } }

/** Waits for an enabled button showing [text] (state comes from background threads) and taps the last one (a drawer item or button over a title). */
fun ComposeTestRule.tap(text: String) {
    val button = hasText(text) and hasClickAction() and isEnabled()
    try { waitUntil(20_000) { onAllNodes(button).fetchSemanticsNodes().isNotEmpty() } }
    catch (e: Throwable) { throw AssertionError("no '$text' in ${screenTexts()}", e) }
    onAllNodes(button).onLast().performClick()
    waitForIdle()
}

/** Writes what the activity's window shows as a PNG (needs @GraphicsMode(NATIVE)). */
fun Activity.writeScreenshot(file: File) {
    val view = window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    PixelCopy.request(window, Rect(0, 0, view.width, view.height), bitmap, {}, Handler(Looper.getMainLooper()))
    shadowOf(Looper.getMainLooper()).idle()
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/**
 * The documents of one event collection. EventsUtil stores most events with add(), under ids only
 * the store knows, so they are read from the Firestore stand-in's documents by reflection.
 */
@Suppress("UNCHECKED_CAST")
fun storedEvents(collection: String): List<Map<String, Any?>> {
    val field = FirebaseFirestore::class.java.getDeclaredField("collections").apply { isAccessible = true }
    val all = field.get(Firebase.firestore) as HashMap<String, HashMap<String, Map<String, Any?>>>
    return synchronized(all) { all[collection]?.values?.toList().orEmpty() }
}
