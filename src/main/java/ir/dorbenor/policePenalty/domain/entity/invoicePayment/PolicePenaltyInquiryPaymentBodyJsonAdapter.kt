/*
 * Reads and writes PolicePenaltyInquiryPaymentBody as a JSON object with Moshi. fromJson reads
 * keys in any order into local nullable slots and skips unknown keys. Only after the object ends
 * does it require every field except referenceCode. toJson writes the six names in options order.
 * Four delegate adapters, resolved once from the Moshi instance, convert the individual values.
 */
package ir.dorbenor.policePenalty.domain.entity.invoicePayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolicePenaltyInquiryPaymentBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PolicePenaltyInquiryPaymentBody>() {
  /**
   * Index order must match the when branches in fromJson: payment_type is 4 and reference_code is
   * 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "callback",
      "direct", "invoice_id", "payment_type", "reference_code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "callback")

  /**
   * Boolean::class.java resolves the primitive boolean adapter, used only for direct.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "direct")

  /**
   * String has no primitive form, so this is the same lookup as stringAdapter, typed as nullable.
   * Only reference_code uses it, and its result is stored without a null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referenceCode")

  override fun fromJson(reader: JsonReader): PolicePenaltyInquiryPaymentBody {
    var amount: Int? = null
    var callback: String? = null
    var direct: Boolean? = null
    var invoiceId: Int? = null
    var paymentType: String? = null
    var referenceCode: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"amount":1000,"direct":true,"foo":1} sets amount and direct and skips foo. It
      // then fails at construction because callback is missing.
      when (reader.selectName(options)) {
        0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> callback = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callback",
            "callback", reader)
        2 -> direct = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direct",
            "direct", reader)
        3 -> invoiceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invoiceId",
            "invoice_id", reader)
        4 -> paymentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentType",
            "payment_type", reader)
        // A JSON null and an absent reference_code both leave referenceCode null.
        5 -> referenceCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing checks run in argument order, so with both callback and invoice_id absent the error
    // names callback.
    return PolicePenaltyInquiryPaymentBody(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        callback = callback ?: throw Util.missingProperty("callback", "callback", reader),
        direct = direct ?: throw Util.missingProperty("direct", "direct", reader),
        invoiceId = invoiceId ?: throw Util.missingProperty("invoiceId", "invoice_id", reader),
        paymentType = paymentType ?: throw Util.missingProperty("paymentType", "payment_type",
            reader),
        referenceCode = referenceCode
    )
  }

  override fun toJson(writer: JsonWriter, value: PolicePenaltyInquiryPaymentBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value.amount)
    writer.name("callback")
    stringAdapter.toJson(writer, value.callback)
    writer.name("direct")
    booleanAdapter.toJson(writer, value.direct)
    writer.name("invoice_id")
    intAdapter.toJson(writer, value.invoiceId)
    writer.name("payment_type")
    stringAdapter.toJson(writer, value.paymentType)
    writer.name("reference_code")
    // A null referenceCode is passed through. Whether reference_code then appears as null depends
    // on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.referenceCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("PolicePenaltyInquiryPaymentBody").append(')') }
}
