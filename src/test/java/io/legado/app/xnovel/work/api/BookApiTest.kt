/*
 * Tests the request layer: library_channel paging against the local book API, and the typed
 * callbacks against one-off MockWebServer answers. Every callback gets success as both its success
 * handler and its error handler, so results collects parsed values and error Pairs together, and
 * the tests tell them apart by type. waitUntil drives the main looper until the expected number of
 * results has arrived.
 */
package io.legado.app.xnovel.work.api

import androidx.lifecycle.Lifecycle
import com.lzy.okgo.OkGo
import io.legado.app.TestOwner
import io.legado.app.startBookApi
import io.legado.app.waitUntil
import io.legado.app.xnovel.work.api.resp.EmptyBean
import io.legado.app.xnovel.work.api.resp.LibraryChannel
import io.legado.app.xnovel.work.api.resp.RespSms
import io.legado.app.xnovel.work.api.resp.RespUser
import io.legado.app.xnovel.work.api.resp.UserUploadImageModel
import io.legado.app.xnovel.work.model.BookCityType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BookApiTest {
    /**
     * Stays RESUMED for the whole test, so its callbacks are delivered.
     */
    private val owner = TestOwner()
    private val results = mutableListOf<Any>()

    /** Sends one request to a server that answers body with HTTP status code. */
    private fun answer(callback: OkSimpleCallback<*>, body: String, code: Int = 200) {
        // A new server for each call, each with one queued answer, so answers to requests sent
        // together cannot be swapped.
        val server = MockWebServer().apply { enqueue(MockResponse().setResponseCode(code).setBody(body)); start() }
        // MockWebServer returns the queued response whatever the path; only the callback decides
        // how the body is read.
        OkGo.get<String>(server.url("/user").toString()).execute(callback)
    }

    private fun success(value: Any) {
        results.add(value)
    }

    @Test
    fun libraryChannelGivesPageOneSectionsThenTheLastSectionsNextBooks() {
        startBookApi()
        // Slot page - 1 holds the answer for that page, in whatever order the answers arrive.
        val pages = arrayOfNulls<LibraryChannel>(3)
        for (page in 1..3) OkApi.library_channel(BookCityType.CHANNEL_JX, page, owner, { pages[page - 1] = it })
        waitUntil { pages.all { it != null } }
        val (first, second, third) = pages.map { it!!.rank_list }
        assertEquals(listOf("hot", "ad", "new"), first.map { it.key })
        // Row sizes 3, 1 and 1 belong to the sections hot, ad and new.
        assertEquals(listOf(3, 1, 1), first.map { it.row_size })
        assertEquals(listOf(104, 105, 106), first[2].list.map { it.id })
        // The last section of page one is tagged with channel JX and with its index 2 in the list.
        assertEquals("JX" to 2, first[2].channel to first[2].position)
        // Page 2 carries only the last section, now holding its next books 107 and 108, which
        // follow 104 to 106.
        assertEquals(listOf(107, 108), second.single().list.map { it.id })
        // Page 3 still returns that one section, but with no books.
        assertTrue(third.single().list.isEmpty())
    }

    @Test
    fun goodAnswerReachesOnSuccessTyped() {
        answer(UserLoginCallback(owner, ::success, ::success, RespUser::class.java),
            """{"code":200,"msg":"ok","data":{"id":7,"nickname":"小明","token":"t7"}}""")
        waitUntil { results.isNotEmpty() }
        // Equality with RespUser(7, "小明", "t7") shows that the data object was parsed into the
        // requested class.
        assertEquals(RespUser(7, "小明", "t7"), results.single())
    }

    @Test
    fun failuresReachOnErrorAndIsErrorShowsTheMessage() {
        // A business code of 500 inside an HTTP 200 body, an HTTP 502 with HTML, and a body that
        // is not JSON must all reach the error handler.
        answer(UserResetPassCallback(owner, ::success, ::success, EmptyBean::class.java), """{"code":500,"msg":"密码太短"}""")
        answer(UserSmsCallback(owner, ::success, ::success, RespSms::class.java), "<html>", 502)
        answer(UserLoginCallback(owner, ::success, ::success, RespUser::class.java), "not json")
        waitUntil { results.size == 3 }
        assertTrue(results.all { it is Pair<*, *> })
        // None of these three failures may show a toast.
        assertNull(ShadowToast.getTextOfLatestToast())

        // A 404 code with a message must give a Throwable that carries the message, and the same
        // message must appear as a toast.
        answer(UserForgetByEmailCallback(owner, ::success, ::success, EmptyBean::class.java), """{"code":404,"msg":"邮箱未注册"}""")
        waitUntil { results.size == 4 }
        assertEquals("邮箱未注册", (results.last() as Pair<*, *>).let { (it.first as Throwable).message })
        assertEquals("邮箱未注册", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun answerWithoutDataSucceedsOnlyWithIsEmpty() {
        // With EmptyBean as the type, a success body without a data field still succeeds.
        answer(UserDestroyCallback(owner, ::success, ::success, EmptyBean::class.java), """{"code":200,"msg":"ok"}""")
        waitUntil { results.isNotEmpty() }
        assertTrue(results.single() is EmptyBean)

        // With UserUploadImageModel as the type, a null data field goes to the error handler.
        answer(UpdateAvatarCallback(owner, ::success, ::success, UserUploadImageModel::class.java), """{"code":200,"msg":"ok","data":null}""")
        waitUntil { results.size == 2 }
        assertTrue(results.last() is Pair<*, *>)
    }

    @Test
    fun destroyedOwnerGetsNothing() {
        val gone = TestOwner()
        // Both requests are sent for an owner that is destroyed before the test waits for
        // anything.
        answer(UserNickNameCallback(gone, ::success, ::success, RespUser::class.java), """{"code":200,"msg":"ok","data":{"id":1}}""")
        answer(UserForgetSmsCallback(gone, ::success, ::success, RespSms::class.java), "{}", 500)
        gone.lifecycle.currentState = Lifecycle.State.DESTROYED
        answer(UserRegisterCallback(owner, ::success, ::success, RespUser::class.java), """{"code":200,"msg":"ok","data":{"id":2}}""")
        waitUntil { results.isNotEmpty() }
        // The sleep and one more drain of the looper give late answers for the destroyed owner
        // time to land, so the exact list check would catch them.
        Thread.sleep(500)
        waitUntil { true }
        // Only the live owner's RespUser(2) may be recorded.
        assertEquals(listOf(RespUser(2)), results)
    }
}
