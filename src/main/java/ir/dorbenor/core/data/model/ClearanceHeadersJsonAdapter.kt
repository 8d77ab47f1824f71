/*
 * Maps a JSON object with keys car.license, title, price and created_at to a ClearanceHeaders and
 * back, all as nullable strings through one shared string adapter. fromJson matches each key by
 * its index in options, and toJson writes the values back under the same JSON names.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClearanceHeadersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClearanceHeaders>() {
  /**
   * car.license is matched as one literal key that contains a dot, not as a nested object.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("car.license", "title", "price",
      "created_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "carLicense")

  override fun toString(): String = "GeneratedJsonAdapter(ClearanceHeaders)"

  override fun fromJson(reader: JsonReader): ClearanceHeaders {
    var carLicense: String? = null
    var title: String? = null
    var price: String? = null
    var createdAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1, and both its name and its value are skipped, so extra fields
      // don't stop parsing. An absent key leaves its field null, and a repeated key keeps its last
      // value.
      when (reader.selectName(options)) {
        0 -> carLicense = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> price = nullableStringAdapter.fromJson(reader)
        3 -> createdAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClearanceHeaders(
        carLicense = carLicense,
        title = title,
        price = price,
        createdAt = createdAt
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClearanceHeaders?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("car.license")
    nullableStringAdapter.toJson(writer, value_.carLicense)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
