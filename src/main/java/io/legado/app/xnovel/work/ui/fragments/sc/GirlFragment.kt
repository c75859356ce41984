/*
 * Shows the girl book-city channel: one OkApi.library_channel request for CHANNEL_GR fills a
 * BoyFragmentHeaderView with top tabs and the adapter with rank sections. initView builds the
 * header with setSexChannel(0), binds the adapter to the recycler view, hooks up the refresh
 * layout, and then loads the current page. Pull-to-refresh sets the shared page back to 1 before
 * reloading, while load-more hands the same adapter to loadPageMore to extend the last section.
 */
package io.legado.app.xnovel.work.ui.fragments.sc

import com.scwang.smart.refresh.footer.ClassicsFooter
import io.legado.app.App
import io.legado.app.databinding.NvFragmentSmartRefreshBinding
import io.legado.app.xnovel.work.adapters.FeedsBookListAdapter
import io.legado.app.xnovel.work.api.OkApi
import io.legado.app.xnovel.work.model.BookCityType
import io.legado.app.xnovel.work.ui.widgets.BoyFragmentHeaderView

class GirlFragment : BaseChannelFragment<NvFragmentSmartRefreshBinding>() {
    var headerView: BoyFragmentHeaderView? = null

    var listAdapter2 = FeedsBookListAdapter(data = ArrayList(), bookType = App.AppBookType.NOVEL_BOOK)

    fun loadPageData() {
        OkApi.library_channel(
            BookCityType.CHANNEL_GR, page, owner, {
                // Refresh is finished first in both callbacks, so the spinner stops whether the
                // request succeeds or fails.
                getBinding()?.smartRefreshLayout?.finishRefresh()
                headerView?.bindData(it.top_tabs)
                listAdapter2.replaceData(it.rank_list)
            }, {
                getBinding()?.smartRefreshLayout?.finishRefresh()
            })
    }

    override fun initBinding(): NvFragmentSmartRefreshBinding {
        return NvFragmentSmartRefreshBinding.inflate(layoutInflater)
    }


    override fun initView() {
        binding?.apply {
            headerView = BoyFragmentHeaderView(requireActivity()).apply {
                setSexChannel(0)
            }
            with(listAdapter2) {
                addHeaderView(headerView)
                bindToRecyclerView(recyclerview)
            }

            smartRefreshLayout.let {
                it.setOnRefreshListener {
                    page = 1
                    loadPageData()
                }
                it.setRefreshFooter(ClassicsFooter(activity).setFinishDuration(0))

                it.setOnLoadMoreListener {
                    loadPageMore(BookCityType.CHANNEL_GR, smartRefreshLayout, listAdapter2)
                }
            }
        }

        loadPageData()
    }

}
