/*
 * A growable list of SpBookStatus entries, empty by default.
 */
package io.legado.app.xnovel.work.model

class SpBookStatusList(var list: ArrayList<SpBookStatus> = ArrayList())
