/*
 * Moshi adapter mapping a CustomResponse to and from a JSON object whose one required field is
 * message. Reading keeps message, skips any other name with its value and builds the object after
 * endObject; writing emits only message. Null input on either path throws.
 */
package ir.dorbenor.core.data.datasource.clearance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    public override fun fromJson(reader: JsonReader): CustomResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for message and -1 for any other name, so
            // {"message":"ok","code":5} keeps ok and skips code; a repeated message key keeps the
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                }
            }
        }
        reader.endObject()
        return CustomResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CustomResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CustomResponse").append(')')
    }
}
