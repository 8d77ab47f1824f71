/*
 * Reads and writes a ClearanceLinksModel as a JSON object with the keys first, last, prev and
 * next, each a nullable string. One string adapter serves all four fields. options gives each key
 * an index, and the branches in fromJson rely on that index.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClearanceLinksModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClearanceLinksModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("first", "last", "prev", "next")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "first")

  override fun toString(): String = "GeneratedJsonAdapter(ClearanceLinksModel)"

  override fun fromJson(reader: JsonReader): ClearanceLinksModel {
    var first: String? = null
    var last: String? = null
    var prev: String? = null
    var next: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0 to 3 follow the order in options, and -1 covers any other key, whose name and
      // value are both skipped. A JSON null or a missing key yields null, and if a key repeats,
      // its last value wins.
      when (reader.selectName(options)) {
        0 -> first = nullableStringAdapter.fromJson(reader)
        1 -> last = nullableStringAdapter.fromJson(reader)
        2 -> prev = nullableStringAdapter.fromJson(reader)
        3 -> next = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClearanceLinksModel(
        first = first,
        last = last,
        prev = prev,
        next = next
    )
  }

  /**
   * Writes all four names in a fixed order, whether or not their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: ClearanceLinksModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first")
    nullableStringAdapter.toJson(writer, value_.first)
    writer.name("last")
    nullableStringAdapter.toJson(writer, value_.last)
    writer.name("prev")
    nullableStringAdapter.toJson(writer, value_.prev)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.endObject()
  }
}
