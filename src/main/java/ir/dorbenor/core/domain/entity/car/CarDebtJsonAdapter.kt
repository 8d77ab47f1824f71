/*
 * Converts CarDebt to and from a JSON object with the keys type, title and logo, using one shared
 * String adapter for all three. Reading puts each key into a nullable local and skips unknown
 * keys. The CarDebt is built only after the closing brace, so a key that is null or absent fails
 * with an exception instead of producing a partial object.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CarDebtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarDebt>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "logo")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(CarDebt)"

  override fun fromJson(reader: JsonReader): CarDebt {
    var type: String? = null
    var title: String? = null
    var logo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is not rejected; its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after the whole object has been read; for example
    // {"type":"a","title":"b"} fails on logo.
    return CarDebt(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        logo = logo ?: throw Util.missingProperty("logo", "logo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarDebt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the fixed order type, title, logo, whatever order they were read
    // in.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logo)
    writer.endObject()
  }
}
