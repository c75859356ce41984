/*
 * Shared helpers for the Robolectric tests: starting the local book API, stepping the main looper
 * until a condition holds, collecting visible texts, finding views by text, reading the last
 * routed activity and saving screenshots. Tests combine them as start, act, waitUntil on
 * shownTexts, then assert.
 */
package io.legado.app

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import bookapi.BookApiServer
import io.legado.app.xnovel.work.api.OkApi
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Starts the book API stand-in and points the app at it. */
fun startBookApi(): MockWebServer = BookApiServer.start().also { OkApi.baseUrl = it.url("/").toString() }

/** Runs the main looper until condition holds, while answers arrive on OkHttp's threads. */
fun waitUntil(condition: () -> Boolean) {
    // Ten seconds in all; in each round the condition is tried before the deadline is checked, so
    // a condition that turns true in the last round still passes.
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        // Draining the main looper first runs whatever has been posted to the main thread since
        // the last round.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Fails with an IllegalStateException whose message is "timed out".
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(20)
    }
}

/** The texts of the shown TextViews under view, in layout order. */
fun shownTexts(view: View): List<String> = when {
    // isShown is false when the view or any ancestor is not visible or the view is detached, so a
    // hidden branch is skipped whole.
    !view.isShown -> emptyList()
    // Blank texts are dropped: a LinearLayout holding TextViews "a", "" and "b" yields ["a", "b"].
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

fun screenshot(activity: Activity, name: String) {
    val view = activity.window.decorView
    // The bitmap takes the decor view's current size, so the activity must already be laid out; a
    // zero width or height makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    // The path is relative to the working directory and the target folder must already exist; PNG
    // ignores the quality argument.
    File("target/$name").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** A lifecycle owner that a test ends when it likes. */
class TestOwner : LifecycleOwner {
    /**
     * Starts RESUMED; a test ends it by setting currentState to DESTROYED.
     */
    override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
}

/** The path of the route that the app asked ARouter for last, and its extras. */
fun lastRoute(): Pair<String?, Bundle?> =
    shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.let { it.data?.path to it.extras }

/** The first shown view under this one whose text is text. */
fun View.withText(text: String): View = findViewsWithText(text).first { it.isShown }

/**
 * Matches the whole text exactly and also walks hidden branches; withText then keeps only shown
 * matches and throws NoSuchElementException if none is left.
 */
private fun View.findViewsWithText(text: String): List<View> = when (this) {
    is TextView -> if (this.text.toString() == text) listOf(this) else emptyList()
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViewsWithText(text) }
    else -> emptyList()
}
