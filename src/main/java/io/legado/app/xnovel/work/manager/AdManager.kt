/*
 * Serves ad slots parsed from a bundled JSON resource; a caller asks for the items of a feed
 * position.
 */
package io.legado.app.xnovel.work.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.legado.app.App
import io.legado.app.R

/**
 * Ad stand-in (no ad service here): the ad slots, each a feed position with its items, are read
 * once from res/raw/ad_slots.json.
 */
object AdManager {
    const val BOOK_AD_POSITION_JX_BANNER = 100

    class AdItem(val image: String? = null, val title: String? = null)

    class AdSlot(val position: Int = 0, val list: List<AdItem> = ArrayList())

    /**
     * Parsed on first access and then cached; use closes the reader even if Gson throws.
     */
    private val adSlots: MutableList<AdSlot> by lazy {
        App.getApplication().resources.openRawResource(R.raw.ad_slots).reader().use {
            Gson().fromJson(it, object : TypeToken<ArrayList<AdSlot>>() {}.type)
        }
    }

    fun get() = this

    fun getAdMap(): MutableList<AdSlot> = adSlots

    /**
     * The first slot with that position wins; no such slot gives an empty list.
     */
    fun getAdItemList(position: Int): List<AdItem> = adSlots.firstOrNull { it.position == position }?.list ?: emptyList()
}
