/*
 * Stand-in for the cinema's servers that the app talks to (the mobile API, WSVistaWebClient's
 * RESTData, RESTTicketing, RESTLoyalty, loyalty, RESTBooking and v2 order calls, OData, the CDN and
 * payment), which can't be had here. An HTTP server on a free port of 127.0.0.1, compiled with the
 * tests; one handler class per API group, its data in cinema-data.json beside it. Paths, requests
 * and replies follow the app's own API classes and models; every reply is computed from the data
 * and the request, and what one call changes the next one reads.
 */
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class CinemaServer : AutoCloseable {

    /** The data, read from cinema-data.json; handlers read and change it under its lock. */
    val data: JsonObject = javaClass.getResourceAsStream("/cinema-data.json")!!.use {
        JsonParser.parseReader(InputStreamReader(it, Charsets.UTF_8)).asJsonObject
    }

    /** Every request served, "METHOD path?query -> status", for a reader of the start's output. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** When the last request was answered, so that a host can wait for the app's calls to end. */
    @Volatile
    var lastRequestAt: Long = System.currentTimeMillis()

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    init {
        listOf(
                MobileApiHandler(this),
                ODataHandler(this),
                RestLoyaltyHandler(this),
                LoyaltyV2Handler(this),
                RestBookingHandler(this),
                BookingSeatsHandler(this),
                CdnHandler(this),
                WatchListHandler(this),
                RestDataHandler(this),
                RestTicketingHandler(this),
                OrderV2Handler(this),
                VoucherHandler(this),
                PaymentHandler(this),
        ).forEach { handler -> handler.prefixes.forEach { http.createContext(it, handler) } }
        http.createContext("/") { exchange -> ApiHandler.send(exchange, this, Reply.notFound()) }
        http.executor = Executors.newCachedThreadPool()
        http.start()
    }

    override fun close() {
        http.stop(0)
    }
}

class Request(
        val method: String,
        val path: String,
        val query: Map<String, List<String>>,
        val headers: Headers,
        val body: String,
        val groups: List<String>
) {
    fun param(name: String): String? = query.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()

    fun params(name: String): List<String> = query.entries.firstOrNull { it.key.equals(name, true) }?.value.orEmpty()

    fun json(): JsonObject = JsonParser.parseString(body).asJsonObject
}

class Reply(val status: Int, val body: String = "", val headers: Map<String, String> = emptyMap()) {
    companion object {
        val GSON: Gson = GsonBuilder().serializeNulls().create()

        fun ok(body: JsonElement) = Reply(200, GSON.toJson(body))
        fun empty() = Reply(200)
        fun notFound(message: String = "Not found") = Reply(404, GSON.toJson(JsonObject().apply { addProperty("message", message) }))
        fun badRequest(message: String) = Reply(400, GSON.toJson(JsonObject().apply { addProperty("message", message) }))
        fun unauthorized(message: String) = Reply(401, GSON.toJson(JsonObject().apply { addProperty("message", message) }))
    }
}

/**
 * One API group: the path prefixes it serves and its routes, each a method and a path pattern
 * whose groups the action reads.
 */
abstract class ApiHandler(val server: CinemaServer, vararg val prefixes: String) : HttpHandler {

    private class Route(val method: String, val pattern: Regex, val action: (Request) -> Reply)

    private val routes = mutableListOf<Route>()

    protected val data: JsonObject get() = server.data

    protected fun route(method: String, pattern: String, action: (Request) -> Reply) {
        routes.add(Route(method, Regex(pattern, RegexOption.IGNORE_CASE), action))
    }

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val reply = routes.firstNotNullOfOrNull { route ->
            if (route.method != exchange.requestMethod) return@firstNotNullOfOrNull null
            val match = route.pattern.matchEntire(path) ?: return@firstNotNullOfOrNull null
            val request = Request(exchange.requestMethod, path, query(exchange.requestURI.rawQuery), exchange.requestHeaders,
                    body, match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") })
            try {
                synchronized(server.data) { route.action(request) }
            } catch (e: Exception) {
                Reply(500, Reply.GSON.toJson(JsonObject().apply { addProperty("message", e.toString()) }))
            }
        } ?: Reply.notFound()
        send(exchange, server, reply)
    }

    companion object {
        fun send(exchange: HttpExchange, server: CinemaServer, reply: Reply) {
            server.requests.add("${exchange.requestMethod} ${exchange.requestURI} -> ${reply.status}")
            server.lastRequestAt = System.currentTimeMillis()
            val bytes = reply.body.toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            reply.headers.forEach { (name, value) -> exchange.responseHeaders.set(name, value) }
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }

        private fun query(raw: String?): Map<String, List<String>> =
                raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
                    val (key, value) = (it.split('=', limit = 2) + "").take(2)
                    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
                }.groupBy({ it.first }, { it.second })
    }
}
