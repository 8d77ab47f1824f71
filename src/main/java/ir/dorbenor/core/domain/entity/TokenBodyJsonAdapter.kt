/*
 * Converts TokenBody to and from a JSON object with one key, sub. Reading walks every name, keeps
 * the last sub value seen, skips unknown names together with their values, and throws if sub is
 * null or absent; writing emits only that key.
 */
package ir.dorbenor.core.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenBody>() {
  /**
   * Matching names against this prepared list makes selectName return 0 for sub and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sub")

  @Suppress("UNCHECKED_CAST")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sub")

  override fun toString(): String = "GeneratedJsonAdapter(TokenBody)"

  override fun fromJson(reader: JsonReader): TokenBody {
    var sub: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for sub throws here at once, before the missing-property check
        // below is reached.
        0 -> sub = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub", "sub",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TokenBody(
        sub = sub ?: throw Util.missingProperty("sub", "sub", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TokenBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sub")
    stringAdapter.toJson(writer, value_.sub)
    writer.endObject()
  }
}
