/*
 * Turns a JSON object into a ClearanceDetailModel and back, covering the five keys id, type,
 * error, items and total_price. One nullable adapter per value type is taken from the Moshi
 * instance when the adapter is built. fromJson and toJson both pass every field through these
 * adapters, and options fixes the index each key maps to.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ClearanceDetailModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClearanceDetailModel>() {
  /**
   * The branch numbers in fromJson depend on this order: selectName returns 0 for id through 4 for
   * total_price, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "error", "items",
      "total_price")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Using the boxed Boolean lets a JSON null or a missing key leave the field null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "error")

  private val nullableListOfClearanceDetailItemModelAdapter:
      JsonAdapter<List<ClearanceDetailItemModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ClearanceDetailItemModel::class.java), emptySet(), "items")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalPrice")

  override fun toString(): String = "GeneratedJsonAdapter(ClearanceDetailModel)"

  override fun fromJson(reader: JsonReader): ClearanceDetailModel {
    var id: String? = null
    var type: String? = null
    var error: Boolean? = null
    var items: List<ClearanceDetailItemModel>? = null
    var totalPrice: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, its last value wins, and a key that never appears leaves its field null.
      // For example, {"id":"7","x":1,"total_price":1200} gives id "7" and totalPrice 1200, skips
      // x, and leaves the rest null.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> error = nullableBooleanAdapter.fromJson(reader)
        3 -> items = nullableListOfClearanceDetailItemModelAdapter.fromJson(reader)
        4 -> totalPrice = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClearanceDetailModel(
        id = id,
        type = type,
        error = error,
        items = items,
        totalPrice = totalPrice
    )
  }

  /**
   * Null fields inside the model go to the field adapters as they are; only a null model is
   * rejected.
   */
  override fun toJson(writer: JsonWriter, value_: ClearanceDetailModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("error")
    nullableBooleanAdapter.toJson(writer, value_.error)
    writer.name("items")
    nullableListOfClearanceDetailItemModelAdapter.toJson(writer, value_.items)
    writer.name("total_price")
    nullableIntAdapter.toJson(writer, value_.totalPrice)
    writer.endObject()
  }
}
