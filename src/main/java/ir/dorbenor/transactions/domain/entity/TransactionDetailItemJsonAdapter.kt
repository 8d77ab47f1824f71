/*
 * Reads and writes TransactionDetailItem as a JSON object whose snake_case keys map onto its
 * properties. fromJson matches each key against options by position, passes the value to the
 * adapter for that field's type, and builds the item once the object closes. toJson writes all six
 * keys in the same order. Every field is optional, so nothing is checked for missing or null
 * values.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TransactionDetailItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionDetailItem>() {
  /**
   * Key order here fixes the indices 0–5 that selectName returns in fromJson; reordering it
   * without changing the when branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "service_price", "status_fa", "car", "created_at")

  /**
   * Shared by all four string fields; a JSON null comes back as a Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "servicePrice")

  private val nullableTransactionDetailCarAdapter: JsonAdapter<TransactionDetailCar?> =
      moshi.adapter(TransactionDetailCar::class.java, emptySet(), "car")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TransactionDetailItem").append(')') }

  /**
   * Each local starts null, so a key absent from the input yields null in the result; a repeated
   * key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): TransactionDetailItem {
    var title: String? = null
    var description: String? = null
    var servicePrice: Int? = null
    var statusFa: String? = null
    var car: TransactionDetailCar? = null
    var createdAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> servicePrice = nullableIntAdapter.fromJson(reader)
        3 -> statusFa = nullableStringAdapter.fromJson(reader)
        4 -> car = nullableTransactionDetailCarAdapter.fromJson(reader)
        5 -> createdAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionDetailItem(
        title = title,
        description = description,
        servicePrice = servicePrice,
        statusFa = statusFa,
        car = car,
        createdAt = createdAt,
    )
  }

  /**
   * A null field is still handed to its adapter; whether its key is then kept or dropped depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: TransactionDetailItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("service_price")
    nullableIntAdapter.toJson(writer, value.servicePrice)
    writer.name("status_fa")
    nullableStringAdapter.toJson(writer, value.statusFa)
    writer.name("car")
    nullableTransactionDetailCarAdapter.toJson(writer, value.car)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.endObject()
  }
}
