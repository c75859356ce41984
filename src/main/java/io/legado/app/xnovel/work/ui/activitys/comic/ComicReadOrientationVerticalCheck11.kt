package io.legado.app.xnovel.work.ui.activitys.comic

import io.legado.app.xnovel.work.manager.ComicOrientationType

/**
 * Mode is fixed at construction; later orientation changes are not seen.
 */
class ComicReadOrientationVerticalCheck11(val mode: ComicOrientationType) : () -> Boolean {
    override fun invoke(): Boolean {
        return mode == ComicOrientationType.Vertical
    }

}
