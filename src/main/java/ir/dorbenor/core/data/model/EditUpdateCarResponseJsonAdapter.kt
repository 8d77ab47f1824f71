/*
 * Reads and writes EditUpdateCarResponse as a JSON object with two required keys: "data" holds a
 * Car and "message" holds a string. fromJson collects both into local nullable variables while it
 * scans the keys in any order, skipping unknown ones, and it checks that both are present only
 * after endObject. toJson writes data before message.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.domain.entity.car.Car

@Suppress("DEPRECATION")
class EditUpdateCarResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditUpdateCarResponse>() {

    /**
     * The index order here fixes the when branches: 0 is "data" and 1 is "message". Adding a key
     * means adding a branch with the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "message"
    )

    /**
     * The adapter Moshi returns for Car decides Car's own format; this class only places it under
     * "data".
     */
    private val carAdapter: JsonAdapter<Car> = moshi.adapter(
        Car::class.java,
        emptySet(),
        "data"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    override fun fromJson(reader: JsonReader): EditUpdateCarResponse {
        var data: Car? = null
        var message: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = carAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader
                        )
                }

                1 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "message",
                            "message",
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

        // For example, {"data":{...}} with no message builds data and then fails on message with
        // missingProperty, while {"message":null} fails during the scan with unexpectedNull.
        return EditUpdateCarResponse(
            data
                ?: throw Util.missingProperty(
                    "data_",
                    "data",
                    reader
                ),
            message
                ?: throw Util.missingProperty(
                    "message",
                    "message",
                    reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EditUpdateCarResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("data")
        carAdapter.toJson(writer, value_.data)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(EditUpdateCarResponse)"
}
