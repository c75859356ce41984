/*
 * Keeps two JSON strings, one for novels and one for comics, in the private "sp_util" preferences
 * file, which is looked up again on every access.
 */
package io.legado.app.xnovel.work.utils

import android.content.Context
import io.legado.app.App

object SPUtil {
    private const val sp_sj_status_json = "sp_sj_status_json"
    private const val sp_sj_comic_status_json = "sp_sj_comic_status_json"

    private val sp get() = App.getApplication().getSharedPreferences("sp_util", Context.MODE_PRIVATE)

    fun get_sp_sj_status_json(): String? = sp.getString(sp_sj_status_json, null)

    /**
     * Passing null removes the key, so the matching getter then returns null again.
     */
    fun set_sp_sj_status_json(json: String?) = sp.edit().putString(sp_sj_status_json, json).apply()

    fun get_sp_sj_comic_status_json(): String? = sp.getString(sp_sj_comic_status_json, null)

    fun set_sp_sj_comic_status_json(json: String?) = sp.edit().putString(sp_sj_comic_status_json, json).apply()
}
