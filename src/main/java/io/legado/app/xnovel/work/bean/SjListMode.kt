/*
 * Shelf layouts: rows or a grid; LIST is SjDataBean's default.
 */
package io.legado.app.xnovel.work.bean

enum class SjListMode { LIST, GRID }
