// Stand-in for the project's backend (the server behind Brasarel.configuration.api_host): a small
// local HTTP server that serves the REST calls the app's SDK makes, keeping every account, channel,
// post, comment and chat in memory (see State). This file holds the server, the router and the
// request/response plumbing.
package stub.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The running server. `StubServer.start()` binds 127.0.0.1 on a free port; point the app at [url]
 * (`Brasarel.configuration.api_host = server.url`) and seed data through [state].
 */
class StubServer private constructor(
    val state: State,
    private val http: HttpServer,
    private val pool: ExecutorService,
) : Closeable {
    val port: Int get() = http.address.port

    /** Host root without a trailing slash, e.g. `http://127.0.0.1:41234`; the API lives under /api/v3 and /api/v4. */
    val url: String get() = "http://127.0.0.1:$port"

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    override fun close() = stop()

    companion object {
        fun start(state: State = State(), port: Int = 0): StubServer {
            val router = Router().apply {
                abuseReportRoutes(state); inAppMessageRoutes(state); promotionRoutes(state); noteRoutes(state)
                accountRoutes(state); socialRoutes(state)
                contentRoutes(state)
                chatRoutes(state)
            }
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            http.executor = pool
            http.createContext("/") { ex -> serve(ex, router, state) }
            http.start()
            val server = StubServer(state, http, pool)
            state.baseUrl = server.url
            return server
        }

        private fun serve(ex: HttpExchange, router: Router, state: State) {
            try {
                val reply: Reply = try {
                    val req = Request(ex, state)
                    // One lock for the whole state: handlers read and write it freely.
                    val result = synchronized(state) { router.dispatch(req) }
                    Reply.of(if (result is Unlocked) result.work() else result)
                } catch (e: ApiError) {
                    Reply.json(e.status, e.body())
                } catch (e: Exception) {
                    Reply.json(500, obj("code" to "Internal", "message" to e.toString()))
                }
                synchronized(state) { state.requestLog += "${ex.requestMethod} ${ex.requestURI} -> ${reply.status}" }
                ex.responseHeaders.add("Content-Type", reply.contentType)
                ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
                if (reply.body.isNotEmpty()) ex.responseBody.use { it.write(reply.body) }
            } finally {
                ex.close()
            }
        }
    }
}

/**
 * An error answered the way the app's ErrorInterceptor / ErrorHandler read it: a 4xx/5xx status
 * with a JSON body `{code, message[, errors]}`.
 */
internal class ApiError(val status: Int, val code: String, override val message: String, val errors: JsonElement? = null) :
    RuntimeException("$status $code: $message") {
    fun body() = obj("code" to code, "message" to message, "errors" to errors)

    companion object {
        fun tokenInvalid() = ApiError(401, "Unauthorized", "token invalid")
        fun credentials() = ApiError(401, "Unauthorized", "Credentials unknown")
        fun notFound() = ApiError(404, "Not found", "This item is not found")
        fun noChannel() = ApiError(404, "Not found", "channel does not exist")
        fun chatDenied() = ApiError(403, "Forbidden", "Chat access denied")
        fun forbidden(message: String) = ApiError(403, "Forbidden", message)

        /** One or more field errors, as the array form `[{key, code, message}]` the interceptor reads. */
        fun validation(vararg fields: Triple<String, String, String>) = ApiError(
            422, "FieldValidationError", "Validation errors",
            arr(fields.map { (key, code, message) -> obj("key" to key, "code" to code, "message" to message) })
        )
    }
}

/** What a handler leaves to run after the state lock is let go: work that waits on a request to this server itself. */
internal class Unlocked(val work: () -> Any?)

internal class Reply(val status: Int, val body: ByteArray, val contentType: String) {
    companion object {
        private val gson = GsonBuilder().disableHtmlEscaping().create()
        fun json(status: Int, element: JsonElement) =
            Reply(status, gson.toJson(element).toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

        fun of(result: Any?): Reply = when (result) {
            is Reply -> result
            is JsonElement -> json(200, result)
            null, Unit -> json(200, JsonObject())
            else -> json(200, toJson(result))
        }
    }
}

/** An uploaded multipart part. */
internal class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

internal class Request(ex: HttpExchange, private val state: State) {
    val method: String = ex.requestMethod.uppercase()
    val path: String = normalise(ex.requestURI.rawPath)
    val headers: Headers = ex.requestHeaders
    val body: ByteArray = ex.requestBody.readBytes()
    val query: Map<String, List<String>> = parsePairs(ex.requestURI.rawQuery)
    val contentType: String = headers.getFirst("Content-Type") ?: ""
    var params: Map<String, String> = emptyMap()

    private val parts: List<Part> by lazy {
        if (contentType.startsWith("multipart/", ignoreCase = true)) parseMultipart(body, contentType) else emptyList()
    }

    /** Text fields of a form-encoded or multipart body. */
    val form: Map<String, String> by lazy {
        when {
            contentType.startsWith("application/x-www-form-urlencoded", ignoreCase = true) ->
                parsePairs(String(body, Charsets.UTF_8)).mapValues { it.value.last() }
            parts.isNotEmpty() -> parts.filter { it.filename == null }.associate { it.name to it.text }
            else -> emptyMap()
        }
    }

    /** File parts of a multipart body. */
    val files: Map<String, Part> by lazy { parts.filter { it.filename != null }.associateBy { it.name } }

    /** A JSON object body, or an empty object when the body is not JSON. */
    val json: JsonObject by lazy {
        if (body.isEmpty() || form.isNotEmpty() || parts.isNotEmpty()) JsonObject()
        else runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)) as? JsonObject }.getOrNull() ?: JsonObject()
    }

    /** The signed-in user, from the x-brasarel-token header the app's HeaderInterceptor adds. */
    val user: User by lazy { state.userForToken(headers.getFirst("x-brasarel-token")) ?: throw ApiError.tokenInvalid() }

    fun id(name: String): Long = params[name]?.toLongOrNull() ?: throw ApiError.notFound()
    fun q(name: String): String? = query[name]?.lastOrNull()
    fun qInt(name: String): Int? = q(name)?.toIntOrNull()
    fun qLong(name: String): Long? = q(name)?.toLongOrNull()
    fun qBool(name: String): Boolean? = q(name)?.lowercase()?.let { it == "true" || it == "1" }

    /** A list query both as repeated `name=1&name=2` and as `name=1,2` (also `name[]`). */
    fun qLongs(name: String): List<Long> =
        ((query[name] ?: emptyList()) + (query["$name[]"] ?: emptyList()))
            .flatMap { it.split(',') }.mapNotNull { it.trim().toLongOrNull() }

    /** A field from a form body, else from a JSON body. */
    fun field(name: String): String? =
        form[name] ?: json.get(name)?.takeIf { it.isJsonPrimitive }?.asString

    companion object {
        private fun normalise(raw: String): String {
            val p = raw.replace('\\', '/').replace(Regex("/{2,}"), "/").trimEnd('/')
            return p.ifEmpty { "/" }
        }

        fun parsePairs(raw: String?): Map<String, List<String>> {
            if (raw.isNullOrEmpty()) return emptyMap()
            val out = LinkedHashMap<String, MutableList<String>>()
            for (pair in raw.split('&')) {
                if (pair.isEmpty()) continue
                val i = pair.indexOf('=')
                val k = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), "UTF-8")
                val v = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
                out.getOrPut(k) { mutableListOf() } += v
            }
            return out
        }

        private fun parseMultipart(body: ByteArray, contentType: String): List<Part> {
            val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1) ?: return emptyList()
            val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
            val out = mutableListOf<Part>()
            var pos = indexOf(body, delimiter, 0)
            while (pos >= 0) {
                var start = pos + delimiter.size
                if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
                if (start + 1 < body.size && body[start] == '\r'.code.toByte()) start += 2
                val next = indexOf(body, delimiter, start)
                if (next < 0) break
                val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), start)
                if (headerEnd in 0 until next) {
                    val headerText = String(body, start, headerEnd - start, Charsets.UTF_8)
                    var end = next
                    if (end >= 2 && body[end - 2] == '\r'.code.toByte() && body[end - 1] == '\n'.code.toByte()) end -= 2
                    val content = body.copyOfRange(headerEnd + 4, maxOf(headerEnd + 4, end))
                    val disposition = headerText.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
                    val name = Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                    val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                    val type = headerText.lines().firstOrNull { it.startsWith("Content-Type", true) }
                        ?.substringAfter(':')?.trim()
                    if (name != null) out += Part(name, filename, type, content)
                }
                pos = next
            }
            return out
        }

        private fun indexOf(hay: ByteArray, needle: ByteArray, from: Int): Int {
            outer@ for (i in from..hay.size - needle.size) {
                for (j in needle.indices) if (hay[i + j] != needle[j]) continue@outer
                return i
            }
            return -1
        }
    }
}

/** Method + path-pattern router; `{name}` matches one path segment. The first matching route wins. */
internal class Router {
    private class Route(val method: String, val regex: Regex, val names: List<String>, val handler: (Request) -> Any?)

    private val routes = mutableListOf<Route>()

    /** Registers [path] (relative to /api/{version}/) under each version, default v3. */
    fun on(method: String, path: String, vararg versions: String = arrayOf("v3"), handler: (Request) -> Any?) {
        for (v in versions) onAbsolute(method, "/api/$v/$path", handler)
    }

    fun onAbsolute(method: String, path: String, handler: (Request) -> Any?) {
        val names = mutableListOf<String>()
        val pattern = path.trimEnd('/').split('/').joinToString("/") { seg ->
            if (seg.startsWith("{") && seg.endsWith("}")) {
                names += seg.substring(1, seg.length - 1); "([^/]+)"
            } else Regex.escape(seg)
        }
        routes += Route(method, Regex("^$pattern$"), names, handler)
    }

    fun get(path: String, vararg versions: String = arrayOf("v3"), handler: (Request) -> Any?) = on("GET", path, *versions, handler = handler)
    fun post(path: String, vararg versions: String = arrayOf("v3"), handler: (Request) -> Any?) = on("POST", path, *versions, handler = handler)
    fun put(path: String, vararg versions: String = arrayOf("v3"), handler: (Request) -> Any?) = on("PUT", path, *versions, handler = handler)

    fun dispatch(req: Request): Any? {
        for (r in routes) {
            if (r.method != req.method) continue
            val m = r.regex.find(req.path) ?: continue
            req.params = r.names.zip(m.groupValues.drop(1)).toMap()
            return r.handler(req)
        }
        throw ApiError(404, "Not found", "No such endpoint: ${req.method} ${req.path}")
    }
}

// ---- JSON helpers -----------------------------------------------------------------------------

/** An object from pairs; null values are left out (both Gson and Jackson read a missing key as null). */
internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o ->
    for ((k, v) in pairs) if (v != null) o.add(k, toJson(v))
}

internal fun arr(items: Iterable<Any?>): JsonArray = JsonArray().also { a -> items.forEach { a.add(toJson(it)) } }

internal fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Date -> JsonPrimitive(iso(v))
    is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> if (x != null) o.add(k.toString(), toJson(x)) } }
    is Iterable<*> -> arr(v)
    is Array<*> -> arr(v.asIterable())
    else -> JsonPrimitive(v.toString())
}

/** The date format both the app's Gson (ISO 8601) and its Jackson mapper (yyyy-MM-dd'T'HH:mm:ss.SSSZ) read. */
internal fun iso(d: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(d)

internal fun parseIso(s: String?): Date? = s?.let {
    runCatching {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US).parse(it)
    }.getOrNull() ?: runCatching {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US).parse(it)
    }.getOrNull() ?: it.toLongOrNull()?.let(::Date)
}
