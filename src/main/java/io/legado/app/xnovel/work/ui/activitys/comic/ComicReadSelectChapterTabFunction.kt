/*
 * Click handler for the chapter tab that marks the clicked tab selected and the bookmark tab
 * unselected, then shows ivChapterGoNow and ivChapterGoBottom.
 */
package io.legado.app.xnovel.work.ui.activitys.comic

import androidx.appcompat.widget.AppCompatTextView

import io.legado.app.databinding.ActivityComicReadActivityBinding
import io.legado.app.utils.visible

class ComicReadSelectChapterTabFunction(
    val binding: ActivityComicReadActivityBinding,
    val activity: ComicReadActivity
) :
    (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.isSelected = true
        binding.tvSwitchToMarkList.isSelected = false
        binding.ivChapterGoNow.visible()
        binding.ivChapterGoBottom.visible()
        // Restores the activity's chapterAdapter on the shared RecyclerView, undoing the bookmark
        // tab's adapter swap.
        binding.rvComicChapter.adapter = activity.chapterAdapter
    }
}
