/*
 * Maps a JSON object with id and value keys to RemindOption and back. Both keys are required and
 * must be non-null. The selected flag is never read or written, so parsed options start with
 * selected false.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class RemindOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemindOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

    /**
     * Requested for the primitive int, matching the non-null id property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "value")

    override fun fromJson(reader: JsonReader): RemindOption {
        var id: Int? = null
        var value_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // Fails on an explicit null for id, reporting the Kotlin name and the JSON
                    // key; a missing id is caught after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys fail here in argument order, so when both are absent the error names id.
        return RemindOption(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemindOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        // Output has only id and value, so an option that is written and read back returns with
        // selected false whatever it was before.
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RemindOption").append(')')
    }
}
