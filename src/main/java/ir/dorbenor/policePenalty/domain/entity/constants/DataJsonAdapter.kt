/*
 * Converts Data to and from JSON with Moshi. Reading walks the object's fields, matches each name
 * against a prepared options list and hands the value to a string or int adapter. Unknown fields
 * are skipped, and the object is built only after the closing brace, throwing if either field was
 * absent. Writing emits both fields in a fixed order.
 */
package ir.dorbenor.policePenalty.domain.entity.constants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Data>() {
  /**
   * selectName returns the index in this list, 0 for gateway and 1 for price, and -1 for any other
   * name; the when branches rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gateway", "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gateway")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "price")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }

  public override fun fromJson(reader: JsonReader): Data {
    var gateway: String? = null
    // Nullable locals record whether each field was seen. A repeated key overwrites the earlier
    // value, so the last occurrence wins.
    var price: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gateway = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gateway",
            "gateway", reader)
        1 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects included, so unknown fields never
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"gateway":"a","price":5,"x":1} yields Data("a", 5), while input lacking price
    // throws missingProperty here.
    return Data(
      gateway = gateway ?: throw Util.missingProperty("gateway", "gateway", reader),
      price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Data?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in the same order as the options list, gateway then price.
    writer.beginObject()
    writer.name("gateway")
    stringAdapter.toJson(writer, value.gateway)
    writer.name("price")
    intAdapter.toJson(writer, value.price)
    writer.endObject()
  }
}
