// Stand-in for the Dorbenor API server, which cannot be had: the HTTP server (the JDK's HttpServer).
// Start it in-process with `Backend.start(port = 0)`; the app's base URL is then `backend.baseUrl`.
package ir.dorbenor.stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class Backend private constructor(port: Int, val state: BackendState, private val log: Boolean) {
    private val router = Router().apply {
        authEndpoints(state)
        appEndpoints(state)
        profileEndpoints(state)
        carEndpoints(state)
        debtEndpoints(state)
        walletEndpoints(state)
        paymentEndpoints(state)
        policePenaltyEndpoints(state)
        carFileEndpoints(state)
        ticketEndpoints(state)
        historyEndpoints(state)
        stubEndpoints(this@Backend)
    }
    private val failures = HashMap<String, ArrayDeque<Int>>()
    private val executor: ExecutorService = Executors.newFixedThreadPool(4)
    private val server: HttpServer = HttpServer.create(InetSocketAddress(port), 0).apply {
        createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        executor = this@Backend.executor
        start()
    }

    val port: Int get() = server.address.port
    /** The app's Retrofit base URL: `http://localhost:<port>/api/v1/app/`. */
    val baseUrl: String get() = "http://localhost:$port${Router.APP}"

    /**
     * Makes the next [times] calls to [path] answer [status] (ApiErrorBody "Server Error"). [path] is relative
     * to `/api/v1/app/` ("version", "cars/12") or absolute ("/api/v1/core/auto-login"), or a route pattern
     * ("cars/{carId}").
     */
    @JvmOverloads
    fun failNext(path: String, status: Int = 500, times: Int = 1) = synchronized(failures) {
        failures.getOrPut(key(path)) { ArrayDeque() }.apply { repeat(times) { add(status) } }
        Unit
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun key(path: String) = if (path.startsWith("/")) path.trim('/') else (Router.APP + path).trim('/')

    private fun takeFailure(path: String, pattern: String?): Int? = synchronized(failures) {
        listOfNotNull(path, pattern).firstNotNullOfOrNull { failures[key(it)]?.removeFirstOrNull() }
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.path
        val host = exchange.requestHeaders.getFirst("Host") ?: "localhost:$port"
        val reply = try {
            val found = try { router.find(method, path) } catch (e: ApiError) { null }
            takeFailure(path, found?.first?.pattern)?.let { throw ApiError(it, "Server Error") }
            val (route, params) = found ?: router.find(method, path)
            val call = Call(
                method, path, params, parseQuery(exchange.requestURI.rawQuery),
                exchange.requestBody.readBytes().toString(Charsets.UTF_8),
                host,
            )
            if (route.auth) {
                val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
                call.user = token?.let { state.authenticate(it) } ?: throw ApiError(401, "Unauthenticated.")
            }
            val result = synchronized(state) { route.handler(call) }
            result as? Reply ?: Reply(200, result)
        } catch (e: ApiError) {
            Reply(e.status, e.body())
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, mapOf("message" to "Server Error"))
        }
        if (log) println("[backend] $method ${exchange.requestURI} -> ${reply.status}")
        send(exchange, reply, host)
    }

    private fun send(exchange: HttpExchange, reply: Reply, host: String) {
        val bytes = when {
            reply.body is ByteArray -> reply.body
            // the seed data's images are this server's /img/...
            reply.contentType == Reply.JSON -> Json.write(reply.body).replace(IMAGES, "http://$host/img/").toByteArray()
            else -> (reply.body?.toString() ?: "").toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    companion object {
        private const val IMAGES = "https://app.vendor.example/img/"

        /** Starts the stand-in on [port] (0: any free port), with fresh state from the seed data. */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0, state: BackendState = BackendState(), log: Boolean = false): Backend = Backend(port, state, log)
    }
}
