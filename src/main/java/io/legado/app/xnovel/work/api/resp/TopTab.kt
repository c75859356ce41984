/*
 * One top tab of a channel: its shown title and its path.
 */
package io.legado.app.xnovel.work.api.resp

data class TopTab(val title: String? = null, val path: String? = null)
