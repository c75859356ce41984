/*
 * Persists the comic reader's read mode and orientation as enum names, defaulting to Normal and
 * Vertical when unset.
 */
package io.legado.app.xnovel.work.manager

import io.legado.app.xnovel.core.utils.MmkvUtil

enum class ComicReadMode { Normal, Japan, Scroll }

enum class ComicOrientationType { Horizontal, Vertical }

/** The comic reader's settings, kept in MMKV. */
object ComicSPUtil {
    /**
     * Each read goes to MMKV; valueOf throws if the stored name matches no constant.
     */
    var readMode: ComicReadMode
        get() = ComicReadMode.valueOf(MmkvUtil.getString("comic_read_mode", ComicReadMode.Normal.name))
        set(value) = MmkvUtil.putString("comic_read_mode", value.name)

    var orientation: ComicOrientationType
        get() = ComicOrientationType.valueOf(MmkvUtil.getString("comic_orientation", ComicOrientationType.Vertical.name))
        set(value) = MmkvUtil.putString("comic_orientation", value.name)
}
