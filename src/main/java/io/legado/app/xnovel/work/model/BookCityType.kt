/*
 * Maps each book-city channel to the code that library_channel sends as channel.
 */
package io.legado.app.xnovel.work.model

/** A book-city channel and its name in the book API. */
enum class BookCityType(val channel: String) {
    CHANNEL_JX("JX"), CHANNEL_BY("BY"), CHANNEL_GR("GR"), CHANNEL_COMIC_BOOK("COMIC")
}
