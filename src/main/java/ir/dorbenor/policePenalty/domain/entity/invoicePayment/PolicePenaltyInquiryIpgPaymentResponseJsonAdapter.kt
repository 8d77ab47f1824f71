/*
 * Converts between JSON objects and PolicePenaltyInquiryIpgPaymentResponse values with Moshi.
 * fromJson walks the object once. It matches each key against options and parks each value in a
 * local nullable variable. After the object closes, it checks that every required field was seen
 * and builds the value. toJson writes the same eleven snake_case keys in a fixed order. Three
 * delegate adapters, resolved once from the Moshi instance, do the per-value work, and each is
 * shared by all fields of its type.
 */
package ir.dorbenor.policePenalty.domain.entity.invoicePayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolicePenaltyInquiryIpgPaymentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PolicePenaltyInquiryIpgPaymentResponse>() {
  /**
   * Key positions here are the indices selectName returns, so the when branches in fromJson depend
   * on this order. Reordering or inserting a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "gateway",
      "id", "invoice_id", "merchant_id", "payment_url", "terminal_id", "title", "token",
      "user_id", "verification_key")

  /**
   * Shared by amount, id, invoice_id and user_id in both directions.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gateway")

  /**
   * Int::class.javaObjectType requests the boxed Integer type, so a JSON null reads as null
   * instead of failing. Only merchant_id and terminal_id use it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "merchantId")

  override fun fromJson(reader: JsonReader): PolicePenaltyInquiryIpgPaymentResponse {
    // Each slot stays null until its key is read. Null afterwards means the key was absent, or,
    // for the two optional fields, explicitly null.
    var amount: Int? = null
    var gateway: String? = null
    var id: Int? = null
    var invoiceId: Int? = null
    var merchantId: Int? = null
    var paymentUrl: String? = null
    var terminalId: Int? = null
    var title: String? = null
    var token: String? = null
    var userId: Int? = null
    var verificationKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching options index, or -1 for an unrecognised key. A key
      // appearing twice simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> gateway = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gateway",
            "gateway", reader)
        2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> invoiceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invoiceId",
            "invoice_id", reader)
        // merchant_id and terminal_id accept null and may be missing, so they get no check here or
        // at construction.
        4 -> merchantId = nullableIntAdapter.fromJson(reader)
        5 -> paymentUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentUrl",
            "payment_url", reader)
        6 -> terminalId = nullableIntAdapter.fromJson(reader)
        7 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        8 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        9 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
            reader)
        10 -> verificationKey = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("verificationKey", "verification_key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested object or array included, so
          // {"extra":[1,2]} leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after endObject, so the whole object is consumed before a
    // missing one is reported. When several are absent, the first in this argument order is named,
    // e.g. amount before gateway.
    return PolicePenaltyInquiryIpgPaymentResponse(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        gateway = gateway ?: throw Util.missingProperty("gateway", "gateway", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        invoiceId = invoiceId ?: throw Util.missingProperty("invoiceId", "invoice_id", reader),
        merchantId = merchantId,
        paymentUrl = paymentUrl ?: throw Util.missingProperty("paymentUrl", "payment_url", reader),
        terminalId = terminalId,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        verificationKey = verificationKey ?: throw Util.missingProperty("verificationKey",
            "verification_key", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PolicePenaltyInquiryIpgPaymentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value.amount)
    writer.name("gateway")
    stringAdapter.toJson(writer, value.gateway)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("invoice_id")
    intAdapter.toJson(writer, value.invoiceId)
    writer.name("merchant_id")
    // With the writer's serializeNulls off, a null merchantId drops the merchant_id name as well,
    // so the key is left out rather than written as null.
    nullableIntAdapter.toJson(writer, value.merchantId)
    writer.name("payment_url")
    stringAdapter.toJson(writer, value.paymentUrl)
    writer.name("terminal_id")
    nullableIntAdapter.toJson(writer, value.terminalId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.name("verification_key")
    stringAdapter.toJson(writer, value.verificationKey)
    writer.endObject()
  }

  /**
   * Returns the fixed label GeneratedJsonAdapter(PolicePenaltyInquiryIpgPaymentResponse). The
   * number is only the builder's starting capacity, and the builder grows as needed.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PolicePenaltyInquiryIpgPaymentResponse")
      append(')') }
}
