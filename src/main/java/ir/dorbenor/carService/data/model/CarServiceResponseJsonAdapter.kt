/*
 * Reads and writes a response envelope whose only known key, data, holds one car service record,
 * passing that value to the CarServiceModel adapter obtained from Moshi. Other keys are skipped on
 * read and never written.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class CarServiceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarServiceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val carServiceModelAdapter: JsonAdapter<CarServiceModel> =
        moshi.adapter(CarServiceModel::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): CarServiceResponse {
        // Stays null until the data key is read; the check after the loop relies on that.
        var data_: CarServiceModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = carServiceModelAdapter.fromJson(reader)
                    // A data key with a null value fails here; a missing key fails after the loop
                    // instead.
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
        // Thrown when data never appeared, so every returned response holds a record.
        return CarServiceResponse(data_ ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: CarServiceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        carServiceModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CarServiceResponse").append(')')
    }
}
