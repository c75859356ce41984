package io.legado.app.xnovel.work.ui.activitys.comic

import io.legado.app.xnovel.work.manager.ComicOrientationType

/**
 * True only for Vertical; the mode is captured when constructed.
 */
class ComicReadOrientationVerticalCheck131(val mode: ComicOrientationType) : () -> Boolean {
    override fun invoke(): Boolean {
        return mode == ComicOrientationType.Vertical
    }

}
