/*
 * Holds a comic's details as comic/info answers them; EntityExtensions turns it into a ComicBook.
 */
package io.legado.app.data.entities.comic

data class ComicBookInfoEntity(
    val id: Int = 0,
    val name: String? = null,
    val icon: String? = null,
    val author: String? = null,
    val category: String? = null,
    val description: String? = null,
    val score: String = "",
)
