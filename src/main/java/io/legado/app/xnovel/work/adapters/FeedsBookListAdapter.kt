/*
 * Renders a feed as a list of GroupList sections, each shown either as an ad banner or as a titled
 * block of books in its own nested RecyclerView. For an ad section, the banner is filled from the
 * AdManager ad map entry whose position matches the section's position. For a book section, the
 * section's row_size picks a grid or a list, and the feed type picks the child adapter. Raw books
 * are turned into ConvertBook according to the adapter's bookType. The "more" link opens
 * SeeMoreActivity through ARouterUtil.
 */
package io.legado.app.xnovel.work.adapters

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dgreenhalgh.android.simpleitemdecoration.grid.GridDividerItemDecoration

import io.legado.app.App
import io.legado.app.R
import io.legado.app.ui.widget.font.FakeBoldSpan
import io.legado.app.ui.widget.recycler.Dp8TransparentVerticalDivider
import io.legado.app.utils.gone
import io.legado.app.utils.visible
import io.legado.app.xnovel.core.utils.ARouterUtil
import io.legado.app.xnovel.work.api.resp.GroupList
import io.legado.app.xnovel.work.bean.ConvertBook
import io.legado.app.xnovel.work.manager.AdManager
import io.legado.app.xnovel.work.ui.widgets.ad.BannerAdView
import io.legado.app.xnovel.work.ui.widgets.cells.BookItemViewStyle
import io.legado.app.xnovel.work.utils.toComicBook
import io.legado.app.xnovel.work.utils.toNovelBook

class FeedsBookListAdapter(
    val type: BookItemViewStyle.StyleFeedType = BookItemViewStyle.StyleFeedType.SCORE,
    data: List<GroupList>, val bookType: App.AppBookType
) :
    BaseQuickAdapter<GroupList, BaseViewHolder>(
        R.layout.nv_aditem_jx_parent,
        data
    ) {

    /**
     * Holds the grid decoration most recently built in convert.
     */
    private var gridSpace: RecyclerView.ItemDecoration? = null
    /**
     * One vertical divider, built once from the application context, is shared by every list-style
     * section.
     */
    private var lineSpace: RecyclerView.ItemDecoration = Dp8TransparentVerticalDivider(App.getApplication())

    override fun convert(helper: BaseViewHolder, item: GroupList) {
        val banner_view = helper.getView<BannerAdView>(R.id.banner_view)
        val cell_list_root = helper.getView<View>(R.id.cell_list_root)
        // A section counts as a banner only when its key equals "ad"; for book sections the same
        // key is sent on as r_type.
        val isAd = item.key == "ad"

        if (isAd) {
            var hasAd = false
            // Walks the ad map in order and loads the first entry whose position equals the
            // section's position; when nothing matches, the banner is hidden.
            for (it in AdManager.get().getAdMap()) {
                if (item.position == it.position) {
                    hasAd = true
                    banner_view.loadData(it.list)
                    break
                }
            }
            // Both the banner and the list root get an explicit visibility on every bind, because
            // a holder can be recycled between ad sections and book sections.
            cell_list_root.visibility = View.GONE

            if (hasAd) {
                banner_view.visibility = View.VISIBLE
            } else {
                banner_view.visibility = View.GONE
            }
        } else {
            banner_view.visibility = View.GONE
            cell_list_root.visibility = View.VISIBLE

            val cell_more = helper.getView<TextView>(R.id.cell_more)
            cell_more?.run {
                gone()
                // A has_more of 1 shows the link; any other value hides it.
                if (item.has_more == 1) {
                    visible()
                } else {
                    gone()
                }
                // The listener is set again on each bind, so a recycled holder opens the section
                // it currently shows. bookType travels as its enum name.
                this.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("title", item.rank_name)
                    bundle.putString("channel", item.channel)
                    bundle.putString("r_type", item.key)
                    bundle.putString("bookType", bookType.name)
                    ARouterUtil.startActivity(
                        "/activity/SeeMoreActivity",
                        bundle
                    )
                }
            }

            val cellTitle = helper.getView<TextView>(R.id.cell_title)
            cellTitle?.run {
                FakeBoldSpan.setText(this, item.rank_name)
            }

            val recycleview = helper.getView<RecyclerView>(R.id.cell_recycleview)
            recycleview?.run {
                for (index in 0 until recycleview.itemDecorationCount) {
                    recycleview.removeItemDecoration(recycleview.getItemDecorationAt(index))
                }

                var adapter: BaseQuickAdapter<ConvertBook, BaseViewHolder>
                var layoutManager: LinearLayoutManager
                var decoration: RecyclerView.ItemDecoration

                // A row_size above 1 gives a grid with that many columns. For example, a row_size
                // of 3 puts three books on each row, with horizontal and vertical divider
                // drawables. A row_size of 1 or less falls back to a vertical list.
                if (item.row_size > 1) {
                    //grid
                    layoutManager = GridLayoutManager(recycleview.context, item.row_size)
                    val drawableH =
                        ContextCompat.getDrawable(App.getApplication(), R.drawable.item_decoration_horizontal)
                    val drawableV =
                        ContextCompat.getDrawable(App.getApplication(), R.drawable.item_decoration_vertical)
                    decoration = GridDividerItemDecoration(drawableH, drawableV, item.row_size)
                    gridSpace = decoration

                    // In a grid, SCORE uses FuckDetailRecommendListAdapter with the
                    // detail_recommend layout. Any other type uses BKStyle1Adapter, which forwards
                    // the type to each cell.
                    when (this@FeedsBookListAdapter.type) {
                        BookItemViewStyle.StyleFeedType.SCORE -> {
                            // Novel feeds convert each raw item with toNovelBook; every other
                            // bookType goes through toComicBook.
                            val list = item.list.map {
                                when (bookType) {
                                    App.AppBookType.NOVEL_BOOK -> ConvertBook(it.toNovelBook())
                                    else -> ConvertBook(it.toComicBook())
                                }
                            }
                            adapter =
                                FuckDetailRecommendListAdapter(
                                    R.layout.nv_aditem_fuckcell_detail_recommend,
                                    list
                                )
                        }
                        else -> {
                            val list = item.list.map {
                                when (bookType) {
                                    App.AppBookType.NOVEL_BOOK -> ConvertBook(it.toNovelBook())
                                    else -> ConvertBook(it.toComicBook())
                                }
                            }
                            adapter =
                                BKStyle1Adapter(
                                    this@FeedsBookListAdapter.type,
                                    list
                                )
                        }
                    }
                } else {
                    // List sections reuse the shared lineSpace divider and show each book with
                    // FuckCellLikeAdapter and the like layout.
                    layoutManager = LinearLayoutManager(recycleview.context)
                    decoration = lineSpace
                    val list = item.list.map {
                        when (bookType) {
                            App.AppBookType.NOVEL_BOOK -> ConvertBook(it.toNovelBook())
                            else -> ConvertBook(it.toComicBook())
                        }
                    }
                    adapter =
                        FuckCellLikeAdapter(
                            R.layout.nv_aditem_fuckcell_like,
                            list
                        )
                }

                // A decoration is added only when the view has none, which keeps dividers from
                // piling up each time the holder is bound again.
                if (recycleview.itemDecorationCount == 0) {
                    recycleview.addItemDecoration(decoration)
                }
                // A new layout manager and a new adapter are attached on every bind, so the nested
                // list is rebuilt from this section's books each time.
                recycleview.layoutManager = layoutManager
                recycleview.adapter = adapter
            }
        }
    }
}
