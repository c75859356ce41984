/*
 * Sends GET requests to the book API with OkGo and hands each answer to an OkSimpleCallback typed
 * to the expected data class. Each call takes a LifecycleOwner, so answers that arrive after that
 * owner is destroyed are dropped. Only library_channel and comic_chapter pass an onError, and none
 * asks for toasts, so failures in the other calls are silent.
 */
package io.legado.app.xnovel.work.api

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import io.legado.app.App
import io.legado.app.R
import io.legado.app.xnovel.work.api.resp.ComicChapter
import io.legado.app.xnovel.work.api.resp.ComicChapterList
import io.legado.app.xnovel.work.api.resp.LibraryChannel
import io.legado.app.data.entities.comic.ComicBookInfoEntity
import io.legado.app.xnovel.work.model.BookCityType

/**
 * The first use reads an app string, so OkApi must not be touched before App.onCreate has run.
 */
object OkApi {
    /** The book API's base URL: the setting book_api_base_url, unless the start or a test sets it. */
    var baseUrl: String = App.getApplication().getString(R.string.book_api_base_url)

    fun library_channel(
        channel: BookCityType, page: Int, owner: LifecycleOwner, onSuccess: Consumer<LibraryChannel>,
        onError: Consumer<Pair<Throwable, Response<String>>> = Consumer { },
    ) {
        // Paths are appended to baseUrl as they are, so baseUrl must end with a slash.
        OkGo.get<String>(baseUrl + "library/channel").params("channel", channel.channel).params("page", "$page")
            .execute(OkSimpleCallback(LibraryChannel::class.java, owner, onSuccess, onError = onError))
    }

    /**
     * On failure onSuccess never runs, so ComicReadActivity's intro and share rows stay without
     * listeners.
     */
    fun comic_info(bookId: Int, owner: LifecycleOwner, onSuccess: Consumer<ComicBookInfoEntity>) {
        OkGo.get<String>(baseUrl + "comic/info").params("book_id", "$bookId")
            .execute(OkSimpleCallback(ComicBookInfoEntity::class.java, owner, onSuccess))
    }

    fun comic_chapters(bookId: Int, owner: LifecycleOwner, onSuccess: Consumer<ComicChapterList>) {
        OkGo.get<String>(baseUrl + "comic/chapters").params("book_id", "$bookId")
            .execute(OkSimpleCallback(ComicChapterList::class.java, owner, onSuccess))
    }

    fun comic_chapter(
        chapterId: Int, owner: LifecycleOwner, onSuccess: Consumer<ComicChapter>,
        onError: Consumer<Pair<Throwable, Response<String>>>,
    ) {
        OkGo.get<String>(baseUrl + "comic/chapter").params("chapter_id", "$chapterId")
            .execute(OkSimpleCallback(ComicChapter::class.java, owner, onSuccess, onError = onError))
    }
}
