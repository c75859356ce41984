/*
 * Holds a mutable list of strings, empty until Gson fills it.
 */
package io.legado.app.xnovel.work.api.resp

class CategorySearch(var list: MutableList<String> = ArrayList())
