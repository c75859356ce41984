/*
 * Checks the book cell adapters and views inside a real activity: the texts each adapter's rows
 * show, the rank colours of style 4, the selection radio of style 3, the intro route on a tap, how
 * booklist cells handle review status, and the comment list. Rows are laid out by making a
 * RecyclerView the content view and draining the main looper. The 3000 dp tall screen lets every
 * row be laid out and bound at once.
 */
package io.legado.app.xnovel.work.adapters

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import io.legado.app.App
import io.legado.app.R
import io.legado.app.lastRoute
import io.legado.app.shownTexts
import io.legado.app.xnovel.work.api.resp.ComicBook
import io.legado.app.xnovel.work.api.resp.NovelBook
import io.legado.app.xnovel.work.api.resp.ShudanBean
import io.legado.app.xnovel.work.bean.BookTalkBean
import io.legado.app.xnovel.work.bean.ConvertBook
import io.legado.app.xnovel.work.ui.activitys.BookSearchActivity
import io.legado.app.xnovel.work.ui.widgets.cells.BookItemViewStyle
import io.legado.app.xnovel.work.ui.widgets.cells.BookItemViewStyle3
import io.legado.app.xnovel.work.ui.widgets.cells.ShudanItemViewStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class BookCellTest {
    /**
     * One activity serves each test, and every show call replaces its content view.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Cells show star 85 as "8.5分", while the comic's score "9.2" shows as "9.2分".
     */
    private val novel = ConvertBook(NovelBook(1, "星河长歌", author = "林川", star = 85, hot = "12万人在读"))
    private val comic = ConvertBook(ComicBook(2, "猫町物语", author = "鹿岛", score = "9.2"))
    private val books = listOf(novel, comic)

    private fun show(adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
        activity.setContentView(it)
        // Draining the looper lets the RecyclerView measure, lay out and bind its rows before any
        // text is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cellsShowBooksWithTheirScores() {
        // containsAll only requires the listed texts, in any order, so a cell may show more. With
        // the HOT feed type, style 1 must show the hot text. Style 3 writes the author as "林川著"
        // with no space, unlike style 1's "林川 著". Style 4 numbers its rows from 1.
        mapOf(
            BKStyle1Adapter(list = books) to listOf("星河长歌", "林川 著", "8.5分", "猫町物语", "鹿岛 著", "9.2分"),
            BKStyle1Adapter(BookItemViewStyle.StyleFeedType.HOT, books) to listOf("12万人在读"),
            BKStyle2Adapter(books) to listOf("星河长歌", "林川", "猫町物语", "鹿岛"),
            BKStyle3Adapter(books) to listOf("星河长歌", "林川著", "8.5分", "猫町物语", "9.2分"),
            BKStyle4Adapter(books) to listOf("1", "星河长歌", "2", "猫町物语"),
            FuckCellLikeAdapter(R.layout.nv_aditem_fuckcell_like, books) to listOf("星河长歌", "林川", "8.5分", "猫町物语", "9.2分"),
        ).forEach { (adapter, texts) ->
            val shown = shownTexts(show(adapter))
            // The message names the adapter and everything it showed, so a failure tells which
            // cell fell short.
            assertTrue("${adapter.javaClass.simpleName} shows $shown", shown.containsAll(texts))
        }
    }

    @Test
    fun style4ColoursRanksOneToFourApart() {
        // Five books, so that the fifth row comes after the four that share one colour.
        val list = show(BKStyle4Adapter((1..5).map { ConvertBook(NovelBook(it, "书$it")) }))
        val colours = (0..4).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.index).currentTextColor }
        // Ranks 1 to 4 must share one colour and rank 5 must have another; both values are
        // compared as signed ints.
        assertEquals(List(4) { 0xFFFAAA32.toInt() } + 0xFFB4B8BF.toInt(), colours)
    }

    @Test
    fun style3InSelectShowsTheRadioOfAdapterSelected() {
        // Two style-3 cells in SELECT mode, one bound to a selected book and one to an unselected
        // book.
        val cells = listOf(true, false).map { selected ->
            BookItemViewStyle3(activity, null).apply {
                type = BookSearchActivity.SearchType.SELECT
                // The holder wraps the cell itself, so bindData runs on a view that no
                // RecyclerView holds.
                bindData(ConvertBook(NovelBook(1)).apply { adapterSelected = selected }, BookItemViewStyle.StyleFeedType.SCORE, BaseViewHolder(this))
            }
        }
        assertTrue(cells.all { it.checkBox.visibility == View.VISIBLE })
        // createdFromResId tells which mipmap the radio drawable came from: the selected book
        // gives the full one and the unselected book the block one.
        assertEquals(listOf(R.mipmap.novel_radio_full, R.mipmap.novel_radio_block), cells.map { shadowOf(it.checkBox.drawable).createdFromResId })
    }

    @Test
    fun tappingABookOpensItsIntro() {
        // Position 1 is the comic, so the route must carry its id 2 and, under origin_Book, the
        // book itself.
        show(BKStyle2Adapter(books)).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val (path, extras) = lastRoute()
        assertEquals("/activity/BookIntroduceActivity", path)
        assertEquals(2 to "猫町物语", extras!!.getInt("bookId") to (extras.getSerializable("origin_Book") as ConvertBook).name)

        // The like-cell adapter must route the same way; position 0 gives the novel's id 1.
        show(FuckCellLikeAdapter(R.layout.nv_aditem_fuckcell_like, books)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(1, lastRoute().second!!.getInt("bookId"))
    }

    @Test
    fun shudanTapFollowsItsReviewStatus() {
        // Each tap binds a fresh booklist cell with id 9 and the given review status, then clicks
        // it.
        fun tap(status: Int) = ShudanItemViewStyle(activity, null).apply { bindData(ShudanBean(9, status)) }.performClick()
        tap(1)
        // Statuses 1 and 2 each show only their own toast; the null check afterwards proves that
        // neither started an activity.
        assertEquals("还未通过审核", ShadowToast.getTextOfLatestToast())
        tap(2)
        assertEquals("审核不通过", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // Status 0 opens the booklist intro, with the id under "id".
        tap(0)
        val (path, extras) = lastRoute()
        assertEquals("/activity/ShudanIntroduceActivity" to 9, path to extras!!.getInt("id"))
    }

    @Test
    fun commentsListShowsEachComment() {
        val comments = mutableListOf(BookTalkBean(1, "读者甲", "好看"), BookTalkBean(2, "读者乙", "期待更新"))
        val list = show(CommentsListMainAdapter(activity, comments, App.AppBookType.NOVEL_BOOK))
        // Exact equality: each comment gives its nickname and then its content, in list order, and
        // nothing else shows.
        assertEquals(listOf("读者甲", "好看", "读者乙", "期待更新"), shownTexts(list))
    }
}
