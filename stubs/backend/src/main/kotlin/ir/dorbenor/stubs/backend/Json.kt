// Stand-in for the Dorbenor API server, which cannot be had: JSON in and out (Moshi, plain maps and lists).
@file:Suppress("UNCHECKED_CAST")

package ir.dorbenor.stubs.backend

import com.squareup.moshi.Moshi

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    /** Parses [text]; whole numbers come back as Long, objects as mutable maps, arrays as mutable lists. */
    fun parse(text: String): Any? = normalize(adapter.fromJson(text))

    fun parseOrNull(text: String): Any? = try { parse(text) } catch (e: Exception) { null }

    fun write(value: Any?): String = adapter.serializeNulls().toJson(value)

    /** A deep, mutable copy of seed data, so that answers never change the data files' contents. */
    fun <T> copy(value: T): T = parse(write(value)) as T

    private fun normalize(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key as String to normalize(it.value) }
        is List<*> -> value.mapTo(ArrayList()) { normalize(it) }
        else -> value
    }
}

typealias JsonMap = MutableMap<String, Any?>

/** A non-blank string field, else null. */
fun Map<String, Any?>.str(key: String): String? = when (val v = this[key]) {
    is String -> v.trim().ifBlank { null }
    is Number -> v.toString()
    else -> null
}

fun Map<String, Any?>.int(key: String): Int? = when (val v = this[key]) {
    is Number -> v.toInt()
    is String -> v.trim().toIntOrNull()
    else -> null
}

fun Map<String, Any?>.bool(key: String): Boolean? = when (val v = this[key]) {
    is Boolean -> v
    is Number -> v.toInt() != 0
    is String -> v == "true" || v == "1"
    else -> null
}

fun Map<String, Any?>.obj(key: String): JsonMap? = this[key] as? JsonMap

fun Any?.objects(): List<JsonMap> = (this as? List<*>)?.filterIsInstance<Map<*, *>>()?.map { it as JsonMap } ?: emptyList()
