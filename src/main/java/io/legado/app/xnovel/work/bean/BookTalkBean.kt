package io.legado.app.xnovel.work.bean

/** A reader's comment on a book. */
data class BookTalkBean(val id: Int = 0, val nickname: String? = null, val content: String? = null)
