/*
 * Flattens a NovelBook or a ComicBook into the one shape the shared cells read, tagged by
 * bookType. Each source fills only its own score: novels give bookStar and an empty originScore,
 * and comics give originScore with a bookStar of 0.
 */
package io.legado.app.xnovel.work.bean

import io.legado.app.App
import io.legado.app.xnovel.work.api.resp.ComicBook
import io.legado.app.xnovel.work.api.resp.NovelBook
import java.io.Serializable

/** A novel or a comic in the fields that the book cells show; book keeps the original. */
class ConvertBook(
    val book: Serializable,
    val bookType: App.AppBookType,
    val id: Int,
    val name: String?,
    val icon: String?,
    val bookAuthor: String?,
    val bookCategory: String?,
    val bookDescription: String?,
    val bookStar: Int,
    val originScore: String,
    val bookHot: String?,
    val bookLabel: String?,
) : Serializable {
    /**
     * Declared outside the constructor, so every new ConvertBook starts unselected.
     */
    var adapterSelected = false

    constructor(book: NovelBook) : this(
        book, App.AppBookType.NOVEL_BOOK, book.id, book.name, book.icon, book.author, book.category,
        book.description, book.star, "", book.hot, book.label
    )

    constructor(book: ComicBook) : this(
        book, App.AppBookType.COMIC_BOOK, book.id, book.name, book.icon, book.author, book.category,
        book.description, 0, book.score, book.hot, book.label
    )
}
