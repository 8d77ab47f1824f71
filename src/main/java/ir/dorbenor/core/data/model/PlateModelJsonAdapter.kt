/*
 * Reads and writes a PlateModel as a JSON object with four required string keys: first, last, char
 * and state. fromJson matches each key against a fixed options table and keeps the last value seen
 * for each key. It skips keys outside the table and builds the model only after the object closes,
 * so a missing key and a JSON null both fail. toJson writes the same four keys in table order and
 * refuses a null model.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PlateModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlateModel>() {
  /**
   * Position in this list is the index selectName returns, so reordering it requires changing the
   * 0 to 3 branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first", "last", "char", "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "first")

  /**
   * Capacity 32 is exactly the result's length: 21 characters of prefix, 10 for the model name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PlateModel").append(')') }

  @Suppress("ClassName", "RedundantVisibilityModifier")
  public override fun fromJson(reader: JsonReader): PlateModel {
    var first: String? = null
    var last: String? = null
    var char: String? = null
    var state: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> first = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "first",
            reader)
        1 -> last = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last", reader)
        2 -> char = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("char", "char",
            reader)
        3 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops only the key, and skipValue then consumes its
          // value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlateModel(
        first = first ?: throw Util.missingProperty("first", "first", reader),
        last = last ?: throw Util.missingProperty("last", "last", reader),
        char = char ?: throw Util.missingProperty("char", "char", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlateModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first")
    stringAdapter.toJson(writer, value_.first)
    writer.name("last")
    stringAdapter.toJson(writer, value_.last)
    writer.name("char")
    stringAdapter.toJson(writer, value_.char)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
