/*
 * A comic as the book API sends it; Serializable so ConvertBook can carry it in a Bundle.
 */
package io.legado.app.xnovel.work.api.resp

import java.io.Serializable

data class ComicBook(
    val id: Int = 0,
    val name: String? = null,
    val icon: String? = null,
    val author: String? = null,
    val category: String? = null,
    val description: String? = null,
    val score: String = "",
    val hot: String? = null,
    val label: String? = null,
) : Serializable
