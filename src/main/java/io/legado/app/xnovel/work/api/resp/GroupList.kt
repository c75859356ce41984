package io.legado.app.xnovel.work.api.resp

/** One section of a channel's feed; key "ad" marks an ad slot, whose list is empty. */
data class GroupList(
    val key: String? = null,
    val position: Int = 0,
    val has_more: Int = 0,
    val rank_name: String? = null,
    val channel: String? = null,
    val row_size: Int = 1,
    val list: List<RankListModel> = ArrayList(),
)
