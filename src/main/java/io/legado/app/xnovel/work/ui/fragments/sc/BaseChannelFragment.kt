package io.legado.app.xnovel.work.ui.fragments.sc

import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.legado.app.xnovel.core.CoreBaseFragment
import io.legado.app.xnovel.work.adapters.FeedsBookListAdapter
import io.legado.app.xnovel.work.api.OkApi
import io.legado.app.xnovel.work.api.resp.RankListModel
import io.legado.app.xnovel.work.model.BookCityType

abstract class BaseChannelFragment<VB : ViewBinding> : CoreBaseFragment<VB>() {
    /**
     * Shared page cursor. Refresh resets it to 1, and each load-more raises it before the request,
     * so the first load-more asks for page 2.
     */
    var page = 1

    fun loadPageMore(channel: BookCityType, smartRefreshLayout: SmartRefreshLayout, adapter: FeedsBookListAdapter) {
        try {
            OkApi.library_channel(channel, ++page, owner,
                {
                    smartRefreshLayout.finishLoadMore()
                    (adapter.data.last().list as MutableList<RankListModel>).addAll(it.rank_list[0].list)

                    // The comic channel redraws only the last section row. Other channels redraw
                    // everything.
                    if (channel == BookCityType.CHANNEL_COMIC_BOOK) {
                        adapter.notifyItemChanged(adapter.data.size - 1)
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                },
                { smartRefreshLayout.finishLoadMore() },
            )

        } catch (_: Exception) {

        }
    }
}
