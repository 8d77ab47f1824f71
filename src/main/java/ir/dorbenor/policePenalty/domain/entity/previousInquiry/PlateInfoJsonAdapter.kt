/*
 * Converts PlateInfo to and from a JSON object with four string fields, char, first, last and
 * state, and routes every value through one Moshi String adapter. fromJson accepts the names in
 * any order and skips unknown names. It fails at once on an explicit null, but reports a missing
 * field only after the whole object is consumed. toJson writes all four fields in a fixed order
 * and rejects a null value.
 */
package ir.dorbenor.policePenalty.domain.entity.previousInquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlateInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PlateInfo>() {
    /**
     * The index of each name here is the branch number in fromJson (char→0, first→1, last→2,
     * state→3), so adding a field means adding both the name and a matching branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("char", "first", "last", "state")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java,
            emptySet(), "char"
        )

    override fun fromJson(reader: JsonReader): PlateInfo {
        var char_: String? = null
        var first: String? = null
        var last: String? = null
        var state: String? = null
        reader.beginObject()
        // selectName returns -1 for any name not in options. Both the name and its value must then
        // be skipped, or the reader would lose its place in the object.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> char_ = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("char", "char", reader)

                1 -> first = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("first", "first", reader)

                2 -> last = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("last", "last", reader)

                3 -> state = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("state", "state", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in argument order. For example, {"char":"a","first":"12"}
        // gets past char and first and then fails on last.
        return PlateInfo(
            char = char_ ?: throw Util.missingProperty("char", "char", reader),
            first = first ?: throw Util.missingProperty("first", "first", reader),
            last = last ?: throw Util.missingProperty("last", "last", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PlateInfo?) {
        if (value == null) {
            // The adapter only handles non-null values. Callers that need to write null must use
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys written match the strings in options, so anything toJson produces can be read
        // back by fromJson.
        writer.name("char")
        stringAdapter.toJson(writer, value.char)
        writer.name("first")
        stringAdapter.toJson(writer, value.first)
        writer.name("last")
        stringAdapter.toJson(writer, value.last)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PlateInfo)"
    }
}
