/*
 * Maps a rank-list entry to a NovelBook or a ComicBook with the same fields in the same order,
 * except that the novel takes star and the comic takes score.
 */
package io.legado.app.xnovel.work.utils

import io.legado.app.xnovel.work.api.resp.ComicBook
import io.legado.app.xnovel.work.api.resp.NovelBook
import io.legado.app.xnovel.work.api.resp.RankListModel

fun RankListModel.toNovelBook() = NovelBook(id, name, icon, author, category, description, star, hot, label)

fun RankListModel.toComicBook() = ComicBook(id, name, icon, author, category, description, score, hot, label)
