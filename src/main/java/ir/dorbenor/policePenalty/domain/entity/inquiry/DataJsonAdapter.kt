/*
 * Reads and writes Data as a JSON object. The nested car object goes to the CarInfo adapter, and
 * each scalar goes to a String, Int, nullable Int or Boolean adapter fetched once from Moshi at
 * construction. fromJson gathers the twelve keys in any order into nullable locals. After the
 * closing brace it builds Data and throws for any missing required key. toJson writes all twelve
 * keys in a fixed order.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Data>() {
  /**
   * A key's position in this list is its when branch number: status_fa is 10 and total_price is
   * 11. Adding a key means adding a branch and keeping the later indices aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("car", "created_at",
      "double_item_count", "double_remain_day", "id", "national_code", "otp_required", "owner_mobile",
      "payable", "status", "status_fa", "total_price")

  private val carInfoAdapter: JsonAdapter<CarInfo> = moshi.adapter(CarInfo::class.java, emptySet(),
      "car")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  /**
   * Int::class.javaObjectType requests the adapter for the boxed Integer, which returns null for a
   * JSON null instead of failing like the primitive adapter used for id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "doubleItemCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "otpRequired")

  public override fun fromJson(reader: JsonReader): Data {
    var car: CarInfo? = null
    var createdAt: String? = null
    var doubleItemCount: Int? = null
    var doubleRemainDay: Int? = null
    var id: Int? = null
    var nationalCode: String? = null
    var otpRequired: Boolean? = null
    var ownerMobile: String? = null
    var payable: Boolean? = null
    var status: String? = null
    var statusFa: String? = null
    var totalPrice: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branches 0, 1 and 4 through 10 throw at once on an explicit JSON null and name both the
      // Kotlin property and the JSON key. Unknown keys (-1) are skipped together with their whole
      // value, whether nested or not.
      when (reader.selectName(options)) {
        0 -> car = carInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("car", "car", reader)
        1 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        // There is no null check here: for the three nullable Int keys, an explicit null and an
        // absent key both leave the local as null.
        2 -> doubleItemCount = nullableIntAdapter.fromJson(reader)
        3 -> doubleRemainDay = nullableIntAdapter.fromJson(reader)
        4 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        5 -> nationalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationalCode",
            "national_code", reader)
        6 -> otpRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otpRequired",
            "otp_required", reader)
        7 -> ownerMobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerMobile",
            "owner_mobile", reader)
        8 -> payable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payable",
            "payable", reader)
        9 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        10 -> statusFa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusFa",
            "status_fa", reader)
        11 -> totalPrice = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The required checks run only after the whole object is consumed, so key order never matters.
    // For example, a body lacking payable reads every other key first and then throws
    // missingProperty for payable.
    reader.endObject()
    return Data(
        car = car ?: throw Util.missingProperty("car", "car", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        doubleItemCount = doubleItemCount,
        doubleRemainDay = doubleRemainDay,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        nationalCode = nationalCode ?: throw Util.missingProperty("nationalCode", "national_code",
            reader),
        otpRequired = otpRequired ?: throw Util.missingProperty("otpRequired", "otp_required",
            reader),
        ownerMobile = ownerMobile ?: throw Util.missingProperty("ownerMobile", "owner_mobile",
            reader),
        payable = payable ?: throw Util.missingProperty("payable", "payable", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        statusFa = statusFa ?: throw Util.missingProperty("statusFa", "status_fa", reader),
        totalPrice = totalPrice
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Data?) {
    // A null Data is rejected; wrapping this adapter with nullSafe lets it write JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("car")
    carInfoAdapter.toJson(writer, value_.car)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("double_item_count")
    // Nullable keys are always named. For a null value the writer either emits null or drops the
    // pair, depending on its serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.doubleItemCount)
    writer.name("double_remain_day")
    nullableIntAdapter.toJson(writer, value_.doubleRemainDay)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("national_code")
    stringAdapter.toJson(writer, value_.nationalCode)
    writer.name("otp_required")
    booleanAdapter.toJson(writer, value_.otpRequired)
    writer.name("owner_mobile")
    stringAdapter.toJson(writer, value_.ownerMobile)
    writer.name("payable")
    booleanAdapter.toJson(writer, value_.payable)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("status_fa")
    stringAdapter.toJson(writer, value_.statusFa)
    writer.name("total_price")
    nullableIntAdapter.toJson(writer, value_.totalPrice)
    writer.endObject()
  }

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }
}
