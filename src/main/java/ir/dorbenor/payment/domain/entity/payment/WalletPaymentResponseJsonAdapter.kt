/*
 * Reads and writes WalletPaymentResponse as a JSON object whose only field is the required string
 * message. Other keys are skipped. An explicit null for message fails as soon as it is read, and a
 * missing message fails after endObject, each with its own error.
 */
package ir.dorbenor.payment.domain.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletPaymentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletPaymentResponse>() {
    /**
     * Index 0 is the only match; every other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): WalletPaymentResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Given {} or {"other":1}, message is still null here, so a missing-property error is
        // thrown.
        return WalletPaymentResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WalletPaymentResponse?) {
        if (value_ == null) {
            // Rejects a null value unless the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("WalletPaymentResponse").append(')')
    }
}
