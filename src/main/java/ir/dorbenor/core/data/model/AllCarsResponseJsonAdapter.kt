/*
 * Reads and writes AllCarsResponse as a JSON object whose single required key, data, holds a list
 * of Car. Parsing hands the list to a Moshi adapter for List<Car> and fails if the key is absent
 * or null. Writing emits that same key.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.domain.entity.car.Car

class AllCarsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllCarsResponse>() {
    /**
     * Index 0 returned by selectName means the key data, so the when branches depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfCarAdapter: JsonAdapter<List<Car>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Car::class.java), emptySet(),
            "data")

    /**
     * Example: {"data":[],"x":1} yields an empty list and skips x. {} throws via missingProperty,
     * and {"data":null} throws via unexpectedNull. If data is repeated, the last value wins.
     */
    override fun fromJson(reader: JsonReader): AllCarsResponse {
        var data_: List<Car>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // data_
                    data_ = listOfCarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, nested objects included, so the loop resumes at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AllCarsResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AllCarsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfCarAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * The 44 only sizes the builder up front; the returned label is fixed.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AllCarsResponse").append(')')
    }
}
