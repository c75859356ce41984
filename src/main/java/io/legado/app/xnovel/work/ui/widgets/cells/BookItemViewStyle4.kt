/*
 * Ranking row showing the list position, the book name and a label image loaded from bookLabel.
 * The number comes from the view holder, not the book, so it reflects wherever the adapter places
 * the row. The style argument is ignored.
 */
package io.legado.app.xnovel.work.ui.widgets.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseViewHolder

import io.legado.app.R
import io.legado.app.xnovel.core.loader.glide.GlideImageLoader
import io.legado.app.xnovel.work.bean.ConvertBook
import io.legado.app.xnovel.work.utils.CompatUtil

class BookItemViewStyle4(context: Context, attrs: AttributeSet?) : BookItemViewStyle(context, attrs) {

    lateinit var index: AppCompatTextView
    lateinit var title: AppCompatTextView
    lateinit var tag: AppCompatImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.nv_aditem_bookitemview_style4, this, true)
        index = findViewById(R.id.index)
        title = findViewById(R.id.title)
        tag = findViewById(R.id.tag)
    }

    override fun bindData(book: ConvertBook, style: StyleFeedType,helper: BaseViewHolder) {
        super.bindData(book, style,helper)
        title.text = book.name
        GlideImageLoader.load(book.bookLabel, tag)

        // layoutPosition is zero-based, so the first row shows 1.
        var position = helper.layoutPosition+1

        index.text = "$position"
        // Rows 1 to 4 get the first colour and rows from 5 on get the second. For example,
        // layoutPosition 3 gives 4, which still gets the first colour.
        index.setTextColor(CompatUtil.getColor(if (position<=4) R.color.color_FAAA32 else R.color.color_B4B8BF))
    }
}
