/*
 * Search-style book card showing the cover, name, author, description and score, plus a radio
 * marker in select mode. The owner sets type before calling bindData. In SELECT mode the marker
 * image follows the book's adapterSelected flag, so changing a selection means flipping that flag
 * and binding again. A HOT style only changes the author line.
 */
package io.legado.app.xnovel.work.ui.widgets.cells

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseViewHolder

import io.legado.app.App
import io.legado.app.R
import io.legado.app.utils.visible
import io.legado.app.xnovel.core.loader.glide.GlideImageLoader
import io.legado.app.xnovel.work.bean.ConvertBook
import io.legado.app.xnovel.work.ui.activitys.BookSearchActivity

class BookItemViewStyle3(context: Context, attrs: AttributeSet?) :
    BookItemViewStyle(context, attrs) {

    lateinit var image: AppCompatImageView
    lateinit var title1: AppCompatTextView
    lateinit var title2: AppCompatTextView
    lateinit var title3: AppCompatTextView
    lateinit var socre: AppCompatTextView
    lateinit var checkBox: AppCompatImageView
    /**
     * In NORMAL mode, bindData leaves the checkBox visibility as the layout defines it.
     */
    var type: BookSearchActivity.SearchType = BookSearchActivity.SearchType.NORMAL

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.nv_aditem_bookitemview_style3, this, true)
        image = findViewById(R.id.image)
        title1 = findViewById(R.id.title1)
        title2 = findViewById(R.id.title2)
        title3 = findViewById(R.id.title3)
        socre = findViewById(R.id.score)
        checkBox = findViewById(R.id.option_checkbox)
    }


    @SuppressLint("SetTextI18n")
    override fun bindData(book: ConvertBook, style: StyleFeedType,helper: BaseViewHolder) {
        super.bindData(book, style,helper)

        GlideImageLoader.load(book.icon, image,book.bookType == App.AppBookType.COMIC_BOOK)
        title1.text = book.name
        title2.text = "${book.bookAuthor}著"
        title3.text = book.bookDescription


        var score = when(book.bookType){
            // This uses the same rule as style 1: a novel with a bookStar of 72 shows "7.2分", and
            // other types show originScore.
            App.AppBookType.NOVEL_BOOK -> (book.bookStar.toFloat() / 10).toString()
            else -> book.originScore
        }
        socre.text = "$score" + "分"


        if (style == StyleFeedType.HOT){
            // This overwrites the author line set above, giving for example "Author | Category"
            // without the suffix.
            title2.text = "${book.bookAuthor} | ${book.bookCategory}"
        }
        if (type == BookSearchActivity.SearchType.SELECT) {
            checkBox.visible()
            // The full radio image marks a selected book and the empty one an unselected book.
            if (book.adapterSelected) {
                checkBox.setImageResource(R.mipmap.novel_radio_full)
            } else {
                checkBox.setImageResource(R.mipmap.novel_radio_block)
            }

        }

    }

}
