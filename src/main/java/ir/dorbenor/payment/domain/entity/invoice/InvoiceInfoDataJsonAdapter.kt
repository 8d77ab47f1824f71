/*
 * Converts between JSON objects with snake_case keys and InvoiceInfoData in both directions.
 * fromJson matches each key to an index in the options table and reads its value through one of
 * four delegate adapters taken from the Moshi instance. It holds each value in a nullable local
 * until the object closes, so keys may come in any order. toJson writes all twelve keys in one
 * fixed order whatever order they were read in.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class InvoiceInfoDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoiceInfoData>() {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * below test, so "price" is 5 and "user_id" is 11; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "created_at", "document_item_id", "id", "mobile", "payment_status",
            "price", "service_type", "success_message", "title", "tracking_code",
            "updated_at", "user_id")

    /**
     * One adapter is shared by every non-null String property, although it is registered under the
     * createdAt name.
     */
    private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "createdAt")

    /**
     * javaObjectType asks for the boxed Integer so that a JSON null can come back as null; only
     * documentItemId uses this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "documentItemId")

    /**
     * Used for id, price and userId; a null it returns is turned into an unexpectedNull error at
     * each call site.
     */
    private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Same String type as stringAdapter but declared nullable, and used only for mobile, so a null
     * value is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "mobile")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): InvoiceInfoData {
    // A null here means "key not seen yet", which is different from a JSON null: a null for a
    // required key throws inside the loop instead.
    var createdAt: String? = null
    var documentItemId: Int? = null
    var id: Int? = null
    var mobile: String? = null
    var paymentStatus: String? = null
    var price: Int? = null
    var serviceType: String? = null
    var successMessage: String? = null
    var title: String? = null
    var trackingCode: String? = null
    var updatedAt: String? = null
    var userId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a null value fails here with unexpectedNull, while an absent key
        // fails later with missingProperty; a repeated key simply overwrites the earlier value.
        0 -> createdAt = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("createdAt", "created_at", reader)

        // documentItemId and mobile accept null and are never required, so if they are absent they
        // stay null in the result.
        1 -> documentItemId = nullableIntAdapter.fromJson(reader)
        2 -> id = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)

        3 -> mobile = nullableStringAdapter.fromJson(reader)
        4 -> paymentStatus = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("paymentStatus", "payment_status", reader)

        5 -> price = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("price", "price", reader)

        6 -> serviceType = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("serviceType", "service_type", reader)

        7 -> successMessage = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("successMessage", "success_message", reader)

        8 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)

        9 -> trackingCode = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("trackingCode", "tracking_code", reader)

        10 -> updatedAt = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)

        11 -> userId = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userId", "user_id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming the name, so both the name and its value must
          // be skipped before the loop can reach the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so for {"id":1} the error reports createdAt first.
    return InvoiceInfoData(
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        documentItemId = documentItemId,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        mobile = mobile,
        paymentStatus = paymentStatus ?: throw Util.missingProperty("paymentStatus", "payment_status", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        serviceType = serviceType ?: throw Util.missingProperty("serviceType", "service_type",
            reader),
        successMessage = successMessage ?: throw Util.missingProperty("successMessage",
            "success_message", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        trackingCode = trackingCode ?: throw Util.missingProperty("trackingCode",
            "tracking_code", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
    )
  }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: InvoiceInfoData?) {
        if (value_ == null) {
            // A null top-level value is rejected here, so nullable values have to go through a
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are emitted in this fixed order, one call per property.
        writer.beginObject()
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("document_item_id")
        nullableIntAdapter.toJson(writer, value_.documentItemId)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("payment_status")
        stringAdapter.toJson(writer, value_.paymentStatus)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("service_type")
        stringAdapter.toJson(writer, value_.serviceType)
        writer.name("success_message")
        stringAdapter.toJson(writer, value_.successMessage)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("tracking_code")
        stringAdapter.toJson(writer, value_.trackingCode)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.endObject()
  }

    override fun toString(): String {
      // Only names the adapter and the class it serves.
      return "GeneratedJsonAdapter(" + "InvoiceInfoData" + ")"
    }
}
