package io.legado.app.xnovel.work.ui.activitys.comic

import io.legado.app.xnovel.work.manager.ComicReadMode

/**
 * True only for Japan; the mode is captured when constructed.
 */
class ComicReadModeJapanCheck152(val mode: ComicReadMode) : () -> Boolean {
    override fun invoke(): Boolean {
        return mode == ComicReadMode.Japan
    }

}
