/*
 * Moshi adapter that converts Invoice to and from a JSON object with the required keys "car_id",
 * "type" and "ids", using one child adapter per property type. fromJson scans names in any order,
 * stores each value in a nullable local and skips unknown keys. It constructs Invoice only after
 * endObject. toJson writes the three keys in a fixed order.
 */
package ir.dorbenor.core.presentation.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class InvoiceJsonAdapter(moshi: Moshi) :
    JsonAdapter<Invoice>() {

    /**
     * Indices 0, 1 and 2 must stay in this order, because the when branches in fromJson match on
     * them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("car_id",
            "type",
            "ids")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "carId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "type")

    private val setOfStringAdapter: JsonAdapter<Set<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Set::class.java,
                String::class.java),
            setOf(),
            "ids"
        )

    override fun toString(): String = "GeneratedJsonAdapter(Invoice)"

    override fun fromJson(reader: JsonReader): Invoice {
        var carId: Int? = null
        var type: String? = null
        var ids: Set<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws unexpectedNull, which names both the Kotlin
                    // property and the JSON key. A repeated key overwrites the earlier value held
                    // in the local.
                    carId = intAdapter.fromJson(reader)
                    if (carId == null) {
                        throw Util.unexpectedNull("carId", "car_id", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    ids = setOfStringAdapter.fromJson(reader)
                    if (ids == null) {
                        throw Util.unexpectedNull("ids", "ids", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Any absent key throws missingProperty. For {"type":"a","ids":[]}, the carId check fails
        // first.
        return Invoice(
            carId =
                carId ?:
                throw Util.missingProperty("carId", "car_id", reader),
            type = type ?:
            throw Util.missingProperty("type", "type", reader),
            ids = ids ?:
            throw Util.missingProperty("ids", "ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Invoice?): Unit {
        // A null value is rejected here, so callers that need null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("car_id")
        intAdapter.toJson(writer, value_.carId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("ids")
        setOfStringAdapter.toJson(writer, value_.ids)
        writer.endObject()
    }
}
