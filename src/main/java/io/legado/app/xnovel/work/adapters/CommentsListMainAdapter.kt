/*
 * Fills a list of BookTalkBean comments, each drawn by a CommentStyleView cell from the
 * commentlist layout. The cell receives the lifecycle owner, the book type and an integer type.
 */
package io.legado.app.xnovel.work.adapters

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import io.legado.app.App
import io.legado.app.R
import io.legado.app.xnovel.work.bean.BookTalkBean
import io.legado.app.xnovel.work.ui.widgets.cells.CommentStyleView

class CommentsListMainAdapter(
    val lifecycleOwner: LifecycleOwner,
    list: MutableList<BookTalkBean>,
    var bookType: App.AppBookType,
    var type: Int = 0,
) :
    BaseQuickAdapter<BookTalkBean, BaseViewHolder>(
        R.layout.nv_aditem_commentlist,
        list
    ) {

    /**
     * bookType and type are read at bind time, so changing them affects only rows bound
     * afterwards.
     */
    override fun convert(helper: BaseViewHolder, item: BookTalkBean) {
        val cell = helper.getView<CommentStyleView>(R.id.cell)
        cell.bindData(lifecycleOwner, item, bookType, type)
    }

}
