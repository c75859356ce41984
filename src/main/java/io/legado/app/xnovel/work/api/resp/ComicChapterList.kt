/*
 * The comic/chapters answer; its list stays empty when data is absent.
 */
package io.legado.app.xnovel.work.api.resp

data class ComicChapterList(val list: List<ComicChapter> = ArrayList())
