/*
 * Converts Plate values to and from a JSON object with four string fields, using Moshi's streaming
 * reader and writer. fromJson stores each field in a nullable local as its name arrives, in any
 * order, and builds the Plate only after the object closes, so absent keys are found only at the
 * end. toJson writes the same four names in a fixed order. One String adapter, taken from the
 * Moshi instance at construction, handles every field in both directions.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class PlateJsonAdapter(moshi: Moshi) : JsonAdapter<Plate>() {
    /**
     * selectName returns a position in this list, so the order here must match branches 0 to 3 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "char",
        "first",
        "last",
        "state"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "char")

    override fun fromJson(reader: JsonReader): Plate {
        var char_: String? = null
        var first: String? = null
        var last: String? = null
        var state: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key "first" yields 1, and any name not in options yields -1.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here at once, while a key that
                // never appears fails only after the loop.
                0 -> char_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("char",
                    "char", reader)
                1 -> first = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first",
                    "first", reader)
                2 -> last = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last",
                    "last", reader)
                3 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                    "state", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, so the next
                    // hasNext starts at a fresh name.
                    reader.skipValue()
                }
            }
        }
        // If a key appears twice, the later value has overwritten the earlier one by this point.
        reader.endObject()
        return Plate(
            char = char_ ?: throw Util.missingProperty("char", "char", reader),
            first = first ?: throw Util.missingProperty("first", "first", reader),
            last = last ?: throw Util.missingProperty("last", "last", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Plate?) {
        // Null cannot be written directly, so callers must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("char")
        stringAdapter.toJson(writer, value_.char)
        writer.name("first")
        stringAdapter.toJson(writer, value_.first)
        writer.name("last")
        stringAdapter.toJson(writer, value_.last)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    /**
     * 43 is only the builder's starting capacity and does not limit the result.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("Plate").append(')')
    }
}
