/*
 * Maps PolicePenaltyInquiryWalletPaymentResponse to and from a JSON object holding one required
 * string, message. fromJson ignores every other key. It rejects a null message with unexpectedNull
 * and an absent one with missingProperty. toJson writes only message.
 */
package ir.dorbenor.policePenalty.domain.entity.invoicePayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolicePenaltyInquiryWalletPaymentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PolicePenaltyInquiryWalletPaymentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun fromJson(reader: JsonReader): PolicePenaltyInquiryWalletPaymentResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With one option, selectName yields 0 for message and -1 for anything else. A repeated
      // message keeps the last value.
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"status":"ok"} is read to the end without error, then fails here because message
    // was never set.
    return PolicePenaltyInquiryWalletPaymentResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PolicePenaltyInquiryWalletPaymentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PolicePenaltyInquiryWalletPaymentResponse")
      append(')') }
}
