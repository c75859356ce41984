/*
 * Shelf orders: by last reading or by last update; READ_TIME is the default.
 */
package io.legado.app.xnovel.work.bean

enum class SjSortMode { READ_TIME, UPDATE_TIME }
