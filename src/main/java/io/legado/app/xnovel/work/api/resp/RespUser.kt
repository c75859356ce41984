/*
 * A user's id, nickname and token, each defaulted for Gson.
 */
package io.legado.app.xnovel.work.api.resp

data class RespUser(val id: Int = 0, val nickname: String? = null, val token: String? = null)
