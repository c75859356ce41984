/*
 * Click handler for the bookmark tab that marks the clicked tab selected and the chapter tab
 * unselected, then hides ivChapterGoNow and ivChapterGoBottom.
 */
package io.legado.app.xnovel.work.ui.activitys.comic

import androidx.appcompat.widget.AppCompatTextView

import io.legado.app.databinding.ActivityComicReadActivityBinding
import io.legado.app.utils.gone

class ComicReadSelectBookMarkTabFunction(
    val binding: ActivityComicReadActivityBinding,
    val activity: ComicReadActivity
) :
    (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.isSelected = true
        binding.tvSwitchToChapterList.isSelected = false
        binding.ivChapterGoNow.gone()
        binding.ivChapterGoBottom.gone()
        // One RecyclerView serves both tabs; swapping in the activity's bookMarkAdapter changes
        // which list it shows.
        binding.rvComicChapter.adapter = activity.bookMarkAdapter
    }
}
