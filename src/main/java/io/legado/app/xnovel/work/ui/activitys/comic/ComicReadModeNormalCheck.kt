/*
 * Tells whether a read mode is Normal; ComicReadActivity uses the answer as the Normal button's
 * selected mark.
 */
package io.legado.app.xnovel.work.ui.activitys.comic

import io.legado.app.xnovel.work.manager.ComicReadMode

/**
 * True only for Normal; the mode is captured when constructed.
 * Mode is fixed at construction; later read mode changes are not seen.
 */
class ComicReadModeNormalCheck(val mode: ComicReadMode) : () -> Boolean {
    override fun invoke(): Boolean {
        return mode == ComicReadMode.Normal
    }

}
