package io.legado.app.xnovel.work.api.resp

/** A book list; status 1 is awaiting review, 2 rejected. */
data class ShudanBean(val id: Int = 0, val status: Int = 0)
