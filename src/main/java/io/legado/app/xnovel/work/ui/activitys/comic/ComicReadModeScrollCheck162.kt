package io.legado.app.xnovel.work.ui.activitys.comic

import io.legado.app.xnovel.work.manager.ComicReadMode

/**
 * True only for Scroll; the mode is captured when constructed.
 */
class ComicReadModeScrollCheck162(val mode: ComicReadMode) : () -> Boolean {
    override fun invoke(): Boolean {
        return mode == ComicReadMode.Scroll
    }

}
