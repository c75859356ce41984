package io.legado.app.xnovel.work.model

/** Where a book is read from: bookJson is the NovelBook, the rest its source and internal ids. */
class SpBookStatus(
    var bookJson: String? = null,
    var source_id: Int = 0,
    var source_name: String? = null,
    var internal_book_id: Int = 0,
    var internal_book_id_v2: Int = 0,
    var use_rules: Boolean = false,
)
