/*
 * Runs the app end to end under Robolectric against the local book API. It opens the launcher,
 * waits for its feed to fill, prints its texts and screenshots it, then does the same for the
 * comic reader on book 501. Native graphics mode and the fixed 400 by 800 dp size give the
 * screenshots real pixels at a repeatable size.
 */
package io.legado.app

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.xnovel.work.ui.activitys.MainActivity
import io.legado.app.xnovel.work.ui.activitys.comic.ComicReadActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): the launcher on the book API stand-in, then the comic reader; prints what
 * each screen shows and writes target/start-launcher.png and target/start-comic.png.
 * Not a test: run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class StartApp {
    @Test
    fun start() {
        startBookApi()
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Looked up anew on each call, so every check sees the view that is in the layout at that
        // moment.
        val feed = { launcher.findViewById<RecyclerView>(R.id.recyclerview) }
        // Both parts matter, because an adapter can report items before any row has been laid out
        // with text.
        waitUntil { (feed().adapter?.itemCount ?: 0) > 0 && shownTexts(feed()).isNotEmpty() }
        println("Launcher shows: " + shownTexts(launcher.window.decorView).joinToString(" | "))
        screenshot(launcher, "start-launcher.png")

        val reader = Robolectric.buildActivity(ComicReadActivity::class.java, Intent().putExtra("bookId", 501)).setup().get()
        waitUntil { reader.binding.rvComicReader.childCount > 0 }
        // The first chapter entry is the one the reader opens on, and the printed page count is
        // for that chapter.
        println("Comic reader shows ${reader.binding.rvComicReader.adapter!!.itemCount} pages of " +
            reader.chapterAdapter.data.first().title + "; chapters: " + reader.chapterAdapter.data.joinToString(" | ") { it.title!! })
        screenshot(reader, "start-comic.png")
    }
}
