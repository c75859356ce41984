/*
 * Shows the featured channel: a list in the HOT feed style filled from OkApi.library_channel with
 * CHANNEL_JX, with an optional ad banner header. There is no tabs header here, and the adapter is
 * set directly on the recycler view. Refresh resets page to 1 and replaces the list, while
 * load-more uses loadPageMore from the base class.
 */
package io.legado.app.xnovel.work.ui.fragments.sc

import android.view.LayoutInflater
import com.scwang.smart.refresh.footer.ClassicsFooter
import io.legado.app.App
import io.legado.app.R
import io.legado.app.databinding.NvFragmentSmartRefreshBinding
import io.legado.app.xnovel.work.adapters.FeedsBookListAdapter
import io.legado.app.xnovel.work.api.OkApi
import io.legado.app.xnovel.work.manager.AdManager
import io.legado.app.xnovel.work.model.BookCityType
import io.legado.app.xnovel.work.ui.kts.RecyclerviewDecorationsMix
import io.legado.app.xnovel.work.ui.kts.setRecyclerviewDecorations
import io.legado.app.xnovel.work.ui.widgets.ad.BannerAdView
import io.legado.app.xnovel.work.ui.widgets.cells.BookItemViewStyle

class JxanFragment : BaseChannelFragment<NvFragmentSmartRefreshBinding>() {
    var listAdapter1 = FeedsBookListAdapter(BookItemViewStyle.StyleFeedType.HOT, ArrayList(), App.AppBookType.NOVEL_BOOK)

    fun loadPageData() {
        OkApi.library_channel(BookCityType.CHANNEL_JX, page, owner, {
            getBinding()?.smartRefreshLayout?.finishRefresh()
            listAdapter1.replaceData(it.rank_list)
        }, {
            getBinding()?.smartRefreshLayout?.finishRefresh()
        })
    }

    override fun initBinding(): NvFragmentSmartRefreshBinding {
        return NvFragmentSmartRefreshBinding.inflate(layoutInflater)
    }


    override fun initView() {
        binding?.apply {
            recyclerview.setRecyclerviewDecorations(RecyclerviewDecorationsMix.BOTTOM)

            // Inflated with a null parent so it can be handed to the adapter as a header.
            val head = LayoutInflater.from(activity).inflate(R.layout.jx_banner_layout, null, false)

            val banner = head.findViewById<BannerAdView>(R.id.banner_view)
            // Ad items for this position are fetched once when the view is built. The banner
            // header is added only when there is at least one item, so an empty list leaves the
            // rank sections at the top.
            val items = AdManager.getAdItemList(AdManager.BOOK_AD_POSITION_JX_BANNER)
            banner.loadData(items)
            if (items.isNotEmpty())
                listAdapter1.addHeaderView(head)

            recyclerview.adapter = listAdapter1
            smartRefreshLayout.let {
                it.setRefreshFooter(ClassicsFooter(activity).setFinishDuration(0))
                it.setOnRefreshListener {
                    page = 1
                    loadPageData()
                }
                it.setOnLoadMoreListener {
                    loadPageMore(BookCityType.CHANNEL_JX, smartRefreshLayout, listAdapter1)
                }
            }
        }

        loadPageData()
    }
}
