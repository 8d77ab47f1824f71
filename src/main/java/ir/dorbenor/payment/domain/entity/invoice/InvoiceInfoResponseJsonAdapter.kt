/*
 * Reads and writes the wrapper object whose single "data" key holds an invoice, passing the nested
 * value to the adapter Moshi supplies for InvoiceInfoData. Any other key in the wrapper is
 * skipped.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class InvoiceInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoiceInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val invoiceInfoDataAdapter: JsonAdapter<InvoiceInfoData> =
        moshi.adapter(InvoiceInfoData::class.java, emptySet(), "data")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): InvoiceInfoResponse {
        var data_: InvoiceInfoData? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // A JSON null under "data" fails at once, and the error reports the property as
            // "data_".
            0 -> data_ = invoiceInfoDataAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("data_", "data", reader)

            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Built only after the object closes, so a wrapper with no "data" key fails here with
        // missingProperty.
        return InvoiceInfoResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
  }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: InvoiceInfoResponse?) {
        if (value_ == null) {
            // The same contract applies: null is only written through a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        invoiceInfoDataAdapter.toJson(writer, value_.data)
        writer.endObject()
  }

    override fun toString(): String {
      return "GeneratedJsonAdapter(" + "InvoiceInfoResponse" + ")"
    }
}
