package io.legado.app.xnovel.work.api.resp

/** A comic chapter; pages (image addresses) come only with the chapter's own answer. */
data class ComicChapter(val id: Int = 0, val title: String? = null, val pages: List<String> = ArrayList())
