/*
 * Parses and writes NewTicketResponseModel as an object with message and data keys, both required
 * and non-null. The data value is passed to the TicketModel adapter from the same Moshi instance.
 * Unknown keys are skipped.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewTicketResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewTicketResponseModel>() {

    private val options = JsonReader.Options.of("message", "data")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "message")
    private val ticketModelAdapter = moshi.adapter<TicketModel>(TicketModel::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): NewTicketResponseModel {
        var message: String? = null
        var data: TicketModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                // ticketModelAdapter reads the whole nested object and leaves the reader after it.
                // A JSON null here fails, with the property reported as data_.
                1 -> data = ticketModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If both keys are missing, message is reported first because the checks run in argument
        // order.
        return NewTicketResponseModel(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: NewTicketResponseModel?) {
        // Null input throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        ticketModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewTicketResponseModel)"
}
