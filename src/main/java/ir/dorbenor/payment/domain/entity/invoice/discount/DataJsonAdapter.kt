/*
 * Converts Data to and from a JSON object by hand. The single "is_valid" key is matched by its
 * index in options, and the boolean value itself is handled by Moshi's boolean adapter.
 */
package ir.dorbenor.payment.domain.entity.invoice.discount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    private val options = JsonReader.Options.of("is_valid")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isValid")

    override fun toString(): String = "GeneratedJsonAdapter(Data)"

    /**
     * Reads one object. Unknown keys are skipped, and a repeated "is_valid" keeps its last value.
     * Both {"is_valid": null} and {} end in an exception rather than a default of false.
     */
    override fun fromJson(reader: JsonReader): Data? {
        reader.beginObject()
        var booleanValue: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    booleanValue =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isValid", "is_valid", reader)
                }
            }
        }
        reader.endObject()
        return Data(
            isValid = booleanValue
                ?: throw Util.missingProperty("isValid", "is_valid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Data?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("is_valid")
        booleanAdapter.toJson(writer, value.isValid)
        writer.endObject()
    }
}
