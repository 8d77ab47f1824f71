/*
 * Converts CreateInvoiceResponseData to and from a JSON object. fromJson matches each key against
 * the options table and passes its value to a nullable delegate adapter. toJson writes both keys
 * back in the same order.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateInvoiceResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateInvoiceResponseData>() {
    /**
     * selectName returns the index in this list, so 0 means invoice_id and 1 means
     * invoice_id_hash, as in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("invoice_id",
            "invoice_id_hash")

    /**
     * The boxed Integer type lets a JSON null read as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "invoiceId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "invoiceIdHash")

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("CreateInvoiceResponseData").append(')') }

    override fun fromJson(reader: JsonReader): CreateInvoiceResponseData {
        // Unset fields stay null, so a missing key and an explicit null give the same result.
        var invoiceId: Int? = null
        var invoiceIdHash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> invoiceId = nullableIntAdapter.fromJson(reader)
                1 -> invoiceIdHash = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateInvoiceResponseData(
            invoiceId = invoiceId,
            invoiceIdHash = invoiceIdHash,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateInvoiceResponseData?) {
        if (value_ == null) {
            // Nullable values must go through nullSafe(), which writes JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always named, and a null value is written or dropped according to the
        // writer's serializeNulls setting.
        writer.name("invoice_id")
        nullableIntAdapter.toJson(writer, value_.invoiceId)

        writer.name("invoice_id_hash")
        nullableStringAdapter.toJson(writer, value_.invoiceIdHash)

        writer.endObject()
    }
}
