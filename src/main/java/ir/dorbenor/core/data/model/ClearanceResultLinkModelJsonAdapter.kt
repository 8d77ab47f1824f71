/*
 * Converts ClearanceResultLinkModel to and from a JSON object with one required string key, "url".
 * fromJson walks the object's keys and keeps the last url it sees, skipping any other key, and
 * builds the model only after the object is closed. toJson always writes the url key.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ClearanceResultLinkModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClearanceResultLinkModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )

    override fun fromJson(
        reader: JsonReader
    ): ClearanceResultLinkModel {
        var url: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives 0 for "url" and -1 for any other key, and on -1 it does not consume
            // the name, so skipName must run before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "url",
                            "url",
                            reader
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A JSON null for url fails earlier with unexpectedNull, so only a missing key reaches
        // missingProperty. Both throw JsonDataException.
        return ClearanceResultLinkModel(
            url
                ?: throw Util.missingProperty(
                    "url",
                    "url",
                    reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ClearanceResultLinkModel?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ClearanceResultLinkModel)"
}
