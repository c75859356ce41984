package io.legado.app.xnovel.work.ui.activitys.comic

import io.legado.app.xnovel.work.manager.ComicReadMode

/**
 * Mode is fixed at construction; later read mode changes are not seen.
 */
class ComicReadModeJapanCheck12(val mode: ComicReadMode) : () -> Boolean {
    override fun invoke(): Boolean {
        return mode == ComicReadMode.Japan
    }

}
