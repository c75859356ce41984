/*
 * Click handler for a RelativeLayout that opens the book introduction screen through ARouterUtil
 * by route path, passing the activity's bookId and the book info converted into a ConvertBook.
 */
package io.legado.app.xnovel.work.ui.activitys.comic

import android.os.Bundle
import android.widget.RelativeLayout

import io.legado.app.data.entities.comic.ComicBookInfoEntity
import io.legado.app.utils.EntityExtensions
import io.legado.app.xnovel.core.utils.ARouterUtil
import io.legado.app.xnovel.work.bean.ConvertBook

class ComicReadOpenBookIntroFunction(
    val activity: ComicReadActivity,
    val bookInfo: ComicBookInfoEntity
) :
    (RelativeLayout) -> Unit {
    /**
     * The clicked view is ignored; the bundle is built only from the activity and the
     * constructor's book info.
     */
    override fun invoke(view: RelativeLayout) {
        val bundle = Bundle()
        bundle.putInt("bookId", activity.bookId)
        // putSerializable requires ConvertBook to be Serializable; the entity is first mapped to a
        // comic book, then wrapped.
        bundle.putSerializable("origin_Book", ConvertBook(EntityExtensions.comicBookInfoEntityToComicBook(bookInfo)))
        ARouterUtil.startActivity("/activity/BookIntroduceActivity", bundle)
    }
}
