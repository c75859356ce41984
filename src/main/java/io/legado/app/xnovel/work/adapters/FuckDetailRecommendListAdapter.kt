/*
 * Binds each ConvertBook to a grid cell; BaseQuickAdapter calls convert for every shown position,
 * and novels and comics differ only in placeholder and in where the score comes from.
 */
package io.legado.app.xnovel.work.adapters

import android.os.Bundle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import io.legado.app.App
import io.legado.app.R
import io.legado.app.utils.clickWithTrigger
import io.legado.app.xnovel.core.loader.glide.GlideImageLoader
import io.legado.app.xnovel.core.utils.ARouterUtil
import io.legado.app.xnovel.work.api.resp.NovelBook
import io.legado.app.xnovel.work.bean.ConvertBook

/**
 * The grid cell of SCORE feeds: cover, name and score as FuckCellLikeAdapter shows them; a tap
 * opens the book's intro page.
 */
class FuckDetailRecommendListAdapter(layoutId: Int, list: List<ConvertBook>) :
    BaseQuickAdapter<ConvertBook, BaseViewHolder>(layoutId, list) {

    override fun convert(helper: BaseViewHolder, item: ConvertBook) {
        GlideImageLoader.load(item.icon, helper.getView(R.id.image), item.bookType == App.AppBookType.COMIC_BOOK)
        helper.setText(R.id.title1, item.name)
        helper.setText(
            R.id.score,
            when (item.book) {
                is NovelBook -> "${item.bookStar.toFloat() / 10}"
                else -> item.originScore
            } + "分"
        )
        // Setting the listener replaces the previous one, so a recycled cell opens only its
        // current book.
        helper.itemView.clickWithTrigger {
            val bundle = Bundle()
            bundle.putInt("bookId", item.id)
            // The whole ConvertBook, with its original book, goes along as a Serializable extra.
            bundle.putSerializable("origin_Book", item)
            ARouterUtil.startActivity("/activity/BookIntroduceActivity", bundle)
        }
    }
}
