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
     * so the first load-more asks for page 2; a failed load-more lowers it again.
     */
    var page = 1

    fun loadPageMore(channel: BookCityType, smartRefreshLayout: SmartRefreshLayout, adapter: FeedsBookListAdapter) {
        try {
            OkApi.library_channel(channel, ++page, owner,
                {
                    smartRefreshLayout.finishLoadMore()
                    (adapter.data.lastOrNull()?.list as MutableList<RankListModel>?)?.addAll(it.rank_list.firstOrNull()?.list.orEmpty())

                    // The comic channel redraws only the last section row. Other channels redraw
                    // everything.
                    if (channel == BookCityType.CHANNEL_COMIC_BOOK) {
                        adapter.notifyItemChanged(adapter.data.size - 1)
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                },
                { page--; smartRefreshLayout.finishLoadMore() },
            )

        } catch (_: Exception) {

        }
    }
}
