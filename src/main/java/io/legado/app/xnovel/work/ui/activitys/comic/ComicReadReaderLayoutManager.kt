/*
 * LinearLayoutManager for the comic reader that asks RecyclerView to lay out extra off-screen
 * space only in scroll read mode.
 */
package io.legado.app.xnovel.work.ui.activitys.comic

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.legado.app.xnovel.work.manager.ComicReadMode
import io.legado.app.xnovel.work.manager.ComicSPUtil

class ComicReadReaderLayoutManager(activity: ComicReadActivity) :
    LinearLayoutManager(activity) {


    override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
        // Read mode is checked on every layout pass, giving 5000 extra pixels in Scroll and none
        // in any other mode.
        return if (ComicSPUtil.readMode == ComicReadMode.Scroll) {
            5000
        } else {
            0
        }

    }


}
