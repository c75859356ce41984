/*
 * Shows one ConvertBook per row with its cover, title, author, category, description and score,
 * and opens BookIntroduceActivity when the row is tapped. The view binding runs inside
 * runCatching, so a missing view or a thrown error leaves the row partly filled instead of
 * crashing. The click handler is set outside that block, so it is installed even when binding
 * fails.
 */
package io.legado.app.xnovel.work.adapters

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import io.legado.app.App
import io.legado.app.R
import io.legado.app.utils.clickWithTrigger
import io.legado.app.xnovel.core.loader.glide.GlideImageLoader
import io.legado.app.xnovel.core.utils.ARouterUtil
import io.legado.app.xnovel.work.api.resp.NovelBook
import io.legado.app.xnovel.work.bean.ConvertBook

class FuckCellLikeAdapter(layoutId: Int, list: List<ConvertBook>) :
    BaseQuickAdapter<ConvertBook, BaseViewHolder>(layoutId, list) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ConvertBook) {
        runCatching {
            val image = helper.getView<AppCompatImageView>(R.id.image)
            val title1 = helper.getView<AppCompatTextView>(R.id.title1)
            val title2 = helper.getView<AppCompatTextView>(R.id.title2)
            val title2c = helper.getView<AppCompatTextView>(R.id.title2_category)
            val title3 = helper.getView<AppCompatTextView>(R.id.title3)

            // The third argument tells the loader whether the book is a comic.
            GlideImageLoader.load(
                item.icon,
                image,
                item.bookType == App.AppBookType.COMIC_BOOK
            )
            title1.text = item.name
            title2.text = item.bookAuthor
            title2c.text = item.bookCategory
            title3.text = item.bookDescription

            // Novel scores come from bookStar in tenths, so a bookStar of 85 shows as 8.5分. Other
            // books show originScore as given, with 分 appended.
            helper.setText(
                R.id.score,
                when (item.book) {
                    is NovelBook -> "${item.bookStar.toFloat() / 10}"
                    else -> item.originScore
                } + "分"
            )
            helper.setText(R.id.title3, item.bookDescription)
        }

        helper.itemView.clickWithTrigger {
            val bundle = Bundle()
            // The bundle carries the id and the whole ConvertBook, which putSerializable accepts
            // only because ConvertBook is Serializable.
            bundle.putInt("bookId", item.id)
            bundle.putSerializable("origin_Book", item)
            ARouterUtil.startActivity(
                "/activity/BookIntroduceActivity",
                bundle
            )
        }
    }

}
