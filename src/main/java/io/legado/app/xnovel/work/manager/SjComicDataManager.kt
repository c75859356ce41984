/*
 * Holds the comic list, sort and filter modes in one SjDataBean that is cached in memory and
 * mirrored to SPUtil as JSON. The cache is loaded once, when the object is first used. Each setter
 * changes one field on it and rewrites the whole bean, while the getters read only the cache and
 * never storage.
 */
package io.legado.app.xnovel.work.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.legado.app.xnovel.work.bean.SjDataBean
import io.legado.app.xnovel.work.bean.SjFilterMode
import io.legado.app.xnovel.work.bean.SjListMode
import io.legado.app.xnovel.work.bean.SjSortMode
import io.legado.app.xnovel.work.utils.SPUtil

object SjComicDataManager {
    @JvmField
    var sjComicDataBean: SjDataBean = getSjComicDataBean()


    /**
     * This only writes storage and does not reassign sjComicDataBean, so the getters reflect the
     * given bean only if it is the cached object.
     */
    fun setSjComicDataBean(bean: SjDataBean) {
        SPUtil.set_sp_sj_comic_status_json(Gson().toJson(bean))
    }

    fun setSjListMode(value: SjListMode) {
        sjComicDataBean.sjListMode = value
        setSjComicDataBean(sjComicDataBean)
    }

    fun setSjSortMode(value: SjSortMode) {
        sjComicDataBean.sjSortMode = value
        setSjComicDataBean(sjComicDataBean)
    }

    fun setSjFilterMode(value: SjFilterMode) {
        sjComicDataBean.sjFilterMode = value
        setSjComicDataBean(sjComicDataBean)
    }


    fun getSjComicDataBean(): SjDataBean {
        val json = SPUtil.get_sp_sj_comic_status_json()

        // A parse that throws or returns null falls back to a default SjDataBean, so the cache is
        // never null.
        val bean: SjDataBean = try {
            val type = object : TypeToken<SjDataBean>() {}.type
            val parse = try {
                Gson().fromJson<SjDataBean>(json, type)
            } catch (_: Throwable) {
                null
            }
            parse ?: SjDataBean()
        } catch (e: Throwable) {
            SjDataBean()
        }

        return bean

    }


    fun getSjListMode(): SjListMode {
        return sjComicDataBean.sjListMode
    }


    fun getSjSortMode(): SjSortMode {
        return sjComicDataBean.sjSortMode
    }

    fun getSjFilterMode(): SjFilterMode {
        return sjComicDataBean.sjFilterMode
    }


}
