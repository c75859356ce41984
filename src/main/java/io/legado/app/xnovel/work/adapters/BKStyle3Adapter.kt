/*
 * Binds each ConvertBook to a BookItemViewStyle cell inflated from the style3 layout. It passes no
 * feed type, so the cell falls back on its own default for that argument.
 */
package io.legado.app.xnovel.work.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import io.legado.app.R
import io.legado.app.xnovel.work.bean.ConvertBook
import io.legado.app.xnovel.work.ui.widgets.cells.BookItemViewStyle

class BKStyle3Adapter(
    list: List<ConvertBook>
) :
    BaseQuickAdapter<ConvertBook, BaseViewHolder>(
        R.layout.nv_aditem_bookitemview_style3_cell,
        list
    ) {

    /**
     * Only the item and holder are given; the type argument is skipped by naming helper.
     */
    override fun convert(helper: BaseViewHolder, item: ConvertBook) {
        val cell = helper.getView<BookItemViewStyle>(R.id.cell)
        cell.bindData(item, helper = helper)
    }

}
