/*
 * Keeps recent search terms in MMKV as one JSON-serialized CategorySearch per book type, with
 * novel and comic under separate keys. insert loads the stored bean through getHistoryBean, puts
 * the term first, trims the list and writes the whole bean back through saveHistory, so every
 * change is a full read-modify-write of the JSON string.
 */
package io.legado.app.xnovel.work.manager

import com.google.gson.Gson
import io.legado.app.App.AppBookType
import io.legado.app.xnovel.core.utils.MmkvUtil
import io.legado.app.xnovel.work.api.resp.CategorySearch

object SearchHistoryManager {
    const val sp_search_history_list = "sp_search_history_list"
    const val sp_comic_search_history_list = "sp_comic_search_history_list"

    fun setSearchHistoryJson(json: String?, type: AppBookType) {
        if (type == AppBookType.NOVEL_BOOK) {
            MmkvUtil.putString(sp_search_history_list, json)
        } else if (type == AppBookType.COMIC_BOOK) {
            MmkvUtil.putString(sp_comic_search_history_list, json)
        }
    }

    fun getSearchHistoryJson(type: AppBookType): String? {
        return when (type) {
            AppBookType.NOVEL_BOOK -> MmkvUtil.getString(sp_search_history_list, "")
            AppBookType.COMIC_BOOK -> MmkvUtil.getString(sp_comic_search_history_list, "")

        }
    }

    /**
     * Earlier copies of the term are filtered out before it goes to index 0, so repeating a search
     * moves it to the front. With 15 stored terms, a new one makes 16 and the last, oldest entry
     * is dropped. A repeated term keeps the count at 15.
     */
    fun insert(history: String, type: AppBookType) {
        val historyBean = getHistoryBean(type)

        val strings: MutableList<String> =
            historyBean.list.filter { it != history }.toMutableList()

        strings.add(0, history)

        historyBean.list = strings
        if (historyBean.list.size > 15) {
            historyBean.list.removeAt(historyBean.list.size - 1)
        }
        saveHistory(historyBean, type)
    }


    fun saveHistory(bean: CategorySearch, type: AppBookType) {
        val json = Gson().toJson(bean)
        setSearchHistoryJson(json, type)
    }


    fun getHistoryBean(type: AppBookType): CategorySearch {
        val searchHistoryJson = getSearchHistoryJson(type)
        // An empty string, as written by clearHistory, or JSON that fails to parse yields a fresh
        // CategorySearch.
        val search: CategorySearch = if (!searchHistoryJson.isNullOrEmpty()) {
            try {
                Gson().fromJson(searchHistoryJson, CategorySearch::class.java)
            } catch (e: Exception) {
                CategorySearch()
            }
        } else {
            CategorySearch()
        }

        return search
    }

    fun clearHistory(type: AppBookType) {
        setSearchHistoryJson("", type)
    }
}
