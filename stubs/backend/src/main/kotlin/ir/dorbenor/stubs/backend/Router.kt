// Stand-in for the Dorbenor API server, which cannot be had: a small router (method + path pattern → handler).
@file:Suppress("UNCHECKED_CAST")

package ir.dorbenor.stubs.backend

/** An error answer in the app's ApiErrorBody shape: {"message": "...", "errors": {field: [..]}}. */
class ApiError(
    val status: Int,
    override val message: String,
    val errors: Map<String, List<String>>? = null,
    val extra: Map<String, Any?> = emptyMap(),
) : RuntimeException(message) {
    fun body(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
        put("message", message)
        if (errors != null) put("errors", errors)
        putAll(extra)
    }
}

/** Collects field errors and answers 422 with all of them, as a Laravel validator does. */
class Errors {
    private val map = LinkedHashMap<String, MutableList<String>>()
    fun add(field: String, message: String) { map.getOrPut(field) { mutableListOf() } += message }
    fun throwIfAny() { if (map.isNotEmpty()) throw ApiError(422, map.values.first().first(), map) }
}

class Reply(val status: Int, val body: Any?, val contentType: String = JSON, val headers: Map<String, String> = emptyMap()) {
    companion object {
        const val JSON = "application/json; charset=utf-8"
        const val HTML = "text/html; charset=utf-8"
    }
}

class Call(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    private val rawBody: String,
    /** The Host header, to build links back to this server. */
    val host: String,
) {
    var user: User? = null
    val me: User get() = user ?: throw ApiError(401, "Unauthenticated.")

    val body: JsonMap by lazy {
        if (rawBody.isBlank()) LinkedHashMap() else Json.parseOrNull(rawBody) as? JsonMap ?: throw ApiError(400, "Malformed JSON body.")
    }

    /** A form-encoded body's fields. */
    val form: Map<String, String> by lazy {
        rawBody.split('&').filter { it.isNotEmpty() }.associate {
            java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }

    fun intParam(name: String): Int = params[name]?.toIntOrNull() ?: throw ApiError(404, "Not Found.")
}

class Route(val method: String, val pattern: String, val auth: Boolean, val handler: (Call) -> Any?) {
    private val segments = pattern.trim('/').split('/')
    val paramCount = segments.count { it.startsWith("{") }

    fun match(path: String): Map<String, String>? {
        val parts = path.trim('/').split('/')
        if (parts.size != segments.size) return null
        val params = LinkedHashMap<String, String>()
        for ((segment, part) in segments.zip(parts)) when {
            segment.startsWith("{") && segment.endsWith("}") -> params[segment.substring(1, segment.length - 1)] = part
            segment != part -> return null
        }
        return params
    }
}

class Router {
    private val routes = mutableListOf<Route>()

    fun route(method: String, pattern: String, auth: Boolean = true, handler: (Call) -> Any?) {
        routes += Route(method, pattern, auth, handler)
    }

    /** A route under the app's base path `/api/v1/app/`. */
    fun app(method: String, path: String, auth: Boolean = true, handler: (Call) -> Any?) = route(method, APP + path, auth, handler)

    /** The route for [method] and [path] (literal segments win over `{params}`), with its path parameters. */
    fun find(method: String, path: String): Pair<Route, Map<String, String>> {
        val matches = routes.mapNotNull { r -> r.match(path)?.let { r to it } }.sortedBy { it.first.paramCount }
        if (matches.isEmpty()) throw ApiError(404, "Not Found.")
        return matches.firstOrNull { it.first.method == method }
            ?: throw ApiError(405, "The $method method is not supported for this route.")
    }

    companion object {
        const val APP = "/api/v1/app/"
    }
}
