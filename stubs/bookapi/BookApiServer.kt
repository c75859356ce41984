package bookapi

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the book API server, which cannot be had here: an in-process MockWebServer whose
 * answers are computed from book_api.json beside this file, in the API's envelope {code, msg, data}.
 * Channel page 1 holds the top tabs and every section with its first page_size books; a later page
 * holds only the channel's last section with its next books.
 */
object BookApiServer {
    private val data: JsonObject = BookApiServer::class.java.getResourceAsStream("book_api.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject }

    fun start(): MockWebServer = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request.requestUrl!!)
        }
        start()
    }

    private fun answer(url: HttpUrl): MockResponse {
        val id = url.queryParameter("book_id")?.toIntOrNull()
        val comic = data["comics"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
        val answer: JsonElement? = when (url.encodedPath) {
            "/library/channel" -> channel(url.queryParameter("channel"), url.queryParameter("page")!!.toInt())
            "/comic/info" -> comic?.without("chapters")
            "/comic/chapters" -> comic?.let { c -> JsonObject().apply { add("list", c["chapters"].asJsonArray.map { it.asJsonObject.without("pages") }.toJsonArray()) } }
            "/comic/chapter" -> data["comics"].asJsonArray.flatMap { it.asJsonObject["chapters"].asJsonArray }
                .firstOrNull { it.asJsonObject["id"].asString == url.queryParameter("chapter_id") }
            else -> null
        }
        answer ?: return MockResponse().setResponseCode(404)
        return MockResponse().setBody(JsonObject().apply {
            addProperty("code", 200)
            addProperty("msg", "ok")
            add("data", answer)
        }.toString())
    }

    private fun channel(name: String?, page: Int): JsonObject? {
        val channel = data["channels"].asJsonObject[name]?.asJsonObject ?: return null
        val size = data["page_size"].asInt
        val sections = channel["sections"].asJsonArray.mapIndexed { position, it ->
            it.asJsonObject.without("books").apply {
                addProperty("channel", name)
                addProperty("position", position)
                val books = it.asJsonObject["books"]?.asJsonArray ?: JsonArray()
                add("list", books.drop((page - 1) * size).take(size).toJsonArray())
            }
        }
        return JsonObject().apply {
            add("top_tabs", channel["top_tabs"])
            add("rank_list", (if (page == 1) sections else listOf(sections.last())).toJsonArray())
        }
    }

    private fun JsonObject.without(key: String) = deepCopy().apply { remove(key) }

    private fun List<JsonElement>.toJsonArray() = JsonArray().also { array -> forEach(array::add) }
}
