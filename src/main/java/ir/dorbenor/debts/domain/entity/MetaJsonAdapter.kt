/*
 * Reads and writes a Meta as a JSON object with one string field, secret, which must be present
 * and non-null on reading. Any other key is skipped, and writing emits that single key through the
 * same string adapter used for reading.
 */
package ir.dorbenor.debts.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("secret")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "secret")

  public override fun fromJson(reader: JsonReader): Meta {
    var secret: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the only name in options. An explicit JSON null fails here at once instead of
        // later as a missing property, and a repeated key simply overwrites secret, so the last
        // value wins.
        0 -> secret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secret", "secret",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Meta(
        secret = secret ?: throw Util.missingProperty("secret", "secret", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Meta?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("secret")
    stringAdapter.toJson(writer, value.secret)
    writer.endObject()
  }

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Meta").append(')') }
}
