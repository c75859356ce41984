/*
 * Base card for one book in a list. Subclasses inflate their own layout and override bindData,
 * calling super so that book is set. The click handler set up once in init then opens the
 * introduction screen with that book's id and the whole object.
 */
package io.legado.app.xnovel.work.ui.widgets.cells

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

import com.chad.library.adapter.base.BaseViewHolder

import io.legado.app.utils.clickWithTrigger
import io.legado.app.xnovel.core.utils.ARouterUtil
import io.legado.app.xnovel.work.bean.ConvertBook

open class BookItemViewStyle(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    enum class StyleFeedType {
        HOT,SCORE
    }

    var book: ConvertBook? = null
    init {
        clickWithTrigger {
            // Before any bindData call, book is null, so a click does nothing.
            book?.run {
                val bundle = Bundle()
                bundle.putInt("bookId",id)
                bundle.putSerializable("origin_Book",this)
                ARouterUtil.startActivity("/activity/BookIntroduceActivity",bundle)
            }
        }
    }

    open fun bindData(book: ConvertBook, style: StyleFeedType = StyleFeedType.SCORE,helper: BaseViewHolder) {
        this.book = book
    }
}
