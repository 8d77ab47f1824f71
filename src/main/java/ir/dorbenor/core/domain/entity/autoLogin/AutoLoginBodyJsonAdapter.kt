/*
 * Reads and writes AutoLoginBody as a JSON object holding one string key, link. Parsing loops over
 * all names, lets a repeated link overwrite the earlier one, skips unknown names and their values,
 * and then builds the object; writing always emits exactly one link entry.
 */
package ir.dorbenor.core.domain.entity.autoLogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoLoginBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AutoLoginBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link")

  @Suppress("UNCHECKED_CAST")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "link")

  override fun toString(): String = "GeneratedJsonAdapter(AutoLoginBody)"

  override fun fromJson(reader: JsonReader): AutoLoginBody {
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for link throws here, while a link that never appears throws
        // later, when the object is built.
        0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so that the whole object has been read before the result is
    // built.
    reader.endObject()
    return AutoLoginBody(
        link = link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AutoLoginBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
