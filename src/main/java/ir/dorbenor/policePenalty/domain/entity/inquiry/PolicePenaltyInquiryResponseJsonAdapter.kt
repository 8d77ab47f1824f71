/*
 * Reads and writes a response object that has one required key, "data". The contents of that key
 * are handed to a Data adapter obtained from Moshi, and every other key is skipped.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class PolicePenaltyInquiryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PolicePenaltyInquiryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data"
    )

    /**
     * The nested object is parsed entirely by this adapter, so changes to Data's format do not
     * affect this class.
     */
    private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(),
        "data")

    override fun fromJson(reader: JsonReader): PolicePenaltyInquiryResponse {
        var data_: Data? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "data": null is rejected here instead of producing a response with no data.
                0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body with no "data" key, such as {}, throws missingProperty at this point.
        return PolicePenaltyInquiryResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PolicePenaltyInquiryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // dataAdapter writes the nested object itself, between this object's braces.
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("PolicePenaltyInquiryResponse")
        append(')')
    }
}
