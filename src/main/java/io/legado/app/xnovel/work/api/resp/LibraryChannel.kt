package io.legado.app.xnovel.work.api.resp

/** The answer of library_channel: the channel's top tabs and its feed sections. */
data class LibraryChannel(
    val top_tabs: List<TopTab> = ArrayList(),
    val rank_list: List<GroupList> = ArrayList(),
)
