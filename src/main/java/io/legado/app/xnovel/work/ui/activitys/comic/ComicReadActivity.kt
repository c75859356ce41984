/*
 * Runs a comic reader in one activity: onCreate wires the menu and chapter panels, then two book
 * API calls fill in the intro and share actions and the chapter list. Once the chapters arrive, a
 * coroutine waits on comic_chapter for the chapter at chapterIndex and shows its pages. uiStatus
 * alone decides which panel, if any, is visible. Read mode and orientation are saved to
 * ComicSPUtil first, and applyReadSettings then reads them back.
 */
package io.legado.app.xnovel.work.ui.activitys.comic

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import io.legado.app.R
import io.legado.app.databinding.ActivityComicReadActivityBinding
import io.legado.app.xnovel.core.loader.glide.GlideImageLoader
import io.legado.app.xnovel.core.utils.MmkvUtil
import io.legado.app.xnovel.work.api.OkApi
import io.legado.app.xnovel.work.api.resp.ComicChapter
import io.legado.app.xnovel.work.manager.ComicOrientationType
import io.legado.app.xnovel.work.manager.ComicReadMode
import io.legado.app.xnovel.work.manager.ComicSPUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Reads the comic given as extra "bookId": the current chapter's pages in the reader list; a tap on
 * a page opens the menu (read mode, orientation, chapters, intro, share).
 */
class ComicReadActivity : AppCompatActivity() {
    /**
     * setUIStatus is the only place that changes the status, and the panels change with it.
     */
    enum class UIStatus { None, Menu, Chapter }

    var bookId = 0
    lateinit var binding: ActivityComicReadActivityBinding
    private var uiStatus = UIStatus.None
    /**
     * An index into chapters, starting at the first; tapping a chapter row resets it.
     */
    private var chapterIndex = 0
    private val pageAdapter = PageAdapter()
    val chapterAdapter = ChapterAdapter()
    /**
     * Reads the adapter's list live, so it is empty until comic_chapters answers; the getOrNull
     * calls cover that case.
     */
    private val chapters get() = chapterAdapter.data
    /**
     * Uses the same row type as chapters but is filled from saved bookmarks; its taps still look
     * ids up in chapters, where a missing id gives -1.
     */
    val bookMarkAdapter = ChapterAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComicReadActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bookId = intent.getIntExtra("bookId", 0)
        binding.rvComicReader.adapter = pageAdapter
        // Runs before any data arrives, so the first layout already uses the saved mode and
        // orientation.
        applyReadSettings()
        // The bookmarks are chapters that the larger program keeps per book in MMKV.
        bookMarkAdapter.replaceData(
            Gson().fromJson(MmkvUtil.getString("comic_bookmarks_$bookId", "[]"), Array<ComicChapter>::class.java).toList()
        )
        with(binding) {
            // The chapter tab function is built once, reused on taps and applied at once; the
            // bookmark one is built anew on each tap.
            val selectChapterTab = ComicReadSelectChapterTabFunction(this, this@ComicReadActivity)
            selectChapterTab(tvSwitchToChapterList)
            tvSwitchToChapterList.setOnClickListener { selectChapterTab(tvSwitchToChapterList) }
            tvSwitchToMarkList.setOnClickListener {
                ComicReadSelectBookMarkTabFunction(this, this@ComicReadActivity)(tvSwitchToMarkList)
            }
            ivChapterGoNow.setOnClickListener { rvComicChapter.scrollToPosition(chapterIndex) }
            // maxOf keeps the target at 0 when there are no chapters, rather than -1.
            ivChapterGoBottom.setOnClickListener { rvComicChapter.scrollToPosition(maxOf(chapters.size - 1, 0)) }
            rlChapter.setOnClickListener { setUIStatus(UIStatus.Chapter) }
            // Each button saves its choice and then reapplies all settings, so the marks and the
            // layout follow the saved value.
            mapOf(tvModeNormal to ComicReadMode.Normal, tvModeJapan to ComicReadMode.Japan, tvModeScroll to ComicReadMode.Scroll)
                .forEach { (view, mode) -> view.setOnClickListener { ComicSPUtil.readMode = mode; applyReadSettings() } }
            mapOf(tvOrientationVertical to ComicOrientationType.Vertical, tvOrientationHorizontal to ComicOrientationType.Horizontal)
                .forEach { (view, type) -> view.setOnClickListener { ComicSPUtil.orientation = type; applyReadSettings() } }
        }
        // The intro and share rows get listeners only once comic_info succeeds.
        OkApi.comic_info(bookId, this) { info ->
            binding.rlBookIntro.setOnClickListener { ComicReadOpenBookIntroFunction(this, info)(binding.rlBookIntro) }
            binding.rlShare.setOnClickListener { ComicReadShareBookFunction(this, info)(binding.rlShare) }
        }
        OkApi.comic_chapters(bookId, this) {
            chapterAdapter.replaceData(it.list)
            // Pages load only after the list is set, because submitContentPagerFlow reads
            // chapters; lifecycleScope cancels the load with the activity.
            lifecycleScope.launch { submitContentPagerFlow() }
        }
    }

    /** Marks the saved read mode and orientation as selected and lays the reader out for them. */
    private fun applyReadSettings() {
        // Read once, so the five marks and the layout agree on one value.
        val mode = ComicSPUtil.readMode
        val orientation = ComicSPUtil.orientation
        binding.tvModeNormal.isSelected = ComicReadModeNormalCheck(mode)()
        binding.tvModeJapan.isSelected = ComicReadModeJapanCheck(mode)()
        binding.tvModeScroll.isSelected = ComicReadModeScrollCheck(mode)()
        binding.tvOrientationVertical.isSelected = ComicReadOrientationVerticalCheck(orientation)()
        binding.tvOrientationHorizontal.isSelected = ComicReadOrientationHorizontalCheck(orientation)()
        // A new layout manager each time, turned HORIZONTAL only when the horizontal mark is on.
        binding.rvComicReader.layoutManager = ComicReadReaderLayoutManagerFactory(this)().apply {
            if (binding.tvOrientationHorizontal.isSelected) this.orientation = RecyclerView.HORIZONTAL
        }
    }

    fun setUIStatus(status: UIStatus) {
        uiStatus = status
        // At most one panel shows: Chapter shows llChapter and hides llMenu, and None hides both.
        binding.llMenu.visibility = if (status == UIStatus.Menu) View.VISIBLE else View.GONE
        binding.llChapter.visibility = if (status == UIStatus.Chapter) View.VISIBLE else View.GONE
    }

    /** Loads the current chapter's pages from the book API into the reader list. */
    suspend fun submitContentPagerFlow() {
        // No chapters, or an index out of range such as -1, ends the load and leaves the current
        // pages in place.
        val chapter = chapters.getOrNull(chapterIndex) ?: return
        // Both consumers resume, so a failure gives empty pages instead of a hang; if the activity
        // is destroyed neither runs, but lifecycleScope cancels the wait.
        val pages = suspendCancellableCoroutine { continuation ->
            OkApi.comic_chapter(chapter.id, this, { continuation.resume(it.pages) }, { continuation.resume(emptyList()) })
        }
        pageAdapter.replaceData(pages)
        binding.rvComicReader.scrollToPosition(0)
    }

    inner class PageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.comic_read_page_item, null) {
        override fun convert(helper: BaseViewHolder, item: String) {
            GlideImageLoader.load(item, helper.getView(R.id.image), true)
            helper.itemView.setOnClickListener {
                // From None a tap opens the menu; from Menu or Chapter it returns to None.
                setUIStatus(if (uiStatus == UIStatus.None) UIStatus.Menu else UIStatus.None)
            }
        }
    }

    inner class ChapterAdapter : BaseQuickAdapter<ComicChapter, BaseViewHolder>(R.layout.comic_read_chapter_item, null) {
        override fun convert(helper: BaseViewHolder, item: ComicChapter) {
            helper.setText(R.id.title, item.title)
            // Compared by id, so a bookmark row of the current chapter is marked too.
            helper.itemView.isSelected = item.id == chapters.getOrNull(chapterIndex)?.id
            helper.itemView.setOnClickListener {
                chapterIndex = chapters.indexOfFirst { it.id == item.id }
                setUIStatus(UIStatus.None)
                lifecycleScope.launch { jumpToChapter() }
            }
        }
    }
}
