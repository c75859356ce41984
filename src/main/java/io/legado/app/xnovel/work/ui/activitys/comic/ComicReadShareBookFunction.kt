/*
 * Click handler that sets the reader's UI status to None and then opens the share dialog on the
 * activity's fragment manager with the book info converted into a ConvertBook.
 */
package io.legado.app.xnovel.work.ui.activitys.comic

import android.widget.RelativeLayout

import io.legado.app.data.entities.comic.ComicBookInfoEntity
import io.legado.app.utils.EntityExtensions
import io.legado.app.xnovel.work.bean.ConvertBook
import io.legado.app.xnovel.work.ui.dialogs.DialogUtils

class ComicReadShareBookFunction(val activity: ComicReadActivity, val bookInfo: ComicBookInfoEntity) :
    (RelativeLayout) -> Unit {
    override fun invoke(view: RelativeLayout) {
        // The status is reset before the dialog is shown, so the dialog always opens with the
        // reader in the None status.
        activity.setUIStatus(ComicReadActivity.UIStatus.None)
        DialogUtils.showShareDialog(
            activity.supportFragmentManager,
            ConvertBook(EntityExtensions.comicBookInfoEntityToComicBook(bookInfo)),
            null
        )
    }

}
