/*
 * Each invocation builds a new ComicReadReaderLayoutManager for the held activity.
 */
package io.legado.app.xnovel.work.ui.activitys.comic

class ComicReadReaderLayoutManagerFactory(
    val activity: ComicReadActivity,
) : () -> ComicReadReaderLayoutManager {
    override fun invoke(): ComicReadReaderLayoutManager {
        return ComicReadReaderLayoutManager(activity)
    }

}
