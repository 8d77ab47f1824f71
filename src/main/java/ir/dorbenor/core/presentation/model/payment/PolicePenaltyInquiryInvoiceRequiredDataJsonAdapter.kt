/*
 * Reads and writes PolicePenaltyInquiryInvoiceRequiredData as a JSON object with the keys
 * inquiryId, otpCode and getaway. inquiryId is mandatory: a JSON null fails as soon as it is read,
 * and an absent key fails after the object is closed. otpCode and getaway stay null when they are
 * absent. Because every constructor parameter is always supplied, no defaults constructor or mask
 * is needed.
 */
package ir.dorbenor.core.presentation.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter<PolicePenaltyInquiryInvoiceRequiredData>` that handles the
 * [PolicePenaltyInquiryInvoiceRequiredData] content.
 */
@OptIn(ExperimentalStdlibApi::class)
public class PolicePenaltyInquiryInvoiceRequiredDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PolicePenaltyInquiryInvoiceRequiredData>() {
  /**
   * The order of these names matches the branch indices 0 to 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("inquiryId", "otpCode", "getaway")

  /**
   * Declared non-null, but fromJson can still return null for a JSON null, which is why the elvis
   * check follows.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "inquiryId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "otpCode")

  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("PolicePenaltyInquiryInvoiceRequiredData").append(')')
  }

  override fun fromJson(reader: JsonReader): PolicePenaltyInquiryInvoiceRequiredData {
    var inquiryId: String? = null
    var otpCode: String? = null
    var getaway: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The error is built with the reader, so it can report where in the document the null
          // was found.
          inquiryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inquiryId",
              "inquiryId", reader)
        }
        // An absent key and an explicit null both leave otpCode as null.
        1 -> otpCode = nullableStringAdapter.fromJson(reader)
        2 -> getaway = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-inquiryId check runs only after endObject, so the whole object is consumed
    // before the failure.
    return PolicePenaltyInquiryInvoiceRequiredData(
        inquiryId = inquiryId ?: throw Util.missingProperty("inquiryId", "inquiryId", reader),
        otpCode = otpCode,
        getaway = getaway,
    )
  }

  override fun toJson(writer: JsonWriter, value: PolicePenaltyInquiryInvoiceRequiredData?) {
    // Null values are refused; callers must use nullSafe() to allow them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inquiryId")
    stringAdapter.toJson(writer, value.inquiryId)
    writer.name("otpCode")
    nullableStringAdapter.toJson(writer, value.otpCode)
    writer.name("getaway")
    nullableStringAdapter.toJson(writer, value.getaway)
    writer.endObject()
  }
}
