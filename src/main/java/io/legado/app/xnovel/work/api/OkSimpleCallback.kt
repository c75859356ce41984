/*
 * Turns OkGo's raw string callbacks into typed results: every answer ends either in the onSuccess
 * consumer or in fail, never both. Parsing sits in one try, so any problem with the JSON's shape
 * becomes a failure rather than a crash.
 */
package io.legado.app.xnovel.work.api

import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import io.legado.app.xnovel.work.utils.CompatUtil
import java.io.IOException

/**
 * Parses the book API's envelope {code, msg, data}: code 200 hands data, as clazz, to onSuccess.
 * A network error, another code or an unparsable body goes to onError; isError also shows the
 * message to the user. An answer without data succeeds with an empty clazz only when isEmpty.
 * Nothing is delivered once owner is destroyed.
 */
open class OkSimpleCallback<T>(
    val clazz: Class<T>,
    val owner: LifecycleOwner,
    val onSuccess: Consumer<T>,
    val isError: Boolean = false,
    val isEmpty: Boolean = true,
    val onError: Consumer<Pair<Throwable, Response<String>>> = Consumer { },
) : StringCallback() {

    // Only DESTROYED blocks delivery; a stopped screen still gets its answer.
    private val alive get() = owner.lifecycle.currentState != Lifecycle.State.DESTROYED

    override fun onSuccess(response: Response<String>) {
        val result = try {
            // A body that is not an object, or that lacks a code field, throws here and is routed
            // to fail.
            val envelope = JsonParser.parseString(response.body()).asJsonObject
            if (envelope["code"].asInt != 200) throw IOException(envelope["msg"]?.asString)
            val data = envelope["data"]
            when {
                // For example, data {"list":[]} parsed into ComicChapterList gives an empty list;
                // a null data falls through to isEmpty.
                data != null && !data.isJsonNull -> Gson().fromJson(data, clazz)
                isEmpty -> Gson().fromJson("{}", clazz)
                else -> throw IOException("no data")
            }
        } catch (e: Exception) {
            return fail(e, response)
        }
        if (alive) onSuccess.accept(result)
    }

    override fun onError(response: Response<String>) = fail(response.exception, response)

    // Both failure paths meet here, and the lifecycle check comes before the toast too, so a
    // closed screen shows none.
    private fun fail(e: Throwable, response: Response<String>) {
        if (!alive) return
        if (isError) CompatUtil.showToast(e.message)
        onError.accept(Pair(e, response))
    }
}
