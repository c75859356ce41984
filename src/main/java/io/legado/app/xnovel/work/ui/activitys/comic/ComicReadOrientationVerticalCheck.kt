/*
 * Tells whether an orientation is Vertical; ComicReadActivity sets the Vertical button's selected
 * mark from the answer.
 */
package io.legado.app.xnovel.work.ui.activitys.comic

import io.legado.app.xnovel.work.manager.ComicOrientationType

/**
 * True only for Vertical; the mode is captured when constructed.
 * Mode is fixed at construction; later orientation changes are not seen.
 */
class ComicReadOrientationVerticalCheck(val mode: ComicOrientationType) : () -> Boolean {
    override fun invoke(): Boolean {
        return mode == ComicOrientationType.Vertical
    }

}
