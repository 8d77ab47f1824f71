/*
 * Converts AutoPayHintDialogFreeway to and from a JSON object with a single "description" string
 * key. fromJson walks the object's keys and hands the matching value to a String adapter obtained
 * from Moshi. It skips any other key and builds the result only after the object is closed. toJson
 * writes that same key back.
 */
package ir.dorbenor.core.domain.entity.autoPayInformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoPayHintDialogFreewayJsonAdapter(moshi: Moshi) : JsonAdapter<AutoPayHintDialogFreeway>() {
    /**
     * selectName returns a name's position in this list, so the list order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): AutoPayHintDialogFreeway {
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value wins; a null from the string adapter fails
                // here instead of at construction.
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                "description", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {} reaches this point with description still null and throws a
        // missing-property error.
        return AutoPayHintDialogFreeway(
            description = description ?: throw Util.missingProperty("description", "description",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutoPayHintDialogFreeway?) {
        // Null is rejected instead of being written as JSON null, so callers with nullable values
        // must wrap this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AutoPayHintDialogFreeway").append(')')
    }
}
