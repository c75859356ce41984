/*
 * Tests the local stores for search history, shelf view modes and per-book source records, under
 * Robolectric so the managers have an Android application to use.
 */
package io.legado.app.xnovel.work.manager

import com.google.gson.Gson
import io.legado.app.App.AppBookType
import io.legado.app.xnovel.work.api.resp.NovelBook
import io.legado.app.xnovel.work.bean.SjFilterMode
import io.legado.app.xnovel.work.bean.SjListMode
import io.legado.app.xnovel.work.bean.SjSortMode
import io.legado.app.xnovel.work.model.SpBookStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalStoreTest {
    /**
     * Reads the stored history list for one book type.
     */
    private fun history(type: AppBookType) = SearchHistoryManager.getHistoryBean(type).list

    @Test
    fun searchHistoryIsNewestFirstUniqueAtMostFifteenAndPerBookType() {
        // Inserting "斗罗" a second time moves it to the front instead of adding a copy, which gives
        // ["斗罗", "凡人"].
        listOf("斗罗", "凡人", "斗罗").forEach { SearchHistoryManager.insert(it, AppBookType.NOVEL_BOOK) }
        SearchHistoryManager.insert("海贼", AppBookType.COMIC_BOOK)
        assertEquals(listOf("斗罗", "凡人"), history(AppBookType.NOVEL_BOOK))
        // The comic insert lands in a list of its own that the novel inserts do not touch.
        assertEquals(listOf("海贼"), history(AppBookType.COMIC_BOOK))

        (1..15).forEach { SearchHistoryManager.insert("词$it", AppBookType.NOVEL_BOOK) }
        // Fifteen more novel terms push out both older entries, so the list is exactly the 15
        // newest, newest first.
        assertEquals((15 downTo 1).map { "词$it" }, history(AppBookType.NOVEL_BOOK))

        // Clearing the novel history must leave the comic history intact.
        SearchHistoryManager.clearHistory(AppBookType.NOVEL_BOOK)
        assertTrue(history(AppBookType.NOVEL_BOOK).isEmpty())
        assertEquals(listOf("海贼"), history(AppBookType.COMIC_BOOK))
    }

    @Test
    fun novelAndComicShelvesKeepTheirOwnModes() {
        SjNovelDataManager.setSjListMode(SjListMode.GRID)
        SjNovelDataManager.setSjFilterMode(SjFilterMode.FINISHED)
        SjComicDataManager.setSjSortMode(SjSortMode.UPDATE_TIME)

        val novel = SjNovelDataManager.getSjNovelDataBean()
        val comic = SjComicDataManager.getSjComicDataBean()
        // Only the modes set on each manager change: the novel sort stays READ_TIME, and the comic
        // list and filter stay LIST and ALL.
        assertEquals(listOf(SjListMode.GRID, SjSortMode.READ_TIME, SjFilterMode.FINISHED), listOf(novel.sjListMode, novel.sjSortMode, novel.sjFilterMode))
        assertEquals(listOf(SjListMode.LIST, SjSortMode.UPDATE_TIME, SjFilterMode.ALL), listOf(comic.sjListMode, comic.sjSortMode, comic.sjFilterMode))
    }

    @Test
    fun bookStatusRecordsAreFoundByIdAndName() {
        // A record holds the book as JSON plus its source fields; book 42 starts with source 3.
        SpBookStatusManager.insert(SpBookStatus(Gson().toJson(NovelBook(42, "雪中行")), source_id = 3, internal_book_id = 5))
        SpBookStatusManager.insert(SpBookStatus(Gson().toJson(NovelBook(43, "山河志")), internal_book_id_v2 = 88))
        // Sets book 42's source to 7, named "源七", and its v2 internal id to 9; setUseRules then
        // turns use_rules on.
        SpBookStatusManager.update(42, 7, "源七", 0, 9, false)
        SpBookStatusManager.setUseRules(42, true)

        assertTrue(SpBookStatusManager.hasBookStatus(42))
        assertFalse(SpBookStatusManager.hasBookStatus(44))
        val byName = SpBookStatusManager.getBookStatus("雪中行")
        assertEquals(listOf(7, "源七", 9, true), listOf(byName.source_id, byName.source_name, byName.internal_book_id_v2, byName.use_rules))
        // An unknown id yields a record with source_id 0 rather than a failure.
        assertEquals(0, SpBookStatusManager.getBookStatus(44).source_id)
        // The book URL joins the book id and the source id with an underscore.
        assertEquals("42_7", SpBookStatusManager.getBookUrl(42))
        assertEquals(9, SpBookStatusManager.getInternalBookIdV2(42))

        SpBookStatusManager.update(42, 7, "源七", 6, 9, true)
        // After an update that passes 6 and true where the first update passed 0 and false, book
        // 42 gives 6; book 43, set up only with internal_book_id_v2 88, gives 88; unknown book 44
        // gives its own id.
        assertEquals(listOf(6, 88, 44), listOf(42, 43, 44).map { SpBookStatusManager.getChapterListSendApiBookId(it) })
    }
}
