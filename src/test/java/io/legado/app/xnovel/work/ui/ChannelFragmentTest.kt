/*
 * Drives MainActivity's channel feed against the local book API: channel tabs, section layouts,
 * header tabs, ad slots, the JX banner header, load-more and refresh. Each test starts on the JX
 * channel once its first book shows, and open switches channel by tapping a tab's text and waiting
 * for a book of that channel. Row positions count the header: in JX, row 0 is the banner header
 * and rows 1 to 3 are the hot, ad and new sections.
 */
package io.legado.app.xnovel.work.ui

import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.legado.app.R
import io.legado.app.lastRoute
import io.legado.app.shownTexts
import io.legado.app.startBookApi
import io.legado.app.ui.widget.font.FakeBoldSpan
import io.legado.app.waitUntil
import io.legado.app.withText
import io.legado.app.xnovel.work.adapters.BKStyle1Adapter
import io.legado.app.xnovel.work.adapters.FuckCellLikeAdapter
import io.legado.app.xnovel.work.adapters.FuckDetailRecommendListAdapter
import io.legado.app.xnovel.work.api.OkApi
import io.legado.app.xnovel.work.manager.AdManager
import io.legado.app.xnovel.work.ui.activitys.MainActivity
import io.legado.app.xnovel.work.ui.fragments.sc.BaseChannelFragment
import io.legado.app.xnovel.work.ui.fragments.sc.GirlFragment
import io.legado.app.xnovel.work.ui.fragments.sc.JxanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ChannelFragmentTest {
    private lateinit var activity: MainActivity
    private lateinit var api: MockWebServer
    /**
     * Getters, so after a channel switch each use finds the current feed and the fragment now in
     * the container.
     */
    private val feed get() = activity.findViewById<RecyclerView>(R.id.recyclerview)
    private val fragment get() = activity.supportFragmentManager.findFragmentById(R.id.container) as BaseChannelFragment<*>

    @Before
    fun launch() {
        api = startBookApi()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // "星河长歌" showing means the first JX page has been bound.
        waitUntil { "星河长歌" in shownTexts(feed) }
    }

    private fun open(tab: String, book: String) {
        activity.window.decorView.withText(tab).performClick()
        waitUntil { book in shownTexts(feed) }
    }

    /** The row of the feed's adapter position. */
    private fun row(position: Int) = feed.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Each round moves the main looper clock on by 200 ms, so timed refresh and load-more
     * animations can run to their end.
     */
    private fun animate(condition: () -> Boolean) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        condition()
    }

    @Test
    fun eachChannelShowsItsSectionsBooksAndTabs() {
        // The JX feed must show its section titles, its books and a hot text.
        assertTrue(shownTexts(feed).containsAll(listOf("热门推荐", "长街旧梦", "12万人在读", "新书速递", "雾港来信", "白塔之下")))

        open("男生", "剑起青州")
        assertTrue(shownTexts(feed).containsAll(listOf("男生都在看", "九州行", "高分好书", "铁甲纪元", "8.6分")))
        // Tapping "完本" in the boy header must pass sex_channel 1 to FinishActivity.
        feed.withText("完本").performClick()
        val (path, extras) = lastRoute()
        assertEquals("/activity/FinishActivity" to 1, path to extras!!.getInt("sex_channel"))

        open("女生", "春日宴")
        assertTrue(shownTexts(feed).containsAll(listOf("女生都在看", "新书抢先读", "花间辞")))
        // In the girl channel a header route carries sex_channel 0.
        feed.withText("排行").performClick()
        assertEquals(0, lastRoute().second!!.getInt("sex_channel"))
    }

    @Test
    fun loadMoreAppendsToTheLastSectionAndRefreshGoesBackToPageOne() {
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        val jx = fragment as JxanFragment
        // Load more fetches page 2, which appends 107 and 108 to the books of the last section
        // rather than adding a section.
        refresh.autoLoadMore()
        animate { "落日航线" in shownTexts(feed) }
        assertEquals(listOf(104, 105, 106, 107, 108), jx.listAdapter1.data.last().list.map { it.id })

        // Refresh reloads page one, which sets page back to 1 and cuts the last section back to
        // its three books.
        refresh.autoRefresh()
        animate { jx.listAdapter1.data.last().list.size == 3 }
        assertEquals(1, jx.page)
        assertTrue("落日航线" !in shownTexts(feed))
    }

    @Test
    fun failedLoadsFinishTheIndicatorAndLoadMoreOnAnEmptyFeedKeepsRunning() {
        // Requests now go under "/down/", where this test expects loads to fail; the refresh
        // indicator must still return to None.
        OkApi.baseUrl = api.url("/down/").toString()
        activity.window.decorView.withText("女生").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        refresh.autoRefresh()
        animate { refresh.state == RefreshState.None }

        OkApi.baseUrl = api.url("/").toString()
        // With the base URL restored, load more on the girl feed must still finish, and
        // listAdapter2 stays empty.
        refresh.autoLoadMore()
        animate { refresh.state == RefreshState.None }
        assertTrue((fragment as GirlFragment).listAdapter2.data.isEmpty())
    }

    @Test
    fun adSlotShowsABannerOnlyWithAnAdManagerEntry() {
        val jxAd = row(2)
        // JX row 2 is the ad section: its book list is hidden and only the two banner texts show.
        assertEquals(View.GONE, jxAd.findViewById<View>(R.id.cell_list_root).visibility)
        assertEquals(listOf("会员畅读 首月一元", "漫画专区 每日更新"), shownTexts(jxAd))

        open("女生", "春日宴")
        val grAd = row(1)
        // The girl channel's ad slot shows neither a banner nor a list, as the test name ties the
        // banner to an AdManager entry.
        assertEquals(View.GONE, grAd.findViewById<View>(R.id.banner_view).visibility)
        assertEquals(View.GONE, grAd.findViewById<View>(R.id.cell_list_root).visibility)
    }

    @Test
    fun sectionsShowAsTheirGroupSays() {
        val hot = row(1).findViewById<RecyclerView>(R.id.cell_recycleview)
        assertTrue(hot.adapter is BKStyle1Adapter)
        // The hot section lays out in a 3-column grid, matching its row_size of 3.
        assertEquals(3, (hot.layoutManager as GridLayoutManager).spanCount)
        val list = row(3).findViewById<RecyclerView>(R.id.cell_recycleview)
        // The new section, with row_size 1, uses the like-cell adapter in a plain list.
        assertTrue(list.adapter is FuckCellLikeAdapter && list.layoutManager !is GridLayoutManager)
        val title = row(1).findViewById<TextView>(R.id.cell_title).text as Spanned
        // The section title must carry exactly one FakeBoldSpan.
        assertEquals(1, title.getSpans(0, title.length, FakeBoldSpan::class.java).size)
        // The new section must hide its more button.
        assertEquals(View.GONE, row(3).findViewById<View>(R.id.cell_more).visibility)

        row(1).findViewById<View>(R.id.cell_more).performClick()
        val (path, extras) = lastRoute()
        assertEquals("/activity/SeeMoreActivity", path)
        // SeeMoreActivity gets the section title, the channel, the section key and the book type,
        // all as strings.
        assertEquals(listOf("热门推荐", "JX", "hot", "NOVEL_BOOK"), listOf("title", "channel", "r_type", "bookType").map { extras!!.getString(it) })

        open("男生", "铁甲纪元")
        // In the boy channel the third section uses the detail-recommend adapter instead.
        assertTrue(row(3).findViewById<RecyclerView>(R.id.cell_recycleview).adapter is FuckDetailRecommendListAdapter)
    }

    @Test
    fun jxBannerHeaderShowsOnlyWithJxBannerAds() {
        // Row 0 shows only the text of the JX banner ad.
        assertEquals("新书上架 限时免费", shownTexts(row(0)).single())

        val slots = AdManager.getAdMap()
        // AdManager's slot list is shared state, so the JX banner entry is removed only for this
        // check and put back in finally, which leaves later tests unaffected.
        val banner = slots.first { it.position == AdManager.BOOK_AD_POSITION_JX_BANNER }
        slots.remove(banner)
        try {
            open("精选", "星河长歌")
            // Reopening JX without that entry must leave the adapter with no header.
            assertEquals(0, (fragment as JxanFragment).listAdapter1.headerLayoutCount)
        } finally {
            slots.add(banner)
        }
    }
}
