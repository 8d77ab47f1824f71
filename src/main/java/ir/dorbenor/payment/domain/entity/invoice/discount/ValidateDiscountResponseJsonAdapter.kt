/*
 * Converts a response wrapper to and from JSON whose only recognised key, "data", holds a nested
 * object. dataAdapter parses that object as Data, so the wrapper's key checks run first and Data's
 * own key checks run inside them.
 */
package ir.dorbenor.payment.domain.entity.invoice.discount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateDiscountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateDiscountResponse>() {
    private val options = JsonReader.Options.of("data")
    private val dataAdapter: JsonAdapter<Data> =
        moshi.adapter(Data::class.java, emptySet(), "data")
    override fun toString(): String = "GeneratedJsonAdapter(ValidateDiscountResponse)"
    /**
     * For {"data": {"is_valid": true}, "x": 1} it skips "x" and returns a wrapper around
     * Data(true). A missing or null "data" throws instead.
     */
    override fun fromJson(reader: JsonReader): ValidateDiscountResponse? {
        reader.beginObject()
        var data: Data? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    data =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        return ValidateDiscountResponse(
            data = data
                ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidateDiscountResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        // The nested Data is written through the same adapter, which gives
        // {"data":{"is_valid":...}}.
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
