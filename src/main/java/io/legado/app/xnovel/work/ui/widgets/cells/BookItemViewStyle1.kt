/*
 * Book card with a cover, name, author and one metric line. Which metric appears depends on the
 * feed style passed to bindData. The base class handles clicks once super has stored the book.
 */
package io.legado.app.xnovel.work.ui.widgets.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseViewHolder

import io.legado.app.App
import io.legado.app.R
import io.legado.app.xnovel.core.loader.glide.GlideImageLoader
import io.legado.app.xnovel.work.bean.ConvertBook

class BookItemViewStyle1(context: Context, attrs: AttributeSet?) :
    BookItemViewStyle(context, attrs) {

    lateinit var image: AppCompatImageView
    lateinit var title1: AppCompatTextView
    lateinit var title2: AppCompatTextView
    lateinit var title3: AppCompatTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.nv_aditem_bookitemview_style1,this,true)
        image = findViewById(R.id.image)
        title1 = findViewById(R.id.title1)
        title2 = findViewById(R.id.title2)
        title3 = findViewById(R.id.title3)
    }

    override fun bindData(book: ConvertBook, style: StyleFeedType,helper: BaseViewHolder) {
        // super runs first so the base click handler opens the book being shown here.
        super.bindData(book, style,helper)

        // The third argument is true only for comic books.
        GlideImageLoader.load(book.icon,image,book.bookType == App.AppBookType.COMIC_BOOK)
        title1.text=book.name
        title2.text="${book.bookAuthor} 著"
        //hot
        if (style == StyleFeedType.HOT){
            // HOT feeds show the book's hot text exactly as given, with no unit added.
            title3.text=book.bookHot
        }else{
            var score = when(book.bookType){
                // Novels divide bookStar by 10, so a bookStar of 85 appears as "8.5分". Every other
                // type shows originScore unchanged with the same suffix.
                App.AppBookType.NOVEL_BOOK -> (book.bookStar.toFloat() / 10).toString()
                else -> book.originScore
            }
            title3.text="${score}分"
        }
    }
}
