/*
 * Binds each ConvertBook to a BookItemViewStyle cell inflated from the style1 layout. The
 * adapter's StyleFeedType is passed to every cell, so one adapter can draw different feed
 * variants; SCORE is used when no type is given.
 */
package io.legado.app.xnovel.work.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import io.legado.app.R
import io.legado.app.xnovel.work.bean.ConvertBook
import io.legado.app.xnovel.work.ui.widgets.cells.BookItemViewStyle

class BKStyle1Adapter(
    val type: BookItemViewStyle.StyleFeedType = BookItemViewStyle.StyleFeedType.SCORE,
    list: List<ConvertBook>
) :
    BaseQuickAdapter<ConvertBook, BaseViewHolder>(
        R.layout.nv_aditem_bookitemview_style1_cell,
        list
    ) {

    /**
     * Every bind hands the cell the holder as well, along with the feed type fixed at
     * construction.
     */
    override fun convert(helper: BaseViewHolder, item: ConvertBook) {
        val cell = helper.getView<BookItemViewStyle>(R.id.cell)
        cell.bindData(item, type, helper)
    }

}
