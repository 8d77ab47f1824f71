/*
 * Moshi adapter that reads and writes DebtInvoiceRequiredData as a JSON object with one required
 * "items" array. The Invoice list is handed to a list adapter obtained from the Moshi instance.
 * Reading scans the object's names against the prepared options and builds the result only after
 * endObject. Writing emits the single field.
 */
package ir.dorbenor.core.presentation.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DebtInvoiceRequiredDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<DebtInvoiceRequiredData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfInvoiceAdapter: JsonAdapter<List<Invoice>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Invoice::class.java),
            setOf(),
            "items"
        )

    override fun toString(): String = "GeneratedJsonAdapter(DebtInvoiceRequiredData)"

    override fun fromJson(reader: JsonReader): DebtInvoiceRequiredData {
        var items: List<Invoice>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "items" or -1 for any other name, and an unmatched name is
            // skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = listOfInvoiceAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing items key throws here, while an explicit null was already rejected inside the
        // loop.
        return DebtInvoiceRequiredData(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DebtInvoiceRequiredData?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfInvoiceAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
