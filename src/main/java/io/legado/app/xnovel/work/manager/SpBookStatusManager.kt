/*
 * Stores per-book source settings as SpBookStatus records, saved together as one JSON
 * SpBookStatusList under KEY in MySPUtils. A record identifies its book only through bookJson, a
 * serialized NovelBook. Because of that, every lookup reloads the whole list and parses each
 * record's bookJson to compare id or name. Writers such as update and setUseRules change matching
 * records in place and save the full list back, while readers return the first match or a default
 * SpBookStatus.
 */
package io.legado.app.xnovel.work.manager

import com.google.gson.Gson
import io.legado.app.xnovel.work.api.resp.NovelBook
import io.legado.app.xnovel.work.model.SpBookStatus
import io.legado.app.xnovel.work.model.SpBookStatusList
import io.legado.app.xnovel.work.utils.MySPUtils

object SpBookStatusManager {
    const val KEY = "SpBookStatusManager"


    /**
     * The record is appended without checking for an existing one for the same book, so a book can
     * appear twice and lookups then see the first.
     */
    fun insert(record: SpBookStatus) {
        val recordList = getRecordList()

        recordList.add(record)
        saveRecord(recordList)

    }

    fun update(
        bookId: Int,
        sourceId: Int,
        sourceName: String,
        internal_book_id: Int,
        internal_book_id_v2: Int,
        use_rules: Boolean
    ) {
        val recordList = getRecordList()
        // Every matching record is changed, not only the first. A bookJson that fails to parse
        // ends the scan there, and changes made before it are still saved below.
        try {
            for (rec in recordList) {
                if (Gson().fromJson(
                        rec.bookJson,
                        NovelBook::class.java
                    ).id == bookId
                ) {


                    rec.source_id = sourceId

                    rec.source_name = sourceName
                    rec.internal_book_id = internal_book_id
                    rec.internal_book_id_v2 = internal_book_id_v2

                    rec.use_rules = use_rules
                }
            }
        } catch (e: Exception) {

        }

        saveRecord(recordList)

    }

    fun hasBookStatus(bookId:Int):Boolean {
        val recordList = getRecordList()
        try {
            for (rec in recordList) {
                if (Gson().fromJson(
                        rec.bookJson,
                        NovelBook::class.java
                    ).id == bookId
                ) {

                    return true




                }
            }
        } catch (e: Exception) {

        }
        return false
    }

    /**
     * 根据bookId获取SpBookStatus
     */
    fun getBookStatus(bookId:Int): SpBookStatus {
        val recordList = getRecordList()
        try {
            for (rec in recordList) {
                if (Gson().fromJson(
                        rec.bookJson,
                        NovelBook::class.java
                    ).id == bookId
                ) {

                    // rec belongs to a freshly loaded list that is not kept, so changing it
                    // persists nothing unless saveRecord is called with a list holding it.
                    return rec




                }
            }
        } catch (e: Exception) {

        }
        // This default is returned when nothing matches or a bookJson fails to parse, so callers
        // get default fields instead of null.
        return SpBookStatus()

    }


    fun getBookStatus(bookName:String):SpBookStatus {
        val recordList = getRecordList()
        try {
            for (rec in recordList) {
                if (Gson().fromJson(
                        rec.bookJson,
                        NovelBook::class.java
                    ).name == bookName
                ) {

                    return rec




                }
            }
        } catch (e: Exception) {

        }
        return SpBookStatus()

    }



    fun getBookUrl(bookId:Int):String {
        // For example, bookId 42 with source_id 7 gives "42_7"; with no record, source_id comes
        // from a default SpBookStatus.
        return bookId.toString() + "_" + getBookStatus(bookId).source_id
    }



    fun saveRecord(list: ArrayList<SpBookStatus>) {
        val spBookStatusList = SpBookStatusList()
        spBookStatusList.list = list
        val json = Gson().toJson(spBookStatusList)
        MySPUtils.getInstance().put(KEY, json)
    }


    fun getRecordList(): ArrayList<SpBookStatus> {
        val json = MySPUtils.getInstance().getString(KEY)

        // Missing, empty or malformed JSON gives a new SpBookStatusList.
        val list: SpBookStatusList = if (!json.isNullOrEmpty()) {
            try {
                Gson().fromJson(json, SpBookStatusList::class.java)
            } catch (e: Exception) {
                SpBookStatusList()
            }
        } else {
            SpBookStatusList()
        }

        return list.list
    }


    fun setUseRules(bookId: Int, use_rules: Boolean) {
        val recordList = getRecordList()
        // This is the same scan as update: each match gets use_rules, and the list is saved even
        // if parsing stops early.
        try {
            for (rec in recordList) {
                if (Gson().fromJson(
                        rec.bookJson,
                        NovelBook::class.java
                    ).id == bookId
                ) {

                    rec.use_rules = use_rules



                }
            }
        } catch (e: Exception) {

        }

        saveRecord(recordList)

    }


    fun getInternalBookIdV2(bookId:Int):Int {
            return getBookStatus(bookId).internal_book_id_v2

    }


    fun getChapterListSendApiBookId(bookId:Int):Int {
        val bookStatus = getBookStatus(bookId)

        // For example, internal_book_id 0 and internal_book_id_v2 55 returns 55; if both are 0 or
        // below, the caller's bookId is used.
        return if (bookStatus.internal_book_id > 0) {
            bookStatus.internal_book_id
        } else if (bookStatus.internal_book_id_v2 > 0) {
            bookStatus.internal_book_id_v2
        } else {
            bookId
        }

    }

}
