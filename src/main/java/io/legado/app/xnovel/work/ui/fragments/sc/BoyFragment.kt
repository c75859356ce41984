/*
 * Shows the boy book-city channel: a header with the channel's top tabs above a list of rank
 * sections, both filled by one OkApi.library_channel call for CHANNEL_BY. initView wires the
 * header, adapter and refresh layout, then loads the current page. Refresh resets the shared page
 * to 1 and reloads everything, while load-more goes through loadPageMore, which appends to the
 * last rank section.
 */
package io.legado.app.xnovel.work.ui.fragments.sc

import com.scwang.smart.refresh.footer.ClassicsFooter
import io.legado.app.App
import io.legado.app.databinding.NvFragmentSmartRefreshBinding
import io.legado.app.xnovel.work.adapters.FeedsBookListAdapter
import io.legado.app.xnovel.work.api.OkApi
import io.legado.app.xnovel.work.model.BookCityType
import io.legado.app.xnovel.work.ui.widgets.BoyFragmentHeaderView

class BoyFragment : BaseChannelFragment<NvFragmentSmartRefreshBinding>() {
    var headerView: BoyFragmentHeaderView? = null

    /**
     * Starts empty; each successful load replaces its rows with the response's rank_list.
     */
    var listAdapter2 = FeedsBookListAdapter(data = ArrayList(), bookType = App.AppBookType.NOVEL_BOOK)

    fun loadPageData() {
        OkApi.library_channel(
            BookCityType.CHANNEL_BY, page, owner, {
                getBinding()?.smartRefreshLayout?.finishRefresh()
                headerView?.bindData(it.top_tabs)
                listAdapter2.replaceData(it.rank_list)
            }, {
                // On failure only the refresh spinner is stopped, and the header and list keep
                // their earlier contents.
                getBinding()?.smartRefreshLayout?.finishRefresh()
            })
    }

    override fun initBinding(): NvFragmentSmartRefreshBinding {
        return NvFragmentSmartRefreshBinding.inflate(layoutInflater)
    }


    override fun initView() {
        binding?.apply {
            headerView = BoyFragmentHeaderView(requireActivity()).apply {
                setSexChannel(1)
            }
            with(listAdapter2) {
                addHeaderView(headerView)
                bindToRecyclerView(recyclerview)
            }

            smartRefreshLayout.apply {
                setOnRefreshListener {
                    page = 1
                    loadPageData()
                }
                setRefreshFooter(ClassicsFooter(activity).setFinishDuration(0))

                setOnLoadMoreListener {
                    loadPageMore(BookCityType.CHANNEL_BY, smartRefreshLayout, listAdapter2)
                }
            }

        }
        loadPageData()
    }
}
