/*
 * Reads and writes the envelope around a list of reminder choices, keeping only the data key. Each
 * list element goes through the RemindOption adapter that Moshi supplies for the parameterized
 * List type, so each item must have a non-null id and value. Unknown keys are skipped.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class RemindOptionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemindOptionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfRemindOptionAdapter:
            JsonAdapter<List<RemindOption>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemindOption::class.java),
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): RemindOptionResponse {
        // Null until data is seen; if the key is absent it stays null, and the check after the
        // loop turns that into an error.
        var data_: List<RemindOption>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = listOfRemindOptionAdapter.fromJson(reader)
                    // Catches "data": null; an empty array passes and yields an empty list.
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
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
        return RemindOptionResponse(data_ ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: RemindOptionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        // Writes the whole list under data; unknown keys from the input are not kept.
        listOfRemindOptionAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RemindOptionResponse").append(')')
    }
}
