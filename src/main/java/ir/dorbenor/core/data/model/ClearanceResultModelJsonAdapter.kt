/*
 * Converts ClearanceResultModel to and from a JSON object whose required "data" key holds a nested
 * link object. Parsing of that nested value goes to the adapter Moshi resolves for
 * ClearanceResultLinkModel, so that adapter's rules for the url key apply inside it. Unknown keys
 * at this level are skipped.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ClearanceResultModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClearanceResultModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Resolved once at construction and reused for every read and write. The "data" argument only
     * names the field in lookup error messages.
     */
    private val clearanceResultLinkModelAdapter: JsonAdapter<ClearanceResultLinkModel> =
        moshi.adapter(
            ClearanceResultLinkModel::class.java,
            emptySet(),
            "data"
        )

    override fun fromJson(reader: JsonReader): ClearanceResultModel {
        var data: ClearanceResultLinkModel? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once, and the error reports property name "data_"
                    // with JSON name "data".
                    data = clearanceResultLinkModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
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

        // A missing "data" key throws only after endObject, so the whole object has been consumed
        // before the error.
        return ClearanceResultModel(
            data
                ?: throw Util.missingProperty(
                    "data_",
                    "data",
                    reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ClearanceResultModel?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("data")
        clearanceResultLinkModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ClearanceResultModel)"
}
