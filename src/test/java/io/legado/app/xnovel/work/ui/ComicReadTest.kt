/*
 * Drives ComicReadActivity on book 501 against the local book API: the first chapter's pages,
 * chapter jumps, the chapter and bookmark tabs, the read mode and orientation settings, the intro
 * entry and sharing. Each test starts once pages are on screen and the share button has its click
 * listener. pages reads the reader adapter's data, which holds page image paths.
 */
package io.legado.app.xnovel.work.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import io.legado.app.lastRoute
import io.legado.app.startBookApi
import io.legado.app.waitUntil
import io.legado.app.xnovel.work.bean.ConvertBook
import io.legado.app.xnovel.work.manager.ComicOrientationType
import io.legado.app.xnovel.work.manager.ComicReadMode
import io.legado.app.xnovel.work.manager.ComicSPUtil
import io.legado.app.xnovel.work.ui.activitys.comic.ComicReadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComicReadTest {
    private lateinit var reader: ComicReadActivity
    /**
     * Read anew on each use, so it reflects the chapter loaded at that moment.
     */
    private val pages get() = (reader.binding.rvComicReader.adapter as BaseQuickAdapter<*, *>).data

    @Before
    fun open() {
        startBookApi()
        reader = Robolectric.buildActivity(ComicReadActivity::class.java, Intent().putExtra("bookId", 501)).setup().get()
        // Waiting on the share listener as well as on the pages means the share tap is never made
        // before its listener is set.
        waitUntil { reader.binding.rvComicReader.childCount > 0 && reader.binding.rlShare.hasOnClickListeners() }
    }

    private fun openMenu() {
        // A tap on the first page opens the menu, and the check makes sure it is open before the
        // test goes on.
        reader.binding.rvComicReader.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, reader.binding.llMenu.visibility)
    }

    @Test
    fun opensOnTheFirstChapterAndAChapterTapJumpsToIt() {
        // Page paths take the form comic/book/chapter/page.jpg; chapter 1 has three pages.
        assertEquals(listOf("comic/501/1/1.jpg", "comic/501/1/2.jpg", "comic/501/1/3.jpg"), pages)
        openMenu()
        reader.binding.rlChapter.performClick()
        // Lets the chapter panel lay out its rows before one is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        // Child 1 is the second chapter: its two pages replace the first chapter's three, and the
        // chapter panel closes.
        reader.binding.rvComicChapter.getChildAt(1).performClick()
        waitUntil { pages.size == 2 }
        assertEquals(listOf("comic/501/2/1.jpg", "comic/501/2/2.jpg"), pages)
        assertEquals(View.GONE, reader.binding.llChapter.visibility)
    }

    @Test
    fun tabsSwapTheListAndTheGoButtons() = with(reader.binding) {
        tvSwitchToMarkList.performClick()
        // The bookmark tab puts the bookmark adapter on the shared list and hides both go buttons;
        // the chapter tab brings both back.
        assertSame(reader.bookMarkAdapter, rvComicChapter.adapter)
        assertEquals(listOf(View.GONE, View.GONE), listOf(ivChapterGoNow.visibility, ivChapterGoBottom.visibility))
        tvSwitchToChapterList.performClick()
        assertSame(reader.chapterAdapter, rvComicChapter.adapter)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(ivChapterGoNow.visibility, ivChapterGoBottom.visibility))
    }

    @Test
    fun readModeAndOrientationAreSavedShownAndLaidOut() = with(reader.binding) {
        // A lambda, so each read gets whichever layout manager is installed at that moment.
        val layoutManager = { rvComicReader.layoutManager as LinearLayoutManager }
        // getExtraLayoutSpace is not public, so reflection is used to read the extra space the
        // layout manager asks for.
        val extraSpace = LinearLayoutManager::class.java.getDeclaredMethod("getExtraLayoutSpace", RecyclerView.State::class.java)
            .apply { isAccessible = true }
        tvModeScroll.performClick()
        assertEquals(ComicReadMode.Scroll, ComicSPUtil.readMode)
        assertEquals(listOf(false, false, true), listOf(tvModeNormal, tvModeJapan, tvModeScroll).map { it.isSelected })
        // Scroll mode saves Scroll, selects only its own button and asks for 5000 px of extra
        // layout space.
        assertEquals(5000, extraSpace.invoke(layoutManager(), RecyclerView.State()))

        tvModeNormal.performClick()
        assertEquals(ComicReadMode.Normal, ComicSPUtil.readMode)
        assertEquals(listOf(true, false, false), listOf(tvModeNormal, tvModeJapan, tvModeScroll).map { it.isSelected })
        // Normal mode asks for no extra space.
        assertEquals(0, extraSpace.invoke(layoutManager(), RecyclerView.State()))

        tvOrientationHorizontal.performClick()
        assertEquals(ComicOrientationType.Horizontal, ComicSPUtil.orientation)
        assertEquals(listOf(false, true), listOf(tvOrientationVertical, tvOrientationHorizontal).map { it.isSelected })
        // Horizontal orientation is saved, selected and applied to the reader's layout manager.
        assertEquals(RecyclerView.HORIZONTAL, layoutManager().orientation)
    }

    @Test
    fun introEntryOpensTheBookIntro() {
        reader.binding.rlBookIntro.performClick()
        val (path, extras) = lastRoute()
        // The intro route carries book id 501 and the book itself, whose name is "猫町物语".
        assertEquals("/activity/BookIntroduceActivity" to 501, path to extras!!.getInt("bookId"))
        assertEquals("猫町物语", (extras.getSerializable("origin_Book") as ConvertBook).name)
    }

    @Test
    fun shareClosesTheMenuAndItsDialogStartsAShareChooser() {
        openMenu()
        reader.binding.rlShare.performClick()
        // Share closes the menu; the share dialog fragment is then found by its tag "share".
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, reader.binding.llMenu.visibility)
        val dialog = (reader.supportFragmentManager.findFragmentByTag("share") as DialogFragment).dialog as AlertDialog
        // The positive button starts an ACTION_CHOOSER whose wrapped intent carries the book name
        // as EXTRA_TEXT.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("猫町物语", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
