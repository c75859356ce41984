/*
 * Looks up the comic reader screen's views once, when the binding is built, and gives
 * ComicReadActivity typed references to the reader list, the menu with its mode and orientation
 * buttons, and the chapter panel.
 */
package io.legado.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.legado.app.R

/** View binding of activity_comic_read_activity, as the view-binding generator would write it. */
class ActivityComicReadActivityBinding(private val rootView: FrameLayout) : ViewBinding {
    /**
     * Shows the current chapter's pages; ComicReadActivity sets its adapter and swaps its layout
     * manager.
     */
    val rvComicReader: RecyclerView = find(R.id.rvComicReader)
    val llMenu: LinearLayout = find(R.id.llMenu)
    /**
     * Read mode and orientation buttons; their selected state mirrors ComicSPUtil's saved values.
     */
    val tvModeNormal: TextView = find(R.id.tvModeNormal)
    val tvModeJapan: TextView = find(R.id.tvModeJapan)
    val tvModeScroll: TextView = find(R.id.tvModeScroll)
    val tvOrientationVertical: TextView = find(R.id.tvOrientationVertical)
    val tvOrientationHorizontal: TextView = find(R.id.tvOrientationHorizontal)
    val rlChapter: RelativeLayout = find(R.id.rlChapter)
    val rlBookIntro: RelativeLayout = find(R.id.rlBookIntro)
    val rlShare: RelativeLayout = find(R.id.rlShare)
    /**
     * The chapter panel, shown only while the status is Chapter.
     */
    val llChapter: LinearLayout = find(R.id.llChapter)
    val tvSwitchToChapterList: AppCompatTextView = find(R.id.tvSwitchToChapterList)
    val tvSwitchToMarkList: AppCompatTextView = find(R.id.tvSwitchToMarkList)
    val ivChapterGoNow: AppCompatImageView = find(R.id.ivChapterGoNow)
    val ivChapterGoBottom: AppCompatImageView = find(R.id.ivChapterGoBottom)
    val rvComicChapter: RecyclerView = find(R.id.rvComicChapter)

    private fun <T : View> find(id: Int): T = rootView.findViewById(id)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityComicReadActivityBinding(
            inflater.inflate(R.layout.activity_comic_read_activity, null, false) as FrameLayout
        )
    }
}
