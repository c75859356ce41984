package io.legado.app.xnovel.work.api.resp

/** A book in a feed section: star is a novel's score times ten, score a comic's score. */
data class RankListModel(
    val id: Int = 0,
    val name: String? = null,
    val icon: String? = null,
    val author: String? = null,
    val category: String? = null,
    val description: String? = null,
    val star: Int = 0,
    val score: String = "",
    val hot: String? = null,
    val label: String? = null,
)
