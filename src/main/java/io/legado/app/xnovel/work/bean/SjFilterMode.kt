/*
 * Shelf filters: every book, books still serialising, or finished ones.
 */
package io.legado.app.xnovel.work.bean

enum class SjFilterMode { ALL, SERIAL, FINISHED }
