package io.legado.app.xnovel.work.bean

/** The shelf's list, sort and filter modes of one book type. */
class SjDataBean(
    var sjListMode: SjListMode = SjListMode.LIST,
    var sjSortMode: SjSortMode = SjSortMode.READ_TIME,
    var sjFilterMode: SjFilterMode = SjFilterMode.ALL,
)
