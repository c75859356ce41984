/*
 * Simplest book card, showing a cover, name and author, with clicks handled by the base class. The
 * style argument is ignored here, so every feed shows the same three fields.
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

class BookItemViewStyle2(context: Context, attrs: AttributeSet?) :
    BookItemViewStyle(context, attrs) {
    lateinit var image: AppCompatImageView
    lateinit var title1: AppCompatTextView
    lateinit var title2: AppCompatTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.nv_aditem_bookitemview_style2,this,true)
        image = findViewById(R.id.image)
        title1 = findViewById(R.id.title1)
        title2 = findViewById(R.id.title2)
    }

    override fun bindData(book: ConvertBook, style: StyleFeedType,helper: BaseViewHolder) {
        super.bindData(book, style,helper)
        // Unlike styles 1 and 3, no comic flag is passed to the loader here.
        GlideImageLoader.load(book.icon,image)

        title1.text=book.name
        // The author is shown bare, without the suffix the other styles append.
        title2.text=book.bookAuthor

    }

}
