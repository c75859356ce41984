/*
 * Copies a comic/info entity into a ComicBook; hot and label stay null, as the entity has neither.
 */
package io.legado.app.utils

import io.legado.app.data.entities.comic.ComicBookInfoEntity
import io.legado.app.xnovel.work.api.resp.ComicBook

object EntityExtensions {
    fun comicBookInfoEntityToComicBook(entity: ComicBookInfoEntity) = with(entity) {
        ComicBook(id, name, icon, author, category, description, score)
    }
}
