/*
 * Reads and writes PolicePenaltyPreviousInquiryResponse as a JSON object whose only recognised
 * key, "data", holds a list of Data. Each element is handled by whatever adapter the same Moshi
 * instance supplies for Data. Any other key is skipped. A null or absent "data" throws, while an
 * empty array is accepted.
 */
package ir.dorbenor.policePenalty.domain.entity.previousInquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PolicePenaltyPreviousInquiryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PolicePenaltyPreviousInquiryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    /**
     * Requests a MutableList<Data> parameterized type, so Moshi's collection adapter builds the
     * list and delegates each element to the Data adapter.
     */
    private val listOfDataAdapter: JsonAdapter<List<Data>> =
        moshi.adapter<List<Data>>(
            Types.newParameterizedType(
                MutableList::class.java,
                Data::class.java
            ),
            emptySet(), "data"
        )

    override fun fromJson(reader: JsonReader): PolicePenaltyPreviousInquiryResponse {
        var data_: List<Data>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null here fails immediately. An empty array [] yields an empty list and
                // passes.
                0 -> data_ = listOfDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "data" key is reported only here, after the closing brace has been read.
        return PolicePenaltyPreviousInquiryResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PolicePenaltyPreviousInquiryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PolicePenaltyPreviousInquiryResponse)"
    }
}
